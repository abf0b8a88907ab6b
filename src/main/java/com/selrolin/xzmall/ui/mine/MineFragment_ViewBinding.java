/*
 * Binds MineFragment to its inflated layout and later undoes that binding. The constructor finds
 * each required view under source by id, type-checks it into the matching fragment field, and
 * gives each tappable view a DebouncingOnClickListener that forwards to target.onclick. Tappable
 * views are also kept in this object's view_* fields. unbind reverses all of this once: it nulls
 * the fragment's fields, removes every listener, forgets the views, and throws if called a second
 * time. A missing id or a view of the wrong type makes the constructor throw, so the layout and
 * these lookups must change together.
 */
package com.selrolin.xzmall.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的: binds the views of fragment_mine to the fields of MineFragment and its entries to onclick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
     * cleared.
     */
    private MineFragment target;

    /**
     * Each view that gets a click listener is held here only so unbind can take the listener off
     * again.
     */
    private View view_header_tv;
    private View view_invitation_rl;
    private View view_ll_state_1;
    private View view_ll_state_2;
    private View view_ll_state_3;
    private View view_ll_state_4;
    private View view_ll_state_5;
    private View view_setting_tv;
    private View view_name_ll;
    private View view_my_wallet_ll;
    private View view_integral_ll;
    private View view_entry_ll;
    private View view_rl_order;
    private View view_rl_my_collection;
    private View view_rl_my_friend;
    private View view_rl_contact_us;
    private View view_task_ll;
    /**
     * rl_community and rl_my_post have no field on the fragment, so these two fields are the only
     * references to them here.
     */
    private View view_rl_community;
    private View view_rl_my_post;

    /**
     * Must run on the main thread after the fragment's layout is inflated. Every lookup is made
     * under source, so source must be a root that contains all of these ids.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local is reused for each tappable view: the view is found, cast into the fragment
        // field, saved in its view_* field, then given its listener.
        View view;
        // Views that only need a field are found and type-checked in one call. The quoted text
        // only names the member in the error thrown if the view is missing or of another type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        // A view with both a field and a click handler is found untyped first, so the same object
        // can be cast into the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.name_ll, "field 'nameLl' and method 'onclick'");
        target.nameLl = Utils.castView(view, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
        view_name_ll = view;
        // The debouncing listener drops a tap made before clicks are re-enabled on the main
        // thread, so a fast double tap reaches onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All tappable views share this one onclick, which must tell them apart by the id
                // of p0.
                target.onclick(p0);
            }
        });
        // settingTv follows the same find, cast, keep and listen steps, as do the entries bound
        // below it.
        view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onclick'");
        target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
        view_setting_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The collection, friend and order entries each get their own view_* field even though one
        // onclick serves them all, because unbind must reach each view.
        view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onclick'");
        target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
        view_rl_my_collection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_friend, "field 'rlMyFriend' and method 'onclick'");
        target.rlMyFriend = Utils.castView(view, R.id.rl_my_friend, "field 'rlMyFriend'", RelativeLayout.class);
        view_rl_my_friend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onclick'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        view_rl_order = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The five state entries, ll_state_1 to ll_state_5, are bound one by one in the same way,
        // and all go to the same onclick.
        view = Utils.findRequiredView(source, R.id.ll_state_1, "field 'llState1' and method 'onclick'");
        target.llState1 = Utils.castView(view, R.id.ll_state_1, "field 'llState1'", LinearLayout.class);
        view_ll_state_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_state_2, "field 'llState2' and method 'onclick'");
        target.llState2 = Utils.castView(view, R.id.ll_state_2, "field 'llState2'", LinearLayout.class);
        view_ll_state_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_state_3, "field 'llState3' and method 'onclick'");
        target.llState3 = Utils.castView(view, R.id.ll_state_3, "field 'llState3'", LinearLayout.class);
        view_ll_state_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_state_4, "field 'llState4' and method 'onclick'");
        target.llState4 = Utils.castView(view, R.id.ll_state_4, "field 'llState4'", LinearLayout.class);
        view_ll_state_4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_state_5, "field 'llState5' and method 'onclick'");
        target.llState5 = Utils.castView(view, R.id.ll_state_5, "field 'llState5'", LinearLayout.class);
        view_ll_state_5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'onclick'");
        target.rlContactUs = Utils.castView(view, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
        view_rl_contact_us = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Bound for clicks only: no fragment field is set, but a missing rl_community still makes
        // the constructor throw.
        view = Utils.findRequiredView(source, R.id.rl_community, "method 'onclick'");
        view_rl_community = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Like rl_community, this is a click-only binding held only in view_rl_my_post.
        view = Utils.findRequiredView(source, R.id.rl_my_post, "method 'onclick'");
        view_rl_my_post = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Display views that take no click get a field only, with no view_* entry and no listener.
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        // The field is typed ImageView, so header_tv in the layout must be an ImageView or the
        // cast check throws.
        view = Utils.findRequiredView(source, R.id.header_tv, "field 'headerTv' and method 'onclick'");
        target.headerTv = Utils.castView(view, R.id.header_tv, "field 'headerTv'", ImageView.class);
        view_header_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet_ll, "field 'myWalletLl' and method 'onclick'");
        target.myWalletLl = Utils.castView(view, R.id.my_wallet_ll, "field 'myWalletLl'", LinearLayout.class);
        view_my_wallet_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // walletTv, integralTv and entryTv are bound apart from their rows and get no listener
        // themselves.
        target.walletTv = Utils.findRequiredViewAsType(source, R.id.wallet_tv, "field 'walletTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.integral_ll, "field 'integralLl' and method 'onclick'");
        target.integralLl = Utils.castView(view, R.id.integral_ll, "field 'integralLl'", LinearLayout.class);
        view_integral_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.entry_ll, "field 'entryLl' and method 'onclick'");
        target.entryLl = Utils.castView(view, R.id.entry_ll, "field 'entryLl'", LinearLayout.class);
        view_entry_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // From here to positionTv every lookup fills a field only, and none of these views gets a
        // listener.
        target.entryTv = Utils.findRequiredViewAsType(source, R.id.entry_tv, "field 'entryTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
        target.brickTv = Utils.findRequiredViewAsType(source, R.id.brick_tv, "field 'brickTv'", TextView.class);
        target.tagPayTv = Utils.findRequiredViewAsType(source, R.id.tag_pay_tv, "field 'tagPayTv'", TextView.class);
        target.tagSendTv = Utils.findRequiredViewAsType(source, R.id.tag_send_tv, "field 'tagSendTv'", TextView.class);
        target.tagReceiveTv = Utils.findRequiredViewAsType(source, R.id.tag_receive_tv, "field 'tagReceiveTv'", TextView.class);
        target.tagEvaluateTv = Utils.findRequiredViewAsType(source, R.id.tag_evaluate_tv, "field 'tagEvaluateTv'", TextView.class);
        target.tagSaleTv = Utils.findRequiredViewAsType(source, R.id.tag_sale_tv, "field 'tagSaleTv'", TextView.class);
        target.tagmessageTv = Utils.findRequiredViewAsType(source, R.id.tag_message_tv, "field 'tagmessageTv'", TextView.class);
        // The refresh layout must be a SmartRefreshLayout in the layout, or the type check throws
        // here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        // taskLl and invitationRl close the list of tappable views, leaving 19 listeners set in
        // total, one for each view_* field.
        view = Utils.findRequiredView(source, R.id.task_ll, "field 'taskLl' and method 'onclick'");
        target.taskLl = Utils.castView(view, R.id.task_ll, "field 'taskLl'", LinearLayout.class);
        view_task_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_rl, "field 'invitationRl' and method 'onclick'");
        target.invitationRl = Utils.castView(view, R.id.invitation_rl, "field 'invitationRl'", RelativeLayout.class);
        view_invitation_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled at once, before any teardown step runs.
        MineFragment target = this.target;
        // A second unbind finds target already null and fails loudly instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set leaves the fragment with no references to this
        // layout's views, so the fragment must not use them after unbind.
        target.scrollView = null;
        target.messageTv = null;
        target.nameLl = null;
        target.settingTv = null;
        target.rlMyCollection = null;
        target.rlMyFriend = null;
        target.rlOrder = null;
        target.llState1 = null;
        target.llState2 = null;
        target.llState3 = null;
        target.llState4 = null;
        target.llState5 = null;
        target.rlContactUs = null;
        target.userNameTv = null;
        target.headerTv = null;
        target.myWalletLl = null;
        target.walletTv = null;
        target.integralLl = null;
        target.integralTv = null;
        target.entryLl = null;
        target.entryTv = null;
        target.startTv = null;
        target.brickTv = null;
        target.tagPayTv = null;
        target.tagSendTv = null;
        target.tagReceiveTv = null;
        target.tagEvaluateTv = null;
        target.tagSaleTv = null;
        target.tagmessageTv = null;
        target.refreshLayout = null;
        target.positionTv = null;
        target.taskLl = null;
        target.invitationRl = null;

        // Each listener is removed before its view is forgotten. The anonymous listeners hold
        // target, so a view that kept one would keep the fragment reachable.
        view_header_tv.setOnClickListener(null);
        view_header_tv = null;
        // The release order differs from the binding order, which has no effect because each pair
        // of steps touches only its own view.
        view_invitation_rl.setOnClickListener(null);
        view_invitation_rl = null;
        view_ll_state_1.setOnClickListener(null);
        view_ll_state_1 = null;
        view_ll_state_2.setOnClickListener(null);
        view_ll_state_2 = null;
        view_ll_state_3.setOnClickListener(null);
        view_ll_state_3 = null;
        view_ll_state_4.setOnClickListener(null);
        view_ll_state_4 = null;
        view_ll_state_5.setOnClickListener(null);
        view_ll_state_5 = null;
        view_setting_tv.setOnClickListener(null);
        view_setting_tv = null;
        view_name_ll.setOnClickListener(null);
        view_name_ll = null;
        view_my_wallet_ll.setOnClickListener(null);
        view_my_wallet_ll = null;
        view_integral_ll.setOnClickListener(null);
        view_integral_ll = null;
        view_entry_ll.setOnClickListener(null);
        view_entry_ll = null;
        view_rl_order.setOnClickListener(null);
        view_rl_order = null;
        view_rl_my_collection.setOnClickListener(null);
        view_rl_my_collection = null;
        view_rl_my_friend.setOnClickListener(null);
        view_rl_my_friend = null;
        view_rl_contact_us.setOnClickListener(null);
        view_rl_contact_us = null;
        view_task_ll.setOnClickListener(null);
        view_task_ll = null;
        // The two click-only views are released with the rest, although no fragment field was
        // cleared for them above.
        view_rl_community.setOnClickListener(null);
        view_rl_community = null;
        view_rl_my_post.setOnClickListener(null);
        view_rl_my_post = null;
    }
}
