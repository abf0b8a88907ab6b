/*
 * Shows one order, chosen by the "id" intent extra, and runs the actions allowed by that order's
 * status. Each onResume subscribes the action to events and requests the detail. showOrderDetail
 * stores the reply and calls fillOrderInfo, which works out status and fills the views;
 * updateOrderState then sets the button labels. onclixk reads that shared status to choose between
 * paying, confirming receipt, reviewing and opening other screens. All three payment paths open
 * CheckoutSuccessActivity with the same id, orderNo and orderPrice extras: the Alipay result
 * handler on "9000", the WeChat listener's onSuccess, and showPaySuccess for balance payment.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.OrderDetailAction;
import com.selrolin.xzmall.adapter.OrderDetailsShopAdapter;
import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.ui.impl.OrderDetailView;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.selrolin.xzmall.util.Util;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.DynamicTimeFormat;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;
import com.selrolin.xzmall.util.dialog.PayPasswordDialog;
import com.selrolin.xzmall.util.pay.alipay.Alipayer;
import com.selrolin.xzmall.util.pay.wechatpay.PayUtil;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Function:订单详情
 */

public class OrderDetailsActivity extends UserBaseActivity implements OrderDetailView {
    /**
     * Set to the newest instance in onCreate, and back to null when that instance is destroyed.
     */
    public static OrderDetailsActivity instance = null;//静态存储

    /**
     * Pull-to-refresh reloads the detail. onRefresh stops the spinner itself only when offline;
     * otherwise showOrderDetail or onError stops it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    /**
     * Right-hand button. updateOrderState sets its text per status, and onclixk treats it as "pay"
     * in status 1 and as "open product" in every other status.
     */
    @BindView(R.id.tv_order_shop)
    TextView tv_order_shop;//重新购买

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;//订单状态
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;//距离自动关闭
    @BindView(R.id.ll_order_logistics)
    LinearLayout ll_order_logistics;//是否显示物理信息标识(查看物流和全部评价)
    @BindView(R.id.tv_order_after_sale)
    TextView tv_order_after_sale;//用户售后
    @BindView(R.id.tv_order_user_name)
    TextView tv_order_user_name;//用户信息
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;//用户地址

    @BindView(R.id.tv_order_mobile)
    TextView tv_order_mobile;//联系方式
    @BindView(R.id.rv_order_shop)
    RecyclerView rv_order_shop;
    @BindView(R.id.tv_order_combined)
    TextView tv_order_combined;//商品合并金额
    @BindView(R.id.tv_order_freight)
    TextView tv_order_freight;//运费

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;//订单编号
    @BindView(R.id.tv_order_submit_time)
    TextView tv_order_submit_time;//下单时间
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;//支付方式
    @BindView(R.id.tv_order_pay_amount)
    TextView tv_order_pay_amount;//支付金额
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;//支付时间
    @BindView(R.id.tv_order_logistics)
    TextView tv_order_logistics;//查看物流
    /**
     * Left-hand button. It confirms receipt in status 3 and opens the comments page in status 4;
     * in any other status a tap does nothing.
     */
    @BindView(R.id.tv_order_comments)
    TextView tv_order_comments;//全部评价

    /**
     * Hidden for status 1 and shown for status 2. Other statuses leave it as an earlier load or
     * the layout set it.
     */
    @BindView(R.id.ll_payment)
    LinearLayout ll_payment;

    @BindView(R.id.top_view)
    View topView;//沉浸式占位符
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    private Alipayer alipayer;
    private PayUtil payUtil;//微信支付
    /**
     * Created once in init and reused. showPayDialog replaces its listener each time it opens.
     */
    OrderPayDialog orderPayDialog;
    /**
     * A new dialog is built for each confirm-receipt or balance-payment flow, and it stays null
     * until the first one. onError checks it for null, but showPaySuccess and onCancelOrderSuccess
     * dismiss it directly, so they rely on the password flow having created it.
     */
    PayPasswordDialog payPasswordDialog;
    MyCountDownTimer countDownTimer;

