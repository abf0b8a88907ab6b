/*
 * Binds the views of a MessageMainActivity by id and forwards touches on the two tab rows to its
 * onTouch method, using that method's result as the listener's result. Each tab row serves both as
 * a field and as a touch target, so it is looked up once, cast to LinearLayout and also kept here
 * for unbind. unbind nulls every bound field and then removes both touch listeners; calling it
 * twice throws.
 */
package com.selrolin.xzmall.ui.mine.message;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

public class MessageMainActivity_ViewBinding implements Unbinder {
    private MessageMainActivity target;

    /**
     * Kept only so unbind can remove the touch listeners after the activity's fields have been
     * nulled.
     */
    private View reOneTouchView;
    private View reTwoTouchView;

    /**
     * The lint check is suppressed because these touch listeners do not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MessageMainActivity_ViewBinding(final MessageMainActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        target.oneRedTv = Utils.findRequiredViewAsType(source, R.id.one_red_tv, "field 'oneRedTv'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");

        View view = Utils.findRequiredView(source, R.id.re_one_ll, "field 'reOneLl' and method 'onTouch'");
        // castView checks that the found view is a LinearLayout before it goes into the field.
        target.reOneLl = Utils.castView(view, R.id.re_one_ll, "field 'reOneLl'", LinearLayout.class);
        reOneTouchView = view;
        // The MotionEvent is dropped, so the activity only learns which row was touched, and every
        // event of a gesture selects the same tab.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The activity returns false, so the event is not consumed and the row keeps its
                // normal touch handling.
                return target.onTouch(p0);
            }
        });

        target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
        target.twoRedTv = Utils.findRequiredViewAsType(source, R.id.two_red_tv, "field 'twoRedTv'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");

        view = Utils.findRequiredView(source, R.id.re_two_ll, "field 'reTwoLl' and method 'onTouch'");
        target.reTwoLl = Utils.castView(view, R.id.re_two_ll, "field 'reTwoLl'", LinearLayout.class);
        reTwoTouchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0);
            }
        });

        target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.frameLayout = null;
        target.oneTv = null;
        target.oneRedTv = null;
        target.view1 = null;
        target.reOneLl = null;
        target.twoTv = null;
        target.twoRedTv = null;
        target.view2 = null;
        target.reTwoLl = null;
        target.suspensionBar = null;
        target.viewPager = null;

        // The listeners are removed after the fields are nulled. They reach the activity through
        // the final constructor parameter, so leaving them set would keep it reachable from these
        // views.
        reOneTouchView.setOnTouchListener(null);
        reOneTouchView = null;

        reTwoTouchView.setOnTouchListener(null);
        reTwoTouchView = null;
    }
}
