/*
 * Drives an account page hosted in MainActivity: it binds the fragment_mine views, fetches the
 * user profile and order counts through a MineAction, and routes taps on the page's entries to
 * other activities. The static needRefresh flag decides when to fetch: init and onError set it,
 * while onResume (only when logged in) and onFragmentVisibleChange clear it just before calling
 * getUserInfo and getOrderCount. Pull-to-refresh sends the same two requests regardless of the
 * flag. Results come back through the MineView methods showUser and showOrderCount, which fill the
 * header, counters and badges, while onError ends the refresh and schedules a retry. Event
 * subscription on the MineAction starts on resume or on becoming visible and stops on pause or on
 * becoming hidden; when logged out, onResume resets every shown value to its default.
 */
package com.selrolin.xzmall.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.MineAction;
import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.impl.MineView;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.main.InvitationActivity;
import com.selrolin.xzmall.ui.mine.entry.EntryActivity;
import com.selrolin.xzmall.ui.mine.integral.IntegralActivity;
import com.selrolin.xzmall.ui.mine.message.MessageMainActivity;
import com.selrolin.xzmall.ui.mine.mypost.MyPostActivity;
import com.selrolin.xzmall.ui.mine.order.AftersaleListActivity;
import com.selrolin.xzmall.ui.mine.order.OrderActivity;
import com.selrolin.xzmall.ui.mine.setting.ContactUsActivity;
import com.selrolin.xzmall.ui.mine.setting.SettingActivity;
import com.selrolin.xzmall.ui.mine.setting.UserInfoActivity;
import com.selrolin.xzmall.ui.mine.task.TaskActivity;
import com.selrolin.xzmall.ui.mine.wallet.WalletActivity;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.selrolin.xzmall.util.data.MySp;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.ClassicsHeader;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