    OrderDetailsShopAdapter shopAdapter;//业务商家组合商品列表适配器
    //状态
    int status;
    /**
     * Read from the intent with 0 as the default. It goes with every request and is passed to
     * every screen opened from here.
     */
    int id;//订单ID
    OrderDetailDto orderDetail;
    /**
     * Filled by fillOrderInfo, so a payment that succeeds before the first load passes null here
     * and 0.0 for orderPrice.
     */
    String orderNo;//订单编号 (支付成功使用)
    double orderPrice;//订单价格

    /**
     * Every ((OrderDetailAction) baseAction) cast in this class depends on this returning
     * createAction's OrderDetailAction.
     */
    @Override
    protected BaseAction createBaseAction() {
        return createAction();
    }

    protected OrderDetailAction createAction() {
        return new OrderDetailAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // Uses top_view as the status bar placeholder with dark status bar text, and tags the
        // setup with this screen's name.
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("OrderDetailsActivity").init();
        f_title_tv.setText(getResources().getString(R.string.order_title));//设置标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        OrderFragment.awaitingPayReturn = true;
        //Receive information  接收信息
        id = getIntent().getIntExtra("id", 0);
        //RecyclerView
        shopAdapter = new OrderDetailsShopAdapter(this);
        rv_order_shop.setLayoutManager(new LinearLayoutManager(this));
        rv_order_shop.setAdapter(shopAdapter);
        rv_order_shop.setNestedScrollingEnabled(false);//禁止嵌套滑动
        // The detail is a single object, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);//禁止加载

        payUtil = new PayUtil(this);//微信支付
        // Initialised before loadView sets its response listener; finish() (or onDestroy)
        // unregisters it.
        payUtil.register();//初始化
        // Built once here; showBalancePayment fills it with balance and price before showing it.
        orderPayDialog = new OrderPayDialog(this, R.style.MY_AlertDialog);
        //资源初始化
        loadView();
    }

