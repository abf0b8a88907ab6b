/*
 * Shows the user's invite code and a QR code of their invite link, and shares a link built from
 * the code to WeChat friends, WeChat moments, QQ and Weibo. Each time the tab becomes visible,
 * loadInviteInfo requests the invite data through FriendAction, or shows a placeholder when
 * offline or signed out. It also registers the share-result listener, which is unregistered when
 * the tab is hidden. FriendAction answers through showShareFriend, which stores the code and
 * builds the QR bitmap that the share buttons send, or through onError. needsReload remembers a
 * signed-out visit, so onResume fetches once the user has logged in.
 */
package com.selrolin.xzmall.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.selrolin.xzmall.actions.FriendAction;
import com.selrolin.xzmall.model.ShareFriendDto;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.impl.ShareView;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.util.Util;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.share.QQshareUtil;
import com.selrolin.xzmall.util.share.ShareMicroblogUtil;
import com.selrolin.xzmall.util.share.ShareUtil;
import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * 好友
 */
public class FriendFragment extends UserBaseFragment implements ShareView {


  @BindView(R.id.friend_ll)
  LinearLayout friendLl;
  @BindView(R.id.friend_circle_ll)
  LinearLayout friendCircleLl;
  @BindView(R.id.qq_ll)
  LinearLayout qqLl;
  @BindView(R.id.weibo_ll)
  LinearLayout weiboLl;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.refreshLayout_good)
  SmartRefreshLayout refreshLayoutGood;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.code_iv)
  ImageView codeIv;
  @BindView(R.id.code_tv)
  TextView codeTv;

  @BindView(R.id.tv_placeholder_tip)
  TextView tvPlaceholderTip;

  @BindView(R.id.tv_reload)
  TextView tvReload;

  @BindView(R.id.ll_reload)
  LinearLayout llReload;

  @BindView(R.id.rl_root_view)
  RelativeLayout rlRootView;

  @BindView(R.id.ll_nonetwork)
  LinearLayout llNonetwork;

  @BindView(R.id.iv_placeholder_image)
  ImageView ivPlaceholderImage;

  private View rootView;
  /**
   * Stays null until showQrCode runs, so a share tapped before the data arrives passes null.
   */
  Bitmap qrBitmap = null;
  private String inviteUrl;
  private ShareMicroblogUtil weiboShareUtil;
  QQshareUtil qqShareUtil;
  /**
   * Share buttons send this prefix followed by code, and code is filled only by showShareFriend.
   */
  private String url = "http://shop.example/share/invite.html?code=";
  private String code = "";
  /**
   * Set when loadInviteInfo finds no login. onResume clears it and fetches once the user is logged
   * in.
   */
  private boolean needsReload = false;//是否登录过和是否需要重新get
  ShareUtil shareUtil;

  @Override
  protected BaseAction createBaseAction() {
    return createFriendAction();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.context = getContext();
    this.mActivity = activity;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_friend, container, false);

    ButterKnife.bind(this, rootView);
    setupFragment();

    return rootView;
  }

  @Override
  protected void init() {
    super.init();
    // The share helpers take the host activity, so init must run after onAttach has set mActivity.
    weiboShareUtil = new ShareMicroblogUtil(mActivity, mActivity);
    qqShareUtil = new QQshareUtil(mActivity, mActivity);
    shareUtil = new ShareUtil(mActivity);
  }

  /**
   * Weibo share results come back to MainActivity as a new intent, which it hands here. The intent
   * goes to the Weibo share handler, whose callback shows a success, cancel or failure toast.
   */
  public void onNewIntent(Intent intent) {
    L.e("lsh", "onNewIntent+微博分享回调");
    weiboShareUtil.wbShareHandler.doResultIntent(intent, new WbShareCallback() {
      @Override
      public void onWbShareSuccess() {
        L.e("lsh", "分享成功");

        showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_success));
      }

      @Override
      public void onWbShareCancel() {
        L.e("lsh", "取消分享");
        showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_canceled));
      }

      @Override
      public void onWbShareFail() {
        L.e("lsh", "失败");
        showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_failed));
      }
    });
  }


  /**
   * 加载邀请信息
   */
  private void loadInviteInfo() {

    // Online, it requests the invite data. Offline, it shows the no-network placeholder and makes
    // tv1 and tv2 visible.
    if (CheckNetwork.checkNetwork2(context.getApplicationContext())) {
      ((FriendAction) baseAction).getShareFriends();
    } else {
      visLoadNoNetworkView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
      setHintsVisibility(View.VISIBLE);
    }

    // Runs after the network branch, so a signed-out user sees this placeholder even when a
    // request was sent. The reload button is relabelled, and tapping it then opens LoginActivity.
    if (!MySp.isLogin(context)) {
      setHintsVisibility(View.GONE);
      needsReload = true;
      tvReload.setText(getString(R.string.mine_tab_44));
      visLoadNoNetworkView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    }

    // Registered on every visible change and unregistered in onFragmentVisibleChange when the tab
    // is hidden.
    shareUtil.register();
    shareUtil.setOnResponseListener(new ShareUtil.OnResponseListener() {
      @Override
      public void onSuccess() {
        L.e("lsh", "" + ResUtil.getString(R.string.main_tip_11));

        showToast(ResUtil.getString(R.string.main_tip_11));
      }

      @Override
      public void onCancel() {

        showToast(ResUtil.getString(R.string.main_tip_13));

        L.e("lsh", "取消分享");
      }

      @Override
      public void onFail(String message) {
        L.e("lsh", "分享失败");

        showToast(ResUtil.getString(R.string.main_tip_12));
      }
    });
  }

  private void setHintsVisibility(int visibility) {
    tv1.setVisibility(visibility);
    tv2.setVisibility(visibility);
  }


  @Override
  protected void initView() {
    super.initView();
  }

  /**
   * 核对APP是否安装
   *
   * @return 是否安装
   */
  private boolean isPackageInstalled(String packname) {
    // A NameNotFoundException leaves packageInfo null, so a missing package returns false instead
    // of throwing.
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (packageInfo == null) {
      return false;
    } else {
      return true;
    }
  }

  @OnClick({R.id.friend_ll, R.id.tv_reload, R.id.friend_circle_ll, R.id.qq_ll, R.id.weibo_ll})
  void OnClick(View view) {
    switch (view.getId()) {
      case R.id.friend_ll: //微信好友
        if (IsFastClick.isFastClick()) {
          if (MyApp.getWxApi().isWXAppInstalled()) {
            // The friend and moments buttons differ only in the first argument to share, 2 here
            // and 1 below. Both need the app behind MyApp.getWxApi() to be installed.
            shareUtil.share(2, qrBitmap, url + code, "", true);
          } else {
            showToast(ResUtil.getString(R.string.main_pay_tip_4));
          }
        }
        break;
      case R.id.tv_reload:
        // Signed in, it shows a loading dialog and re-requests. Otherwise it opens LoginActivity,
        // and needsReload makes onResume fetch after the user returns logged in.
        if (MySp.isLogin(context)) {
          loadDialog(context, getString(R.string.main_loading));
          ((FriendAction) baseAction).getShareFriends();
        } else {
          jumpActivityNotFinish(context, LoginActivity.class);
        }
        break;
      case R.id.friend_circle_ll: //微信朋友圈
        if (IsFastClick.isFastClick()) {
          if (MyApp.getWxApi().isWXAppInstalled()) {
            shareUtil.share(1, qrBitmap, url + code, "", true);
          } else {
            showToast(ResUtil.getString(R.string.main_pay_tip_4));
          }
        }
        break;
      case R.id.qq_ll:  //qq
        if (IsFastClick.isFastClick()) {
          // Unlike the other buttons, QQ sharing has no installed-app check here.
          qqShareUtil.shareToQQ("11111111", url + code, null, true);
        }
        break;
      case R.id.weibo_ll: //微博
        if (IsFastClick.isFastClick()) {
          // Weibo is detected by its package name through isPackageInstalled.
          if (isPackageInstalled("com.sina.weibo")) {
            weiboShareUtil.shareToWeibo(true, true, "", null, url + code, true);
          } else {
            showToast(ResUtil.getString(R.string.main_pay_tip_11));
          }
        }
        break;
    }
  }


  @Override
  protected void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    L.e("xx", "消息 " + "onFragmentFirstVisible");
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    // Visible: white status bar and a fresh load. Hidden: the status bar takes the mine color and
    // the share listener is unregistered.
    if (isVisible) {

      ((MainActivity) getActivity()).setStatusBarColor(true, R.color.white);
      loadInviteInfo();
    } else {
      ((MainActivity) getActivity()).setStatusBarColor(true, R.color.mine);
      shareUtil.unregister();
    }

    L.e("xx", "消息 " + "onFragmentVisibleChange" + isVisible);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  protected FriendAction createFriendAction() {
    return new FriendAction(this, context);
  }

  @Override
  protected void initialize() {
    initTitleBar();
    init();
    initView();
    loadView();
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
  }

  @Override
  public void showShareFriend(ShareFriendDto bean) {
    try {
      loadDiss();
      // The data view is shown before the payload is read. A payload that can't be read or made
      // into a QR code puts the no-data placeholder in its place, so its share buttons go with it.
      visLoadDataView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);

      // A null data object throws here and lands in the catch, which shows the no-data
      // placeholder.
      code = bean.getData().getInviteCode();
      codeTv.setText(FormatUtils.format(R.string.friend_tab_7, "" + code));
      inviteUrl = bean.getData().getInviteUrl();

      // The QR encodes inviteUrl from the response, while the share buttons send url plus code.
      showQrCode(inviteUrl);
    } catch (Exception e) {
      e.printStackTrace();
      visLoadNullView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    }
  }

  private void showQrCode(String qrcode) {
    // The unscaled bitmap is kept for sharing, and a copy scaled to the screen width in pixels is
    // displayed.
    qrBitmap = Util.createQrCode(qrcode);
    float screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    codeIv.setImageBitmap(Util.scaleBitmap(qrBitmap, screenWidth));
  }

  @Override
  public void onError(String message, int code) {
    // Only dismisses the dialog and toasts, so the placeholder state is left unchanged.
    loadDiss();
    ToastUtils.show(message);
  }


  @Override
  public void onResume() {
    super.onResume();
    L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjFriendFragment");
    if (baseAction != null) {
      ((FriendAction) baseAction).subscribeEvents();
    }
    // needsReload is cleared before fetching, so a later resume does not fetch again.
    if (needsReload && MySp.isLogin(context)) {
      needsReload = false;
      loadDialog(context, getString(R.string.main_loading));
      ((FriendAction) baseAction).getShareFriends();
      ((MainActivity) getActivity()).setStatusBarColor(true, R.color.white);
    }

    // Runs after the block above, so when currentTabIndex is 4 this call replaces the white status
    // bar set there.
    if (MainActivity.currentTabIndex == 4) {
      ((MainActivity) getActivity()).setStatusBarColor(false, R.color.mine);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unsubscribing here pairs with the subscription in onResume, so events reach this fragment
    // only while it is resumed.
    if (baseAction != null) {
      ((FriendAction) baseAction).unsubscribeEvents();
    }
  }

}
