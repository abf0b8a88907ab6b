/*
 * Connects the annotated view fields of SecondsKillActivity to views in a source hierarchy and
 * later clears them. The constructor looks each view up by id and casts it to the field type; a
 * missing or mistyped view makes the lookup throw with the field name in the message. unbind nulls
 * every field and the held target.
 */
package com.selrolin.xzmall.ui.main.secondskill;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

public class SecondsKillActivity_ViewBinding implements Unbinder {
    private SecondsKillActivity target;

    @UiThread
    public SecondsKillActivity_ViewBinding(SecondsKillActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
        target.myPager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'myPager'", CustomViewPager.class);
        target.rv_session = Utils.findRequiredViewAsType(source, R.id.rv_session, "field 'rv_session'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SecondsKillActivity target = this.target;
        // A second unbind finds the target already cleared and fails rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;
        target.myPager = null;
        target.rv_session = null;
    }
}