    @Override
    protected void loadView() {
        super.loadView();
        // Result listener for WeChat payments. On success it sends the same three extras as the
        // Alipay and balance paths; cancel and failure only show a toast.
        payUtil.setOnResponseListener(new PayUtil.OnResponseListener() {
            @Override
            public void onSuccess() {
                showToast(ResUtil.getString(R.string.order_tip_98));//支付成功

                Intent intent = new Intent(context, CheckoutSuccessActivity.class);
                //购买成功的款项数目
                intent.putExtra("id", id);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderPrice", orderPrice);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                showToast(ResUtil.getString(R.string.order_tip_100));//取消支付
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
        //Refresh action
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh is ended at once so the spinner does not hang.
                if (CheckNetwork.checkNetwork2(context)) {
                    ((OrderDetailAction) baseAction).getOrderDetail(id);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.tv_order_number_copy, R.id.tv_order_after_sale, R.id.tv_order_shop, R.id.tv_order_comments, R.id.tv_order_logistics})
    void onclixk(View view) {
        // Each branch below acts on the shared status and id fields, not on what the button
        // currently shows.
        switch (view.getId()) {
            //复制订单号
            case R.id.tv_order_number_copy:
                // Copies whatever the order-number view shows, which fillOrderInfo sets to
                // orderNo.
                Util.copyToClipboard(context, tv_order_number.getText().toString());
                showToast(ResUtil.getString(R.string.order_tip_50));//复制成功
                break;
            //申请售后
            case R.id.tv_order_after_sale:
                Intent intent = new Intent(context, AfterSalesActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            //进入业务商家
            case R.id.tv_order_shop:
                // In status 1 this button pays through Alipay. In every other status it opens the
                // first product's detail page once orderDetail has loaded (a tap before that, or
                // after a failed load, does nothing).
                switch (status) {
                    //待付款
                    case 1:
                        // A new Alipayer is created on each tap, before the request, so
                        // showAlipayPayment has an instance whose results arrive at
                        // mHandlerCallback.
                        alipayer = new Alipayer(this, mHandlerCallback);
                        //请求支付宝支付
                        requestAlipayPay(id);
                        break;
                    default:
                        if (orderDetail == null) break;//详情未加载
                        Intent i = new Intent(context, ShopDetailActivity.class);//商品详情
                        // Uses the first line item's product id; an order with several products
                        // opens only the first.
                        i.putExtra("id", orderDetail.getData().getOrder().getOrderDetailDTOS().get(0).getProductId());
                        startActivity(i);
                        break;
                }
                break;
            //全部评价和余额
            case R.id.tv_order_comments:
                // Only status 3 (confirm receipt) and status 4 (open comments) act; taps in other
                // statuses fall through.
                switch (status) {
                    //已发货
                    case 3:
                        //支付密码对话框
                        payPasswordDialog = new PayPasswordDialog(this, R.style.MY_AlertDialog, ResUtil.getString(R.string.order_tip_104));//请输入支付密码
                        //监听
                        payPasswordDialog.setOnFinishInput(new PayPasswordDialog.OnFinishInput() {
                            @Override
                            public void inputFinish(String password) {
                                // When offline, nothing is sent and the password dialog stays as
                                // it is.
                                if (CheckNetwork.checkNetwork2(context)) {
                                    loadDialog(getString(R.string.main_process));
                                    BalancePaySumbit balancePaySumbit = new BalancePaySumbit();
                                    // Only the MD5 value of the typed password goes into the
                                    // request, together with an order that carries just the id.
                                    balancePaySumbit.setPayPassword(MD5Utils.getMd5Value(password));
                                    BalancePaySumbit.OrderBean orderBean = new BalancePaySumbit.OrderBean();
                                    orderBean.setId(id);
                                    balancePaySumbit.setOrder(orderBean);
                                    //确认收货
                                    ((OrderDetailAction) baseAction).confirmReceipt(balancePaySumbit);
                                }
                            }
                        });
                        payPasswordDialog.show();
                        break;
                    //已完成  确认订单 到全部评价
                    case 4:
                        Intent intent3 = new Intent(context, CommentsActivity.class);
                        intent3.putExtra("id", id);
                        startActivity(intent3);
                        break;
                }
                break;
            //查看物流
            case R.id.tv_order_logistics:
                // Logistics tracking needs only the order id.
                Intent intent2 = new Intent(context, OrderTackingActivity.class);//物流追踪信息
                intent2.putExtra("id", id);
                context.startActivity(intent2);
                break;
        }
    }

    //填充视图信息
    private void fillOrderInfo() {
        //如果订单取消也是显示取消状态,取消之前的详情也不可见
        if (orderDetail.getData().getOrder().getIsCancel() == 0) {
            // A nonzero isCancel overrides the server status. For example, status 2 with isCancel
            // 1 becomes 6, so the screen shows only the cancelled state.
            status = orderDetail.getData().getOrder().getStatus();//状态
        } else status = 6;
        //更新UI
        updateOrderState();
        //订单信息
        OrderDetailDto.DataBean.OrderBean orderBean = orderDetail.getData().getOrder();
        // updateOrderState has already run by this point, because it needs status and not these
        // fields.
        orderNo = orderBean.getOrderNo();//订单编号
        // The amount to pay (goods and freight), shown below as 支付金额; the success screens
        // receive this value.
        orderPrice = orderBean.getPrice();//订单价格
        tv_order_user_name.setText(orderBean.getConsignee());//姓名
        tv_order_address.setText(orderBean.getConsigneeAddress());//地址
        tv_order_mobile.setText(orderBean.getConsigneePhone());//手机

        tv_order_combined.setText("￥" + orderBean.getProductPrice());//金额合计
        tv_order_freight.setText("￥" + orderBean.getLogisticsPrice());//运费
        tv_order_number.setText(orderBean.getOrderNo());//订单编号
        tv_order_submit_time.setText(DynamicTimeFormat.LongToString(orderBean.getCreateTime()));//下单时间

        // Starts with the balance label, so any payMethod other than 1, 2 or 3 (0, for example) is
        // shown as balance.
        String str = ResUtil.getString(R.string.order_tip_79);
        switch (orderBean.getPayMethod()) {
            case 1:
                str = ResUtil.getString(R.string.order_tip_78);//支付宝
                break;
            case 2:
                str = ResUtil.getString(R.string.order_tip_77);//微信
                break;
            case 3:
                str = ResUtil.getString(R.string.order_tip_79);//余额
                break;
        }
        tv_pay_type.setText(str);//支付方式

        tv_order_pay_amount.setText("￥" + orderBean.getPrice());//支付金额
        try {
            // Any exception from formatting the pay time is swallowed. The field keeps its
            // previous text, and the product list below still gets filled.
            tv_order_pay_time.setText(DynamicTimeFormat.LongToString(orderBean.getPayTime()));//支付时间(原始时间)
        } catch (Exception e) {
        }
        //业务商家组合产品
        shopAdapter.setNewData(orderBean.getOrderDetailDTOS());
    }

    //更新订单状态
    private void updateOrderState() {
        // All four labels start empty, so any button a case does not set shows no text. Visibility
        // changes only where a case sets it.
        String Orderstate = "";
        String right = "";
        String left1 = "";
        String left2 = "";
        switch (status) {
            case 1:
                if (countDownTimer != null) countDownTimer.cancel();//销毁定时器
                ll_payment.setVisibility(View.GONE);//隐藏
                Orderstate = ResUtil.getString(R.string.order_tip_7);//待付款
                right = ResUtil.getString(R.string.order_tip_17);//立即付款
                break;
            case 2:
                ll_payment.setVisibility(View.VISIBLE);//显示(付款后重新加载时)
                Orderstate = ResUtil.getString(R.string.order_tip_31);//待发货
                right = ResUtil.getString(R.string.order_tip_16);//商家联系
                tv_order_after_sale.setVisibility(View.VISIBLE);//显示售后
                break;
            case 3:
                Orderstate = ResUtil.getString(R.string.order_tip_32);//已发货
                right = ResUtil.getString(R.string.order_tip_16);//商家联系
                left1 = ResUtil.getString(R.string.order_tip_15);//确认收货
                left2 = ResUtil.getString(R.string.order_tip_4);//查看物流
                ll_order_logistics.setVisibility(View.VISIBLE);//显示物流标识
                tv_order_after_sale.setVisibility(View.VISIBLE);//显示售后
                // The confirm-receipt button is hidden while the order has after-sale set
                // (isAfterSale == 1). For example, status 3 with isAfterSale 1 shows no left
                // button.
                tv_order_comments.setVisibility(orderDetail.getData().getOrder().getIsAfterSale() == 1 ? View.GONE : View.VISIBLE);//显示确认收货
                break;
            case 4:
                Orderstate = ResUtil.getString(R.string.order_tip_10);//已完成
                right = ResUtil.getString(R.string.order_tip_16);//商家联系
                left1 = ResUtil.getString(R.string.order_tip_5);//所有评价
                left2 = ResUtil.getString(R.string.order_tip_4);//查看物流
                ll_order_logistics.setVisibility(View.VISIBLE);//显示物流标识
                tv_order_after_sale.setVisibility(View.GONE);//隐藏售后

                break;
            case 5:
                Orderstate = ResUtil.getString(R.string.order_tip_11);//已评价
                right = ResUtil.getString(R.string.order_tip_16);//商家联系
                // Reviewed orders have no left action, so that button is hidden.
                tv_order_comments.setVisibility(View.GONE);
                left2 = ResUtil.getString(R.string.order_tip_4);//查看物流
                ll_order_logistics.setVisibility(View.VISIBLE);//显示物流标识
                break;
            case 6:
                Orderstate = ResUtil.getString(R.string.order_tip_8);//已取消
                // A cancelled order gets only the state text and the merchant-contact label; no
                // view is shown or hidden.
                right = ResUtil.getString(R.string.order_tip_16);//商家联系
                break;

        }
        tv_order_state.setText(Orderstate);
        tv_order_shop.setText(right);
        tv_order_comments.setText(left1);
        tv_order_logistics.setText(left2);
    }

    //订单详情
    @Override
    public void showOrderDetail(OrderDetailDto orderDetailDto) {
        // Ends both the loading dialog from onResume or onFinish and any pull-to-refresh before
        // filling the views.
        loadDiss();
        refreshLayout.finishRefresh();
        orderDetail = orderDetailDto;//保存订单详情
        //填充订单信息
        fillOrderInfo();
    }

    /**
     * Receives Alipay results as message bundles. It always toasts the tip text and opens the
     * success screen only for status "9000". Returning false lets the Handler's own handleMessage
     * run as well.
     */
    private Handler.Callback mHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String resultStatus = bundle.getString("MSG_KEY_RESULT_STATUS");//支付状态标识
            String tips = bundle.getString("MSG_KEY_TIPS_TEXT");
            showToast(tips);
            //支付处理成功并保存到服务器
            if (TextUtils.equals(resultStatus, "9000")) {
                Intent intent = new Intent(context, CheckoutSuccessActivity.class);
                //购买成功的款项数目
                intent.putExtra("id", id);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderPrice", orderPrice);
                startActivity(intent);
            }
            return false;
        }
    };

    //请求支付宝支付
    public void requestAlipayPay(int id) {
        // When offline, no request is made and no message is shown.
        if (CheckNetwork.checkNetwork2(context)) {
            ((OrderDetailAction) baseAction).requestPayInfo(id);
        }
    }

    //余额支付
    @Override
    public void showBalancePayment(BalacePayDto balacePayDto) {
        loadDiss();
        // Opens the payment chooser with the balance and the order price from the reply.
        showPayDialog(balacePayDto.getData().getBalance(), balacePayDto.getData().getOrderPrice());
    }

    //余额支付成功
    @Override
    public void showPaySuccess(PaySuccessfulDto paySuccessfulDto) {
        loadDiss();
        // Closes the password dialog before moving to the success screen.
        payPasswordDialog.dismiss();//销毁密码框
        Intent intent = new Intent(context, CheckoutSuccessActivity.class);
        //购买成功的款项数目
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderPrice", orderPrice);
        startActivity(intent);
    }

    //完成订单成功
    @Override
    public void onCancelOrderSuccess() {
        // Closes the password dialog, shows a toast and opens the comments page for this order.
        loadDiss();
        payPasswordDialog.dismiss();//销毁密码框
        showToast(ResUtil.getString(R.string.order_tip_88));
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    //错误信息返回
    @Override
    public void onError(String message, int code) {
        loadDiss();
        refreshLayout.finishRefresh();
        // Clears the typed digits so the user can try again; the dialog itself stays open.
        if (payPasswordDialog != null) payPasswordDialog.clearPassword();//清空密码数
        showToast(message);
    }

    //支付排序顺框  第一个查询余额
    private void showPayDialog(double balance, double price) {
        // The listener set below decides which of the three payment requests is sent.
        orderPayDialog.setBalanceAndPrice(balance, price);
        orderPayDialog.setOnClickListener(new OrderPayDialog.OnClickListener() {
            //余额支付
            @Override
            public void onBalancePay() {
                // The password dialog opens only when checkPayPassword allows it.
                if (checkPayPassword(OrderDetailsActivity.this)) {
                    payPasswordDialog = new PayPasswordDialog(OrderDetailsActivity.this, R.style.MY_AlertDialog, ResUtil.getString(R.string.order_tip_79));
                    //监听
                    payPasswordDialog.setOnFinishInput(new PayPasswordDialog.OnFinishInput() {
                        @Override
                        public void inputFinish(String password) {
                            // This is the same hashed-password request as confirm receipt, but it
                            // goes to balancePay.
                            if (CheckNetwork.checkNetwork2(context)) {
                                loadDialog(getString(R.string.main_process));
                                BalancePaySumbit balancePaySumbit = new BalancePaySumbit();
                                balancePaySumbit.setPayPassword(MD5Utils.getMd5Value(password));
                                BalancePaySumbit.OrderBean orderBean = new BalancePaySumbit.OrderBean();
                                orderBean.setId(id);
                                balancePaySumbit.setOrder(orderBean);
                                //余额支付
                                ((OrderDetailAction) baseAction).balancePay(balancePaySumbit);
                            }
                        }
                    });
                    payPasswordDialog.show();
                }

            }

            //微信支付
            @Override
            public void onWechatPay() {
                //检查微信是否存在
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.wechat_login));//未安装微信
                    return;
                }
                if (CheckNetwork.checkNetwork2(context)) {
                    ((OrderDetailAction) baseAction).requestWechatPay(id);
                }
            }

            //支付宝支付
            @Override
            public void onAlipayPay() {
                // Sent only when online; nothing happens offline.
                if (CheckNetwork.checkNetwork2(context)) {
                    ((OrderDetailAction) baseAction).requestAlipay(id);
                }
            }
        });
        orderPayDialog.show();
    }

