/*
 * Binds the views of a MessageInfoActivity by id and routes clicks on the reload text to its
 * OnClick method; unbind clears both. The reload view has no matching activity field, so it is
 * kept here in its own field for unbind to remove its listener.
 */
package com.selrolin.xzmall.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageInfoActivity_ViewBinding implements Unbinder {
    private MessageInfoActivity target;

    /**
     * Held only so unbind can detach the click listener from the reload view.
     */
    private View reloadView;

    @UiThread
    public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
        target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.ll_nonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
        target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.xrichTxt = Utils.findRequiredViewAsType(source, R.id.xrich_txt, "field 'xrichTxt'", XRichText.class);

        // The failure message names the handler method, because this view is bound for a click and
        // not to a field.
        View view = Utils.findRequiredView(source, R.id.tv_reload, "method 'OnClick'");
        reloadView = view;
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // on reload calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageInfoActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;
        target.ivPlaceholderImage = null;
        target.tvPlaceholderTip = null;
        target.rlRootView = null;
        target.ll_nonetwork = null;
        target.llReload = null;
        target.refreshLayout = null;
        target.xrichTxt = null;

        // The listener is removed before the reference is dropped; otherwise the view's listener
        // would still hold the activity.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
