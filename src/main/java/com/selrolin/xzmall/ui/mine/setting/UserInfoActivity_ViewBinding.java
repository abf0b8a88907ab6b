/*
 * Connects UserInfoActivity's views from the inflated layout. It fills the ten view fields and
 * attaches a debounced listener to each of the seven profile rows. Every listener forwards to
 * onclixk, which chooses the action by view id. Each row view is kept so unbind can remove its
 * listener. unbind clears the target's fields and can run only once.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

/**
 * 类描述: 用户信息
 */

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses a null here to reject a second call.
     */
    private UserInfoActivity userInfoTarget;

    /**
     * Row views exist only as click sources with no field in the activity. They are kept here
     * solely so unbind can detach their listeners.
     */
    private View headRow;
    private View sexRow;
    private View birthdayRow;
    private View cityRow;
    private View inviteCodeRow;
    private View signatureRow;
    private View nicknameRow;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.userInfoTarget = target;

        // Each lookup is required: a missing id or wrong type makes binding fail instead of
        // leaving a null field.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);

        //头像
        target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);

        target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
        target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'inviteCodeTv'", TextView.class);

        //个性签名
        target.signatureTv = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'signatureTv'", TextView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nicknameTv'", TextView.class);

        /**
         * 行按钮
         */
        View view = Utils.findRequiredView(source, R.id.rl_head, "method 'onclixk'");
        headRow = view;
        // The tapped view is passed through, so onclixk can tell the rows apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.rl_sex, "method 'onclixk'");
        sexRow = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onclixk'");
        birthdayRow = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.rl_city, "method 'onclixk'");
        cityRow = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.rl_invite_code, "method 'onclixk'");
        inviteCodeRow = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.rl_signature, "method 'onclixk'");
        signatureRow = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onclixk'");
        nicknameRow = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclixk(view);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.userInfoTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws before touching any field.
        this.userInfoTarget = null;

        // All ten view fields are set to null so the activity no longer holds views after
        // unbinding.
        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;
        target.headIv = null;
        target.nicknameTv = null;
        target.sexTv = null;
        target.birthdayTv = null;
        target.cityTv = null;
        target.inviteCodeTv = null;
        target.signatureTv = null;

        // Removing each listener stops taps after unbinding and drops the listener's reference to
        // the activity.
        headRow.setOnClickListener(null);
        headRow = null;

        sexRow.setOnClickListener(null);
        sexRow = null;

        birthdayRow.setOnClickListener(null);
        birthdayRow = null;

        cityRow.setOnClickListener(null);
        cityRow = null;

        inviteCodeRow.setOnClickListener(null);
        inviteCodeRow = null;

        signatureRow.setOnClickListener(null);
        signatureRow = null;

        nicknameRow.setOnClickListener(null);
        nicknameRow = null;
    }
}
