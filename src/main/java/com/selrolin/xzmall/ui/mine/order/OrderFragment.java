/*
 * Shows one tab of the user's order list, with paging and pull-to-refresh, and runs payment,
 * receipt confirmation and navigation for the orders in it. Its arguments give state and flag.
 * state is sent with every list request, and when it is 1, init also creates the Alipay and WeChat
 * payers. flag is compared with OrderActivity.currentFlag, so only the current tab subscribes to
 * OrderAction events and reloads. OrderAction answers through the OrderView callbacks:
 * showOrderList merges pages into OrderListAdapter using pageNo, hasMore and isRefreshing, while
 * the payment callbacks start the payer SDKs or open result screens.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selrolin.xzmall.actions.OrderAction;
import com.selrolin.xzmall.adapter.OrderListAdapter;
import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.OrderListDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.ui.impl.OrderView;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.dialog.JumpPasswordDialog;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;
import com.selrolin.xzmall.util.dialog.PayPasswordDialog;
import com.selrolin.xzmall.util.pay.alipay.Alipayer;
import com.selrolin.xzmall.util.pay.wechatpay.PayUtil;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderFragment extends UserBaseFragment implements OrderView {
  @BindView(R.id.iv_placeholder_image)
  ImageView ivPlaceholderImage;
  @BindView(R.id.tv_placeholder_tip)
  TextView tvPlaceholderTip;
  @BindView(R.id.ll_reload)
  LinearLayout llReload;
  @BindView(R.id.rl_root_view)
  RelativeLayout rlRootView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_order)
  RecyclerView rv_order;
  @BindView(R.id.ll_nonetwork)
  LinearLayout ll_nonetwork;

  private View rootView;
  OrderListAdapter orderListAdapter;
  OrderPayDialog orderPayDialog;
  PayPasswordDialog payPasswordDialog;

  private Alipayer alipayer;
  private PayUtil payUtil;

  /**
   * Passed unchanged to every loadOrderList call. Only the value 1 makes init create the payers.
   */
  private int state;
  /**
   * Passed to OrderAction's constructor and compared with OrderActivity.currentFlag before this
   * tab subscribes to events or reloads.
   */
  private int flag;

  /**
   * Static, so one value is shared by every OrderFragment instance. It is set when a WeChat or
   * Alipay payment starts, lets showOrderList apply results even while the page is not marked
   * visible, and makes onResume reload.
   */
  public static boolean awaitingPayReturn = false;
  /** Set once another screen has covered the page: the shown page reloads on return. */
  private boolean leftForAnotherScreen;

  /**
   * pageNo is the last page applied to the adapter. hasMore copies the server's isIsHasNext.
   * isRefreshing tells whether the pending request is page 1, which replaces the list, or the next
   * page, which is appended.
   */
  int pageNo = 1;
  boolean hasMore = true;
  boolean isRefreshing = false;

  /**
   * Kept current by onFragmentVisibleChange. While it is false, list results are dropped unless
   * awaitingPayReturn is set, and balance results are always dropped.
   */
  boolean visibleToUser = false;

  OrderListDto orderListData = new OrderListDto();

  /**
   * Set when receipt confirmation is submitted, so that onCancelOrderSuccess, which gets no id of
   * its own, can open comments for that order.
   */
  int orderId;

  /**
   * Every (OrderAction) cast in this class relies on this returning an OrderAction. newOrderAction
   * reads context and flag, so the action carries the right flag only if this runs after onAttach
   * and onCreate.
   */
  @Override protected BaseAction createBaseAction() {
    return newOrderAction();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The application context outlives the activity and is used for intents and network checks;
    // mActivity keeps the activity itself.
    context = activity.getApplicationContext();
    mActivity = activity;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, state and flag stay 0. newInstance is what supplies both.
    Bundle bundle = getArguments();
    if (bundle != null) {
      state = bundle.getInt("state");
      flag = bundle.getInt("flag");
    }
  }

  @Override protected void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    L.e("xx", "消息 onFragmentFirstVisible");
  }

  @Override protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    L.e("xx", "消息 onFragmentVisibleChange  state =" + state + "   isVisible = " + isVisible);
    this.visibleToUser = isVisible;

    // Both conditions are required. A visible tab that is not OrderActivity's current one takes
    // the else branch and unsubscribes, so only one tab listens for events and loads at a time.
    if (isVisible && OrderActivity.currentFlag == flag) {
      ((OrderAction) baseAction).subscribeEvents();
      if (payUtil != null) {
        payUtil.register();
      }

      refreshLayout.autoRefresh();
      refreshOrders();
    } else {
      ((OrderAction) baseAction).unsubscribeEvents();
      if (payUtil != null) {
        payUtil.unregister();
      }
    }
  }

  protected OrderAction newOrderAction() {
    return new OrderAction(this, context.getApplicationContext(), flag);
  }

  @Override protected void initialize() {
    init();
  }

  @Override protected void init() {
    super.init();
    L.e("lgh", state + "");
    // The adapter and its layout manager must exist before loadView, which registers click
    // listeners on orderListAdapter.
    orderListAdapter = new OrderListAdapter(getActivity());
    rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
    rv_order.setAdapter(orderListAdapter);
    rv_order.setNestedScrollingEnabled(false);

    // Other states leave alipayer and payUtil null, which is why onFragmentVisibleChange checks
    // payUtil before registering it.
    if (state == 1) {
      alipayer = new Alipayer(getActivity(), mHandlerCallback);
      payUtil = new PayUtil(getActivity());
      payUtil.setOnResponseListener(new PayUtil.OnResponseListener() {
        @Override public void onSuccess() {
          showToast(ResUtil.getString(R.string.order_tip_98));
          // After a successful WeChat payment, page 1 is reloaded so the order shows its new
          // status.
          refreshOrders();
        }

        @Override public void onCancel() {
          showToast(ResUtil.getString(R.string.order_tip_100));
        }

        @Override public void onFailure(String message) {
          showToast(message);
        }
      });
    }

    loadView();
    updateLoadMoreState();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The @BindView fields and the @OnClick handler are wired to rootView here, before
    // setupFragment runs.
    rootView = inflater.inflate(R.layout.fragment_order, container, false);
    ButterKnife.bind(this, rootView);
    setupFragment();
    return rootView;
  }

  /**
   * tv_reload sits in the placeholder shown for no network. Tapping it requests page 1 again.
   */
  @OnClick({ R.id.tv_reload}) void OnClick(View view) {
    switch (view.getId()) {
      case R.id.tv_reload:
        refreshOrders();
        break;
    }
  }

  @Override protected void loadView() {
    super.loadView();
    orderListAdapter.setOnClicksListener(new OrderListAdapter.OnClicksListener() {
      @Override public void onClick(int id) {
        if (IsFastClick.isFastClick()) {
          Intent intent = new Intent(context, OrderDetailsActivity.class);
          intent.putExtra("id", id);
          startActivity(intent);
        }
      }

      @Override public void onOrderSelected(OrderListDto.DataBean.ResultBean item) {
        // Status 1 with its button pressed starts payment for that order. Every other case,
        // including status 1 without the button, opens the product page of the first detail entry,
        // so that list must not be empty.
        switch (item.getStatus()) {
          case 1:
            if (item.isButtonClicked()) {
              // A new Alipayer is made here each time, so this path has one even when state is not
              // 1 and init made none.
              alipayer = new Alipayer(getActivity(), mHandlerCallback);
              payByAlipay(item.getId());
              break;
            }
            // otherwise falls through to the product page
          default:
            Intent i = new Intent(context, ShopDetailActivity.class);
            i.putExtra("id", item.getOrderDetailDTOS().get(0).getProductId());
            startActivity(i);
            break;
        }
      }

      @Override public void onCommentsClick(final int id, int status) {
        if (IsFastClick.isFastClick()) {
          // Status 3 asks for the pay password and then confirms receipt; status 4 opens the
          // comment screen. Other statuses do nothing.
          switch (status) {
            case 3:
              payPasswordDialog = new PayPasswordDialog(getActivity(), R.style.MY_AlertDialog,
                  ResUtil.getString(R.string.order_tip_104));
              payPasswordDialog.setOnFinishInput(new PayPasswordDialog.OnFinishInput() {
                @Override public void inputFinish(String psw) {
                  orderId = id;
                  if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(getActivity(), getString(R.string.main_process));
                    BalancePaySumbit balancePaySumbit = new BalancePaySumbit();
                    // Only the MD5 hash of the typed password goes into the request.
                    balancePaySumbit.setPayPassword(MD5Utils.getMd5Value(psw));
                    BalancePaySumbit.OrderBean orderBean = new BalancePaySumbit.OrderBean();
                    orderBean.setId(id);
                    balancePaySumbit.setOrder(orderBean);
                    ((OrderAction) baseAction).confirmReceipt(balancePaySumbit);
                  }
                }
              });
              payPasswordDialog.show();
              break;
            case 4:
              Intent intent = new Intent(context, CommentsActivity.class);
              intent.putExtra("id", id);
              startActivity(intent);
              break;
          }
        }
      }

      @Override public void onLogisticsClick(int id) {
        Intent intent = new Intent(context, OrderTackingActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
      }

      @Override public void onSalesClick(int id) {
        Intent i = new Intent(context, AfterSalesActivity.class);
        i.putExtra("id", id);
        startActivity(i);
      }
    });

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        loadMoreOrders();
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshOrders();
      }
    });
  }

  /**
   * state and flag are stored as fragment arguments, read back in onCreate, so they also survive
   * when the system re-creates the fragment.
   */
  public static OrderFragment newInstance(int state, int flag) {
    Bundle bundle = new Bundle();
    bundle.putInt("state", state);
    bundle.putInt("flag", flag);
    OrderFragment testFm = new OrderFragment();
    testFm.setArguments(bundle);
    return testFm;
  }

  /**
   * Called only when a refresh returns an empty first page; an empty load-more page leaves the
   * list as it is.
   */
  private void showEmptyState() {
    visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    ivPlaceholderImage.setImageResource(R.drawable.icon_order_null);
    tvPlaceholderTip.setText(ResUtil.getString(R.string.order_tip_51));
  }

  /**
   * Handles the Alipayer's result message. The tip text is always shown as a toast, and only the
   * result status "9000" reloads the list. Returning false lets the Handler's own handleMessage
   * run as well.
   */
  private Handler.Callback mHandlerCallback = new Handler.Callback() {
    public boolean handleMessage(Message msg) {
      Bundle data = msg.getData();
      String resultStatus = data.getString("MSG_KEY_RESULT_STATUS");
      String tips = data.getString("MSG_KEY_TIPS_TEXT");
      showToast(tips);
      if (TextUtils.equals(resultStatus, "9000")) {
        //刷新页面 重请求转态一遍。
        refreshOrders();
      }
      return false;
    }
  };

  /**
   * Copies hasMore onto the refresh layout. When no pages are left, load-more ends with the
   * no-more-data state. Otherwise the state is reset, so a refresh that finds more pages enables
   * loading again.
   */
  public void updateLoadMoreState() {
    if (!hasMore) {
      L.e("xx", "设置为没有加载更多....");
      refreshLayout.finishLoadMoreWithNoMoreData();
      refreshLayout.setNoMoreData(true);
    } else {
      L.e("xx", "设置为可以加载更多....");
      refreshLayout.setNoMoreData(false);
    }
  }

  /**
   * Always asks for page 1, and pageNo changes only when showOrderList receives the answer.
   * Without a network, the spinner stops and the no-network placeholder is shown.
   */
  public void refreshOrders() {
    if (CheckNetwork.checkNetwork2(getContext())) {
      isRefreshing = true;
      ((OrderAction) baseAction).loadOrderList(1, state);
    } else {
      refreshLayout.finishRefresh();
      visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    }
  }

  /**
   * Asks for the page after the last one applied: with pageNo 2, page 3 is requested. Without a
   * network, only the load-more animation ends and pageNo stays as it is.
   */
  public void loadMoreOrders() {
    if (CheckNetwork.checkNetwork2(getContext())) {
      isRefreshing = false;
      ((OrderAction) baseAction).loadOrderList(pageNo + 1, state);
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * The balance and order price come from showBalancePayment. Each of the three options sends its
   * own OrderAction request for the same order id.
   */
  private void showBalancePayDialog(final int id, double balacePay, double accountPaid) {

    orderPayDialog = new OrderPayDialog(getActivity(), R.style.MY_AlertDialog);
    orderPayDialog.setBalanceAndPrice(balacePay, accountPaid);
    orderPayDialog.setOnClickListener(new OrderPayDialog.OnClickListener() {
      @Override public void onBalancePay() {
        // When no pay password is set, checkPayPassword shows the set-password prompt instead, and
        // no password dialog opens.
        if (checkPayPassword(getActivity())) {
          payPasswordDialog = new PayPasswordDialog(getActivity(), R.style.MY_AlertDialog,
              ResUtil.getString(R.string.order_tip_79));
          payPasswordDialog.setOnFinishInput(new PayPasswordDialog.OnFinishInput() {
            @Override public void inputFinish(String psw) {
              if (CheckNetwork.checkNetwork2(context)) {
                loadDialog(getActivity(), getString(R.string.main_process));
                BalancePaySumbit balancePaySumbit = new BalancePaySumbit();
                balancePaySumbit.setPayPassword(MD5Utils.getMd5Value(psw));
                BalancePaySumbit.OrderBean orderBean = new BalancePaySumbit.OrderBean();
                orderBean.setId(id);
                balancePaySumbit.setOrder(orderBean);
                ((OrderAction) baseAction).balancePay(balancePaySumbit);
              }
            }
          });
          payPasswordDialog.show();
        }
      }

      @Override public void onWechatPay() {
        if (!MyApp.getWxApi().isWXAppInstalled()) {
          showToast(ResUtil.getString(R.string.wechat_login));
        } else {
          // Marks a pending external payment so that, back on this screen, onResume reloads and
          // showOrderList applies the result.
          OrderFragment.awaitingPayReturn = true;
          if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(getActivity(), getString(R.string.main_process));
            ((OrderAction) baseAction).requestWechatPay(id);
          }
        }
      }

      @Override public void onAlipayPay() {
        OrderFragment.awaitingPayReturn = true;
        if (CheckNetwork.checkNetwork2(context)) {
          loadDialog(getActivity(), getString(R.string.main_process));
          ((OrderAction) baseAction).requestAlipay(id);
        }
      }
    });
    orderPayDialog.show();
  }

  /**
   * Returns false and offers the pay-password set-up screen when MySp's pay password flag is 0.
   * Any other value counts as set and returns true.
   */
  public boolean checkPayPassword(final Context mContext) {
    boolean isSet = true;
    if (MySp.getPayPasswordFlag(mContext) == 0) {
      JumpPasswordDialog jumpPasswordDialog = new JumpPasswordDialog(mContext, R.style.MY_AlertDialog);
      jumpPasswordDialog.setOnClick(new JumpPasswordDialog.OnClick() {
        @Override public void onJump() {
          jumpActivityNotFinish(mContext, PayPasswordCodeActivity.class);
        }
      });
      jumpPasswordDialog.show();
      isSet = false;
    }
    return isSet;
  }

  public void payByAlipay(int id) {
    if (CheckNetwork.checkNetwork2(context)) {
      ((OrderAction) baseAction).requestPayInfo(id);
    }
  }

  /**
   * Both spinners stop whichever request this answers. Results are applied only while the tab is
   * visible or a payment is pending. A non-empty page then replaces the list on refresh or is
   * appended on load-more. For example, after page 1 and one load-more, pageNo is 2, and a later
   * refresh sets it back to 1.
   */
  @Override public void showOrderList(OrderListDto orderListDto) {
    loadDiss();
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (visibleToUser || awaitingPayReturn) {
      visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
      hasMore = orderListDto.getData().isIsHasNext();
      updateLoadMoreState();
      // The last page shown: it moves only when a page has come, so a failed one is asked again.
      pageNo = isRefreshing ? 1 : pageNo + 1;
      if (orderListDto.getData().getResult().size() != 0) {
        if (isRefreshing) {
          orderListAdapter.setNewData(orderListDto.getData().getResult());
        } else {
          orderListAdapter.addData(orderListDto.getData().getResult());
        }
      } else {
        if (isRefreshing) {
          showEmptyState();
        }
      }
    }
  }

  /**
   * The dialog opens only while this tab is visible, so a response that reaches a hidden tab is
   * dropped.
   */
  @Override public void showBalancePayment(BalacePayDto balacePayDto) {
    loadDiss();
    L.e("lgh", "getBalanceSuccessful");
    if (visibleToUser) {
      showBalancePayDialog(balacePayDto.getData().getId(), balacePayDto.getData().getBalance(),
          balacePayDto.getData().getOrderPrice());
    }
  }

  /**
   * Reloads the list, closes any open password dialog and sets MineFragment.needRefresh so that
   * page updates too, then opens the success screen with the order id, number and price.
   */
  @Override public void showPaySuccess(PaySuccessfulDto paySuccessfulDto) {
    loadDiss();
    refreshOrders();
    if (payPasswordDialog != null) {
      payPasswordDialog.dismiss();
    }
    MineFragment.needRefresh = true;
    Intent intent = new Intent(context, CheckoutSuccessActivity.class);
    intent.putExtra("id", paySuccessfulDto.getData().getOrderId());
    intent.putExtra("orderNo", paySuccessfulDto.getData().getOrderNo());
    intent.putExtra("orderPrice", paySuccessfulDto.getData().getOrderPrice());
    startActivity(intent);
  }

  /**
   * Uses the orderId stored when receipt confirmation was submitted to open the comment screen for
   * that order.
   */
  @Override public void onCancelOrderSuccess() {
    loadDiss();
    if (payPasswordDialog != null) {
      payPasswordDialog.dismiss();
    }
    MineFragment.needRefresh = true;
    showToast(ResUtil.getString(R.string.order_tip_88));
    Intent intent = new Intent(context, CommentsActivity.class);
    intent.putExtra("id", orderId);
    startActivity(intent);
  }

  /**
   * The server's response string goes to the Alipayer, whose result comes back through
   * mHandlerCallback. When data is null, nothing is paid and no message is shown.
   */
  @Override public void showAlipayPayment(AlipayDto alipayDto) {
    loadDiss();
    if (alipayDto.getData() != null) {
      alipayer.pay(alipayDto.getData().getResponse());
    }
  }

  /**
   * The prepay fields are passed to payUtil, whose result comes back through the
   * OnResponseListener set in init.
   */
  @Override public void showWechatPayment(WechatDto wechatDto) {
    loadDiss();
    WechatDto.DataBean dataBean = wechatDto.getData();
    payUtil.wechatPay(dataBean.getResponse().getMchId(), "YOUR_WECHAT_APP_ID",
        dataBean.getResponse().getNonceStr(), dataBean.getResponse().getTimestamp(),
        dataBean.getResponse().getPrepayId(), dataBean.getResponse().getSign());
  }

  /**
   * The typed password is cleared so it can be entered again. Codes 502 and -1 show the no-network
   * placeholder, but only when no password dialog is on screen. In every other case, the message
   * is shown as a toast.
   */
  @Override public void onError(String message, int code) {
    loadDiss();
    L.e("lgh", message);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (payPasswordDialog != null) {
      payPasswordDialog.clearPassword();
    }
    if ((payPasswordDialog == null || !payPasswordDialog.isShowing())
        && (code == 502 || code == -1)) {
      visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    } else {
      showToast(message);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads only on the current tab, and only if a payment was started or onPause has already
    // run once, so the first resume after creation does not reload through this path.
    if ((awaitingPayReturn || leftForAnotherScreen) && OrderActivity.currentFlag == flag) {
      ((OrderAction) baseAction).subscribeEvents();
      refreshOrders();
    }
  }

  @Override public void onPause() {
    super.onPause();
    leftForAnotherScreen = true;

    // baseAction is checked because a pause can come before the base class has created it.
    if (baseAction != null) {
      ((OrderAction) baseAction).unsubscribeEvents();
    }
  }
}