public class MineFragment extends UserBaseFragment implements MineView {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_my_friend)
    RelativeLayout rlMyFriend;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.ll_state_1)
    LinearLayout llState1;
    @BindView(R.id.ll_state_2)
    LinearLayout llState2;
    @BindView(R.id.ll_state_3)
    LinearLayout llState3;
    @BindView(R.id.ll_state_4)
    LinearLayout llState4;
    @BindView(R.id.ll_state_5)
    LinearLayout llState5;
    @BindView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.header_tv)
    ImageView headerTv;
    @BindView(R.id.my_wallet_ll)
    LinearLayout myWalletLl;
    @BindView(R.id.wallet_tv)
    TextView walletTv;
    @BindView(R.id.integral_ll)
    LinearLayout integralLl;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.entry_ll)
    LinearLayout entryLl;
    @BindView(R.id.entry_tv)
    TextView entryTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.brick_tv)
    TextView brickTv;
    @BindView(R.id.tag_pay_tv)
    TextView tagPayTv;
    @BindView(R.id.tag_send_tv)
    TextView tagSendTv;
    @BindView(R.id.tag_receive_tv)
    TextView tagReceiveTv;
    @BindView(R.id.tag_evaluate_tv)
    TextView tagEvaluateTv;
    @BindView(R.id.tag_sale_tv)
    TextView tagSaleTv;
    @BindView(R.id.tag_message_tv)
    TextView tagmessageTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Static, so it is shared by every instance and survives this fragment being recreated. It is
     * set to true by init and onError and cleared just before both fetch requests are sent.
     */
    public static boolean needRefresh = false;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.task_ll)
    LinearLayout taskLl;
    @BindView(R.id.invitation_rl)
    RelativeLayout invitationRl;


    private View rootView;
    /**
     * Latest user payload, assigned only in showUser; it stays null until a profile has arrived
     * and is passed unchanged to TaskActivity.
     */
    UserDto.DataBean data;
    /**
     * Avatar URL last shown, used by showUser to skip reloading an unchanged image; onResume
     * resets it to "" when logged out so the next profile always sets the avatar again.
     */
    private String avatarUrl = "";

    /**
     * Every cast of baseAction to MineAction in this class depends on this returning a MineAction.
     */
    @Override
    protected BaseAction createBaseAction() {
        return createMineAction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills the base class's context and mActivity fields, which the click handlers and MySp
        // checks rely on before any other lifecycle step runs.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Views must be bound before setupFragment, which may use them.
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx","消息 onFragmentFirstVisible" );

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("xx","消息 onFragmentVisibleChange  "+isVisible );
            ((MainActivity) getActivity()).setStatusBarColor(false, R.color.mine);
        // Subscribes when shown and unsubscribes when hidden, mirroring onResume and onPause for
        // tab switches that do not pause the fragment.
        if(isVisible){
            ((MineAction)baseAction).subscribeEvents();
            // Unlike onResume, this path does not check MySp.isLogin, so a pending refresh is sent
            // even when logged out.
            if (needRefresh) {
                needRefresh = false;
                ((MineAction)baseAction).getUserInfo();
                ((MineAction)baseAction).getOrderCount();
            }
        }else{
            ((MineAction)baseAction).unsubscribeEvents();
        }
    }

    /**
     * ButterKnife routes taps on every id listed here to onclick; message_tv is not listed because
     * initTitleBar gives it its own listener.
     */
    @OnClick({
            R.id.header_tv,
            R.id.invitation_rl,
            R.id.ll_state_1,
            R.id.ll_state_2,
            R.id.ll_state_3,
            R.id.ll_state_4,
            R.id.ll_state_5,
            R.id.setting_tv,
            R.id.name_ll,
            R.id.my_wallet_ll,
            R.id.integral_ll,
            R.id.entry_ll,
            R.id.rl_order,
            R.id.rl_my_collection,
            R.id.rl_my_friend,
            R.id.rl_contact_us,
            R.id.task_ll,
            R.id.rl_community,
            R.id.rl_my_post
    })
    void onclick(View view) {
        // Apart from settings, contact us and the community, each entry opens LoginActivity when
        // the user is not logged in.
        switch (view.getId()) {
            case R.id.header_tv: //头像
            case R.id.name_ll://名字
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, UserInfoActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.invitation_rl://邀请好友
                if (MySp.isLogin(context)) {
                    showToast(ResUtil.getString(R.string.construction));
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.ll_state_1://待付款
                if (MySp.isLogin(context)) {
                    openOrderWithState(1);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.ll_state_2://待发货
                if (MySp.isLogin(context)) {
                    openOrderWithState(2);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.ll_state_3://待收货
                if (MySp.isLogin(context)) {
                    openOrderWithState(3);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.ll_state_4://待评价
                if (MySp.isLogin(context)) {
                    openOrderWithState(4);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.ll_state_5://退货 / 售后
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, AftersaleListActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.setting_tv: // 设置
                jumpActivityNotFinish(getActivity(), SettingActivity.class);
                break;
            case R.id.my_wallet_ll://我的钱包
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, WalletActivity.class);

                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.integral_ll://积分
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, IntegralActivity.class);

                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.entry_ll://推荐奖励
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, EntryActivity.class);

                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }

                break;
            case R.id.rl_order:// 订单
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, OrderActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.rl_my_collection: //我的收藏
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, MyCollectionActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.rl_my_friend:// 我的好友
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, MyFriendActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.rl_contact_us: //联系我们
                jumpActivityNotFinish(context, ContactUsActivity.class);
                break;
            case R.id.rl_community: //社区
                jumpActivityNotFinish(context, InvitationActivity.class);
                break;
            case R.id.rl_my_post: //我的帖子
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, MyPostActivity.class);
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }
                break;
            case R.id.task_ll:// 任务
                if (MySp.isLogin(context)) {
                    // Only when the network check passes is TaskActivity started; otherwise a
                    // toast is shown and nothing opens.
                    if (CheckNetwork.checkNetwork2(context)) {
                        Intent intent = new Intent(context, TaskActivity.class);
                        // Sends the current user payload under "data"; it is null if showUser has
                        // not yet run, for example after a failed fetch.
                        intent.putExtra("data", data);
                        context.startActivity(intent);
                    } else {
                        showToast(getString(R.string.car_tip_12));
                    }
                } else {
                    jumpActivityNotFinish(context, LoginActivity.class);
                }

                break;

            default:
                break;
        }
    }

    /**
     * 打开指定状态的订单
     */
    private void openOrderWithState(int state) {
        // States 1 to 4 come from ll_state_1 to ll_state_4; ll_state_5 opens the after-sale list
        // instead and passes no state.
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("state", state);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    //创建mineAction
    protected MineAction createMineAction() {
        // Builds the action with this fragment as its MineView and the current context;
        // createBaseAction is the only caller shown.
        return new MineAction(this, getContext());
    }

    @Override
    protected void initialize() {
        // The title bar is set up before init, so messageTv has its listener before the refresh
        // header and listener are configured.
        initTitleBar();
        init();

    }

    @Override
    protected void init() {
        super.init();
        // Flags the first load, so the following onResume fetches profile and order counts if the
        // user is logged in.
        needRefresh = true;

        // Gives the pull-to-refresh header the page's colour and white text, matching the status
        // bar colour set elsewhere.
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundColor(getResources().getColor(R.color.mine));
        header.mHeaderText.setTextColor(ResUtil.getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, so onLoadMore below is never triggered.
        refreshLayout.setEnableLoadMore(false);


        loadView();


    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        messageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivityNotFinish(context, MessageMainActivity.class);

            }
        });
    }

    @Override
    protected void loadView() {
        super.loadView();
        // A pull fires both requests at once; showUser and onError finish the refresh animation,
        // while showOrderCount does not.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((MineAction)baseAction).getUserInfo();
                ((MineAction)baseAction).getOrderCount();
            }
        });
    }

    @Override
    public void showUser(UserDto userDto) {
        // The refresh animation stops as soon as the profile arrives, before any field is parsed.
        refreshLayout.finishRefresh();
        // Any exception while filling fields stops the remaining ones from being set; fields
        // already written keep their new values.
        try {
              data = userDto.getData();
                String avatar = data.getAvatar();
                // TextUtils.equals treats two nulls as equal; a change from "" to null still
                // counts as a difference and shows the default header.
                if (!TextUtils.equals(avatarUrl, avatar)) {
                    avatarUrl = avatar;
                    setAvatar(avatar);
                }

                String nickname = data.getNickname();
                // A null nickname falls back to the mobile number; an empty nickname is shown as
                // it is.
                userNameTv.setText((nickname == null) ? data.getMobile() : nickname);

                List<String> list = Arrays.asList(getResources().getStringArray(R.array.type_level));
                // The type is 1-based: type 1 reads the first entry of type_level. A type of 0 or
                // one beyond the array throws, and the catch then skips every field below.
                positionTv.setText(list.get(data.getType() - 1));

                setTextOrEmpty(data.getMissionStartCount() + "", startTv);
                setTextOrEmpty(data.getMissionMasonryCount() + "", brickTv);

                // Wallet and frozen amounts go through PriceUtils.formatPrice, while points are
                // shown as a plain number.
                walletTv.setText(PriceUtils.formatPrice(data.getAmount()));

                integralTv.setText(data.getPoint() + "");
                entryTv.setText(PriceUtils.formatPrice(data.getFrozenAmount()));
            }catch(Exception e){
                e.printStackTrace();
            }



    }

    @Override
    public void showOrderCount(OrderCountDto orderCountDto) {
        // Each count is mapped to its own badge; the message count shares the same badge rules as
        // the order states.
        OrderCountDto.DataBean dataBean = orderCountDto.getData();
        setBadgeCount(tagPayTv, dataBean.getUnPayNum());
        setBadgeCount(tagSendTv, dataBean.getUnSendNum());
        setBadgeCount(tagReceiveTv, dataBean.getUnTakeNum());
        setBadgeCount(tagEvaluateTv, dataBean.getUnAssessNum());
        setBadgeCount(tagSaleTv, dataBean.getAfterSaleNum());
        setBadgeCount(tagmessageTv, dataBean.getMessageNum());
    }


    /**
     * Keeps badge text to at most two characters plus padding. For example, 5 becomes " 5 ", 42
     * stays "42", and 100 becomes "...".
     */
    private void setBadgeCount(TextView badgeView, int count) {
        if (count > 0) {
            String num = count + "";

            if (num.length() >= 3) {
                num = "...";
            } else if (num.length() < 2) {
                num = " " + num + " ";
            }

            badgeView.setText(num);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            // Counts of zero or less hide the badge with INVISIBLE, which keeps its layout space,
            // so the surrounding entries do not shift.
            badgeView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Null becomes an empty string, so the TextView is cleared rather than passed null.
     */
    protected void setTextOrEmpty(String str, TextView textView) {
        textView.setText((str == null) ? "" : str);
    }


    @Override
    public void onError(String message, int code) {
        // Ends any loading indicator and refresh animation, whichever request failed.
        loadDiss();
        refreshLayout.finishRefresh();
        // Marks data as stale so the next resume or show retries; only code -1 shows the message.
        needRefresh = true;
        if (code == -1) showToast(message);

    }

    @Override
    public void onResume() {
        super.onResume();
        // baseAction is checked here, but the refresh below casts it without a check once the user
        // is logged in.
        if (null != baseAction) {
            ((MineAction)baseAction).subscribeEvents();
        }

        if (needRefresh) {
            // needRefresh is cleared only when logged in, so while logged out it stays set and the
            // first resume after logging in fetches fresh data.
            if (MySp.isLogin(context)) {
                needRefresh = false;
                ((MineAction)baseAction).getUserInfo();
                ((MineAction)baseAction).getOrderCount();
            }
        }

        // Task entry and position label are shown only to logged-in users; logged-out users get
        // the default name, avatar, zeroed figures and hidden badges.
        if (MySp.isLogin(context)) {
            setTaskVisibility(View.VISIBLE);
        } else {
            // Clearing the cache forces setAvatar to run on the next profile, even if it carries
            // the same URL as before logout.
            avatarUrl = "";
            userNameTv.setText(getString(R.string.mine_tab_44));
            headerTv.setImageResource(R.drawable.selrolin_default_header);

            setTaskVisibility(View.GONE);

            setTextOrEmpty("0", startTv);
            setTextOrEmpty("0", brickTv);
            walletTv.setText(PriceUtils.formatPrice(0.0));
            integralTv.setText("0");

            entryTv.setText(PriceUtils.formatPrice(0.0));

            setBadgeCount(tagPayTv, 0);
            setBadgeCount(tagSendTv, 0);
            setBadgeCount(tagReceiveTv, 0);
            setBadgeCount(tagEvaluateTv, 0);
            setBadgeCount(tagSaleTv, 0);
            setBadgeCount(tagmessageTv, 0);
        }

        // The status bar colour is reset here only when MainActivity reports tab index 4.
        if (MainActivity.currentTabIndex == 4) {
            L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjMineFragment");
            ((MainActivity) getActivity()).setStatusBarColor(false, R.color.mine);
        }
    }

    /**
     * 设置任务和职位是否显示
     */
    private void setTaskVisibility(int visibility) {
        // The task entry and the position label always share the same visibility.
        taskLl.setVisibility(visibility);
        positionTv.setVisibility(visibility);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the subscription in onResume, so events are not handled while the fragment
        // is paused.
        if (null != baseAction) {
            ((MineAction)baseAction).unsubscribeEvents();
        }

    }

    /**
     * 设置头像
     */
    private void setAvatar(String url) {
        // An empty or null URL shows the bundled default header; otherwise Glide loads a circular
        // image with the same drawable as placeholder.
        if (TextUtils.isEmpty(url)) {
            headerTv.setImageResource(R.drawable.selrolin_default_header);
        } else {
            GlideUtil.setImageCircle(context, url, headerTv, R.drawable.selrolin_default_header);
        }
    }

}