    //请求支付宝支付
    @Override
    public void showAlipayPayment(AlipayDto alipayDto) {
        loadDiss();
        // When the reply has no data, nothing is paid and no message is shown.
        if (alipayDto.getData() != null) {
            alipayer.pay(alipayDto.getData().getResponse());
        }
    }

    //请求微信支付
    @Override
    public void showWechatPayment(WechatDto wechatDto) {
        loadDiss();
        // The mchId, nonce, timestamp, prepay id and sign all come from the server reply.
        WechatDto.DataBean dataBean = wechatDto.getData();
        //开始微信支付  需要交易订号
        payUtil.wechatPay(dataBean.getResponse().getMchId(), "YOUR_WECHAT_APP_ID", dataBean.getResponse().getNonceStr(),
                dataBean.getResponse().getTimestamp(), dataBean.getResponse().getPrepayId(), dataBean.getResponse().getSign());
    }

    /**
     * Countdown for the auto-close time. onTick writes the remaining time into tv_order_time, and
     * onFinish reloads the detail so the status can change. It reaches the screen through its
     * activity field.
     */
    class MyCountDownTimer extends CountDownTimer {
        OrderDetailsActivity activity;

        protected MyCountDownTimer() {
            super(0, 0);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            activity.tv_order_time.setText("剩" + DynamicTimeFormat.chargeSecondsToNowTime(millisUntilFinished));
        }

