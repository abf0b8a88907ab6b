/*
 * Takes a list of cart lines to a paid order. init turns the serialized lines from the intent into
 * a request, and its reply, showConfirmOrder, fills the goods list, prices, freight and default
 * address. Submit copies the chosen address into confirmInfo and, after the checks in
 * checkAndSubmit, asks the ConfirmOrderAction to create the order. showOrderInfo stores the new
 * order's id, number and price and requests the payment info that opens the pay dialog. Balance,
 * WeChat and Alipay payments each return through the action or a pay helper, and the static
 * Constanst.orderCreated flag makes a resumed screen reload the confirmation once an order exists.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ConfirmOrderAction;
import com.selrolin.xzmall.adapter.ComfirmAdapter;
import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.ConfimOrderDto;
import com.selrolin.xzmall.model.ConfimOrderInfoDto;
import com.selrolin.xzmall.model.ConsigneeInfoListDto;
import com.selrolin.xzmall.model.OrderInfo;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.selrolin.xzmall.ui.impl.OrderShopView;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.ui.mine.setting.AddressActivity;
import com.selrolin.xzmall.util.Constanst;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.dialog.LackIntegralDialog;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;
import com.selrolin.xzmall.util.dialog.PayPasswordDialog;
import com.selrolin.xzmall.util.pay.alipay.Alipayer;
import com.selrolin.xzmall.util.pay.wechatpay.PayUtil;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class OrderConfirmActivity extends UserBaseActivity implements OrderShopView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_order_confirm_name)
    TextView tvOrderConfirmName;
    @BindView(R.id.tv_order_confirm_phone)
    TextView tvOrderConfirmPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_message_delete)
    ImageView ivMessageDelete;
    @BindView(R.id.tv_order_shop_number)
    TextView tvOrderShopNumber;
    @BindView(R.id.tv_order_shop_price)
    TextView tvOrderShopPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_order_combined)
    TextView tvOrderCombined;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R.id.rv_order_confirm_shop)
    RecyclerView rvOrderConfirmShop;

    /**
     * Created once in init and reused; showPayDialog resets its balance, price and listener on
     * each call.
     */
    OrderPayDialog payDialog;

    /**
     * Shows the confirmed lines from showConfirmOrder; setNewData replaces its whole list.
     */
    ComfirmAdapter shopAdapter;

    private boolean isRequesting = false;

    /**
     * Lines read from the "orderInfo" extra. The same list is sent again on every reload, and its
     * first entry decides the price layout.
     */
    List<OrderInforDto> orderInfos;

    private Alipayer alipayer;
    private PayUtil payUtil;

    /**
     * Copied from the first line in showConfirmOrder. The values 1, 2 and 3 pick how prices are
     * shown, and 2 also skips the points check in checkAndSubmit.
     */
    private int isPoint;
    /**
     * id, orderNo and orderPrice are zero or null until showOrderInfo sets them. The three payment
     * requests and the success screen all read them, so paying needs an order to have been created
     * first.
     */
    int id;
    String orderNo;
    double orderPrice;
    /**
     * Built anew on each balance tap and null before the first one; onError clears its input and
     * showPaySuccess dismisses it.
     */
    PayPasswordDialog passwordDialog;
    /**
     * The order's points total from the server, cut to an int. checkAndSubmit compares it with the
     * stored points.
     */
    int orderPoint;
    /**
     * Set either by the address picker result or by the server's default address. While it is
     * null, submit only shows a toast.
     */
    ConsigneeInfoListDto.DataBean.ResultBean address;
    /**
     * The create-order request. Its details are built once in init, and its consignee fields are
     * overwritten on each submit.
     */
    ConfimOrderInfoDto confirmInfo;

    /**
     * Cash amount from the confirmation reply. It is shown in the combined total for every price
     * layout.
     */
    private double total;

    @Override
    protected BaseAction createBaseAction() {
        // Every ((ConfirmOrderAction) baseAction) cast in this class relies on the action made
        // here being a ConfirmOrderAction.
        return createConfirmAction();
    }

    protected ConfirmOrderAction createConfirmAction() {
        return new ConfirmOrderAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }


    @Override
    protected void initView() {
        super.initView();
        MineFragment.needRefresh = true;
        LinearLayoutManager manager = new FastScrollLinearLayoutManager(context);
        shopAdapter = new ComfirmAdapter(context);
        rvOrderConfirmShop.setLayoutManager(manager);
        rvOrderConfirmShop.setAdapter(shopAdapter);
        // payUtil is created in init, so it must already exist when this runs. This listener
        // receives the WeChat pay result.
        payUtil.setOnResponseListener(new PayUtil.OnResponseListener() {
            @Override
            public void onSuccess() {
                L.e("lgh-wechat", "onSuccess ");
                showToast(ResUtil.getString(R.string.order_tip_98));
                // A WeChat success takes the same route to the success page as an Alipay success.
                jumpToSuccess();
            }

            @Override
            public void onCancel() {
                L.e("lgh-wechat", "onCancel ");
                showToast(ResUtil.getString(R.string.order_tip_100));
            }

            @Override
            public void onFailure(String message) {
                L.e("lgh-wechat", "onFail =  " + message);
                showToast(message);
            }
        });
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("OrderConfirmActivity").init();

        fTitleTv.setText(getResources().getString(R.string.order_tip_74));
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
        // Unchecked cast: the extra must hold a List of OrderInforDto.
        orderInfos = (List<OrderInforDto>) getIntent().getSerializableExtra("orderInfo");
        loadConfirmOrder(orderInfos);
        alipayer = new Alipayer(this, mHandlerCallback);
        payUtil = new PayUtil(this);
        payUtil.register();
        confirmInfo = new ConfimOrderInfoDto();
        List<ConfimOrderInfoDto.DetailsBean> detailsBeans = new ArrayList<ConfimOrderInfoDto.DetailsBean>();
        for (OrderInforDto details : orderInfos) {
            ConfimOrderInfoDto.DetailsBean detailsBean = new ConfimOrderInfoDto.DetailsBean();
            detailsBean.setId(details.getId());
            detailsBean.setNumber(details.getNumber());
            detailsBeans.add(detailsBean);

        }
        confirmInfo.setDetails(detailsBeans);

        payDialog = new OrderPayDialog(this, R.style.MY_AlertDialog);
    }

    /**
     * Each of the four views acts only when IsFastClick.isFastClick returns true.
     */
    @OnClick({R.id.rl_address, R.id.tv_no_address, R.id.tv_order_submit, R.id.iv_message_delete})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.tv_no_address:
                if (IsFastClick.isFastClick()) {
                    Intent intent = new Intent(context, AddressActivity.class);
                    intent.putExtra("type", 1);
                    // Type 1 and request code 200 are what onActivityResult matches to read the
                    // picked address.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.tv_order_submit:
                if (IsFastClick.isFastClick()) {
                    if (address == null) {
                        showToast(ResUtil.getString(R.string.order_tip_86));
                        return;
                    }
                    // The address fields are copied on every tap, so the latest selection is the
                    // one sent.
                    confirmInfo.setConsignee(address.getConsignee());
                    confirmInfo.setConsigneeAddress(address.getConsigneeAddress());
                    confirmInfo.setConsigneePhone(address.getConsigneePhone());
                    submitOrder(confirmInfo);
                }
                break;
            case R.id.iv_message_delete:
                if (IsFastClick.isFastClick())
                    etMessage.getText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns null data, and the current address is kept.
        if (data == null) return;
        if (requestCode == 200) {
            address = (ConsigneeInfoListDto.DataBean.ResultBean) data.getSerializableExtra("ResultBean");
            if (address != null) {
                showAddress();
            }
        }
    }

    public void jumpToSuccess() {
        Intent intent = new Intent(context, CheckoutSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderPrice", orderPrice);
        startActivity(intent);
        // Finishing 2000 ms later lets the success activity open over this one before it closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * 显示支付方式Dialog
     */
    private void showPayDialog(double balance, double price) {
        // The listener methods read the id field when they are called, so they use the order
        // created most recently.
        payDialog.setBalanceAndPrice(balance, price);
        payDialog.setOnClickListener(new OrderPayDialog.OnClickListener() {
            @Override
            public void onBalancePay() {
                if (!IsFastClick.isFastClick())
                    return;
                // A false result stops the balance path before the pay dialog is dismissed.
                if (!checkPayPassword(OrderConfirmActivity.this)) {
                    return;
                }
                payDialog.dismiss();

                passwordDialog = new PayPasswordDialog(OrderConfirmActivity.this, R.style.MY_AlertDialog, ResUtil.getString(R.string.order_tip_79));
                passwordDialog.setOnFinishInput(new PayPasswordDialog.OnFinishInput() {
                    @Override
                    public void inputFinish(String password) {
                        if (CheckNetwork.checkNetwork2(context)) {
                            loadDialog(getString(R.string.main_process));
                            BalancePaySumbit balancePaySumbit = new BalancePaySumbit();
                            // Only the password's MD5 value is sent. The reply comes back through
                            // showPaySuccess or onError.
                            balancePaySumbit.setPayPassword(MD5Utils.getMd5Value(password));
                            BalancePaySumbit.OrderBean orderBean = new BalancePaySumbit.OrderBean();
                            orderBean.setId(id);
                            balancePaySumbit.setOrder(orderBean);
                            ((ConfirmOrderAction) baseAction).payByBalance(balancePaySumbit);
                        }
                    }
                });
                passwordDialog.show();
            }

            @Override
            public void onWechatPay() {
                if (!IsFastClick.isFastClick())
                    return;
                // Without the WeChat app the user gets only a toast and no request is made.
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.wechat_login));
                } else {
                    if (CheckNetwork.checkNetwork2(context)) {
                        loadDialog(getString(R.string.main_process));
                        ((ConfirmOrderAction) baseAction).payByWechat(id);
                    }
                }
            }

            @Override
            public void onAlipayPay() {
                // Unlike WeChat, Alipay has no installed-app check before the request.
                if (IsFastClick.isFastClick()) {
                    if (CheckNetwork.checkNetwork2(context)) {
                        loadDialog(getString(R.string.main_process));
                        ((ConfirmOrderAction) baseAction).payByAlipay(id);
                    }
                }
            }
        });
        payDialog.show();
    }

    @Override
    public void showConfirmOrder(ConfimOrderDto bean) {
        isRequesting = false;
        loadDiss();
        try {
            ConfimOrderDto.DataBean data = bean.getData();
            if (data != null) {
                List<ConfimOrderDto.DataBean.ContentsBean> contents = data.getContents();
                // An empty list leaves the adapter's earlier rows in place.
                if (contents.size() > 0) {
                    shopAdapter.setNewData(contents);
                    L.e("lsh", "OrderConfirmActivity-getOrderSuccess->" + contents.toString());
                }
                isPoint = orderInfos.get(0).getIsPoint();
                // The cast drops any fraction, so 120.7 points becomes 120.
                orderPoint = (int) data.getProductPoint();

                String price = formatPrice(data.getProductPrice());

                total = data.getTotal();


                String pointLabel = context.getString(R.string.mine_tab_3);

                // For example, 120 points with ￥29.90 to pay in cash (the lines' cash plus the
                // freight) gives "120" + label + "+￥" + the formatted cash. The span below styles
                // the two characters "+￥".
                String text = (int) data.getProductPoint() + pointLabel + "+￥" + formatPrice(total);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.style0), text.indexOf("+"), text.indexOf("+") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 1 shows points only as the item price; 2 shows cash only in both views; 3 shows
                // cash plus points. For any other value both price views keep their earlier text.
                switch (isPoint) {
                    case 1:
                        price = orderPoint + pointLabel;
                        tvOrderCombined.setText(spannableString);
                        tvOrderShopPrice.setText(price);
                        break;
                    case 2:
                        // total is joined as a raw double, not through formatPrice, so 29.9 shows
                        // as "￥29.9". The span covers only the "￥" at index 0.
                        String str1 = "￥" + total;
                        SpannableString spannable1 = new SpannableString(str1);
                        spannable1.setSpan(new TextAppearanceSpan(context, R.style.style0), str1.indexOf("￥"), str1.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrderCombined.setText(spannable1);
                        str1 = "￥" + price;
                        spannable1 = new SpannableString(str1);
                        spannable1.setSpan(new TextAppearanceSpan(context, R.style.style0), str1.indexOf("￥"), str1.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrderShopPrice.setText(spannable1);
                        break;
                    case 3:
                        tvOrderCombined.setText(spannableString);
                        // For example, "19.90" with 120 points gives "19.90+120" followed by the
                        // label.
                        price = price + "+" + orderPoint + pointLabel;
                        tvOrderShopPrice.setText(price);
                        break;
                }
                tvOrderFreight.setText("" + formatPrice(data.getLogisticePrice()));
                tvOrderShopNumber.setText(FormatUtils.format(R.string.pay_txt_tip_6, "" + data.getProductCount()));
                if (data.getDefaultAddress() != null) {
                    // The default address is stored in preferences only when no consignee is saved
                    // yet.
                    if (MySp.getConsignee(context) == null) {
                        MySp.setConsignee(context, data.getDefaultAddress().getConsignee());
                        MySp.setConsigneeAddress(context, data.getDefaultAddress().getConsigneeAddress());
                        MySp.setConsigneePhone(context, data.getDefaultAddress().getConsigneePhone());
                    }

                    // Every reply that carries a default address replaces the current selection,
                    // including one the user picked before a reload.
                    address = new ConsigneeInfoListDto.DataBean.ResultBean();
                    address.setConsignee(data.getDefaultAddress().getConsignee());
                    address.setConsigneeAddress(data.getDefaultAddress().getConsigneeAddress());
                    address.setConsigneePhone(data.getDefaultAddress().getConsigneePhone());
                    showAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("lgh", e.toString());
        }

    }

    /**
     * 显示地址信息
     */
    private void showAddress() {
        // The name and phone set here are the texts that checkAndSubmit requires to be non-empty.
        tvNoAddress.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        tvOrderConfirmName.setText(address.getConsignee());
        tvOrderConfirmPhone.setText(address.getConsigneePhone());
        tvOrderAddress.setText(address.getConsigneeAddress());
    }

    private String formatPrice(double price) {
        return PriceUtils.formatPrice(price);
    }

    public void loadConfirmOrder(List<OrderInforDto> confirmOrderDtos) {
        // Without network no request is sent, and showConfirmOrder is not called.
        if (CheckNetwork.checkNetwork2(context)) {
            isRequesting = true;
            ((ConfirmOrderAction) baseAction).getOrderInfo(confirmOrderDtos);
        }
    }

    public void submitOrder(ConfimOrderInfoDto dto) {
        checkAndSubmit(dto);

    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Only the first entry of the returned data is used for payment.
        L.e("lgh", "id = " + orderInfo.getData().get(0).getId());
        // Raises the flag so that onResume reloads the confirmation when the user comes back.
        Constanst.orderCreated = true;
        id = orderInfo.getData().get(0).getId();
        orderNo = orderInfo.getData().get(0).getOrderNo();
        orderPrice = orderInfo.getData().get(0).getPrice();
        // The reply is handled in showBalancePayment, which opens the pay dialog.
        requestPayInfo(orderInfo.getData().get(0).getId());
    }

    /************** 支付方式 ***************/

    /**
     * 请求支付方式
     */
    public void requestPayInfo(int id) {
        if (CheckNetwork.checkNetwork2(context)) {
            ((ConfirmOrderAction) baseAction).getPayOrder(id);
        }
    }

    /**
     * 余额支付
     */
    @Override
    public void showBalancePayment(BalacePayDto balacePayDto) {
        loadDiss();
        // The dialog gets the account balance and the price as the server reports them.
        showPayDialog(balacePayDto.getData().getBalance(), balacePayDto.getData().getOrderPrice());
    }

    @Override
    public void showPaySuccess(PaySuccessfulDto paySuccessfulDto) {
        loadDiss();
        // passwordDialog is non-null only if the balance path has been used.
        if (passwordDialog != null) passwordDialog.dismiss();
        //跳转到支付成功页面
        Intent intent = new Intent(context, CheckoutSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderPrice", orderPrice);
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * 支付宝支付
     */
    @Override
    public void showAlipayPayment(AlipayDto alipayDto) {
        loadDiss();
        // With null data the loading dialog just closes and nothing is paid.
        if (alipayDto.getData() != null) {
            alipayer.pay(alipayDto.getData().getResponse());
        }
    }

    /**
     * 微信支付
     */
    @Override
    public void showWechatPayment(WechatDto wechatDto) {
        loadDiss();
        WechatDto.DataBean dataBean = wechatDto.getData();
        // The result is delivered to the listener set in initView.
        payUtil.wechatPay(dataBean.getResponse().getMchId(), "YOUR_WECHAT_APP_ID", dataBean.getResponse().getNonceStr(),
                dataBean.getResponse().getTimestamp(), dataBean.getResponse().getPrepayId(), dataBean.getResponse().getSign());
    }


    @Override
    public void onError(String message, int code) {
        loadDiss();
        // The password input is cleared so the user can type it again after a failed request.
        if (passwordDialog != null) passwordDialog.clearPassword();
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ConfirmOrderAction) baseAction).subscribeEvents();
        // The flag is cleared before reloading, so each created order causes one reload.
        if (Constanst.orderCreated) {
            Constanst.orderCreated = false;
            loadConfirmOrder(orderInfos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ConfirmOrderAction) baseAction).unsubscribeEvents();
    }

    @Override
    public void finish() {
        super.finish();
        //隐藏软键盘
        hideInput();
        // The null check covers a finish that happens before init creates payUtil.
        if (payUtil != null) {
            payUtil.unregister();
        }
    }

    /**
     * Receives the Alipay result from Alipayer, which init creates with this callback. The tip
     * text is shown in every case, and only the status string "9000" goes on to the success page.
     */
    private Handler.Callback mHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            String resultStatus = data.getString("MSG_KEY_RESULT_STATUS");
            String tips = data.getString("MSG_KEY_TIPS_TEXT");
            showToast(tips);


            if (TextUtils.equals(resultStatus, "9000")) {
                jumpToSuccess();
            }
            return false;
        }
    };

    /**
     * 提交前检测
     *
     * @param dto 提交订单参数
     */
    private void checkAndSubmit(ConfimOrderInfoDto dto) {

        // These texts are filled only by showAddress.
        if (TextUtils.isEmpty(tvOrderConfirmName.getText().toString()) || TextUtils.isEmpty(tvOrderConfirmPhone.getText().toString())) {
            showToast(ResUtil.getString(R.string.order_tip_73));
            return;
        }

        // Unless isPoint is 2, the stored points must cover the order. For example, 80 stored
        // points against an orderPoint of 120 opens LackIntegralDialog and sends nothing.
        if (isPoint != 2 && MySp.getPoint(context) < orderPoint) {
            LackIntegralDialog lackIntegralDialog = new LackIntegralDialog(OrderConfirmActivity.this, R.style.MY_AlertDialog);
            lackIntegralDialog.show();
            return;
        }

        if (CheckNetwork.checkNetwork2(context)) {
            // The order creation is answered by showOrderInfo, or by onError, which hides this
            // loading dialog.
            loadDialog(ResUtil.getString(R.string.main_process));

            ((ConfirmOrderAction) baseAction).submitOrder(dto);

        }
    }


}
