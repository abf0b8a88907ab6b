/*
 * Connects SignatureActivity's views to its fields. It finds the top view, toolbar, title text,
 * right-hand text and signature input in the given root view, and sends taps on the right-hand
 * text to the activity's onclick. unbind reverses all of this. It can run only once, because it
 * throws if the target has already been cleared.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

/**
 * 个性签名
 */
public class SignatureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value here is how a second unbind call is
     * detected.
     */
    private SignatureActivity signatureTarget;

    /**
     * Kept only so unbind can remove the listener set below. It is the same view that is stored in
     * f_tv_right.
     */
    private View rightClickView;
    @UiThread
    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.signatureTarget = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);

        //右侧文字
        View view = Utils.findRequiredView(source, R.id.f_tv_right, "field 'f_tv_right' and method 'onclick'");
        // One lookup serves both the field and the click handler, so the field and the clickable
        // view are the same object.
        target.f_tv_right = Utils.castView(view, R.id.f_tv_right, "field 'f_tv_right'", TextView.class);
        rightClickView = view;
        // The debounced listener forwards each tap to onclick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        target.et_signature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'et_signature'", EditText.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = signatureTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field is touched, so a repeated unbind throws instead of clearing
        // twice.
        signatureTarget = null;

        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;

        target.f_tv_right = null;
        target.et_signature = null;

        // Removes the listener so it no longer holds a reference to the activity after unbinding.
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