        //计时完成触发
        @Override
        public void onFinish() {
            // Cancels the stored timer before the reload starts.
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();

            }
            //自动刷新状态
            if (CheckNetwork.checkNetwork2(activity.context)) {
                // The loading dialog is dismissed by showOrderDetail or onError.
                activity.loadDialog(ResUtil.getString(R.string.main_process));
                ((OrderDetailAction) activity.baseAction).getOrderDetail(activity.id);
            }
        }
    }

    @Override
    protected void onResume() {
        // The detail is requested on every resume, so returning from a payment or comments screen
        // shows the current status.
        super.onResume();
        ((OrderDetailAction) baseAction).subscribeEvents();
        if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((OrderDetailAction) baseAction).getOrderDetail(id);
        }
    }

    @Override
    protected void onPause() {
        // Unsubscribes here to pair with the subscribe in onResume.
        super.onPause();
        ((OrderDetailAction) baseAction).unsubscribeEvents();
    }

    @Override
    public void finish() {
        // Stops the timer and unregisters WeChat on finish.
        super.finish();
        // Cleanup is in finish(); onDestroy unregisters WeChat too when the system destroys the
        // screen without finish.
        if (countDownTimer != null) countDownTimer.cancel();//销毁定时器
        if (payUtil != null) payUtil.unregister();//反注册微信
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older screen does not wipe a newer one.
        if (instance == this) instance = null;
        // Skips the unregister when finishing, because finish has already done it.
        if (!isFinishing() && payUtil != null) payUtil.unregister();//反注册微信
    }
}
