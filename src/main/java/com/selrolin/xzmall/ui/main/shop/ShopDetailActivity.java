/*
 * Shows one product: init reads the product id from the intent and asks ShopDetailAction for the
 * details and the comments, which come back through the ShopDetailView callbacks showShopDetails,
 * showComments and the error methods. showShopDetails binds the banner, the price text and the
 * rich-text description, then builds the attribute groups and stock map that ProductSkuDialog
 * works on. Confirming the dialog in buy mode sends a one-item order list to OrderConfirmActivity.
 * Favourite, comments, cart, contact and buy taps first check login; share taps open a dialog for
 * WeChat, Moments, Weibo and QQ. The action's event subscription is held only between onResume and
 * onPause.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ShopDetailAction;
import com.selrolin.xzmall.adapter.UserEvaluateAdapter;
import com.selrolin.xzmall.adapter.sku.SkuAdapter;
import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.model.ShopDetailsDto;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.selrolin.xzmall.ui.impl.ShopDetailView;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.mine.order.OrderConfirmActivity;
import com.selrolin.xzmall.ui.mine.setting.ContactUsActivity;
import com.selrolin.xzmall.util.Constanst;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.share.QQshareUtil;
import com.selrolin.xzmall.util.share.ShareMicroblogUtil;
import com.selrolin.xzmall.util.share.ShareUtil;
import com.selrolin.xzmall.util.sku.BaseSkuModel;
import com.selrolin.xzmall.util.sku.ItemClickListener;
import com.selrolin.xzmall.util.sku.ProductModel;
import com.selrolin.xzmall.util.sku.ProductSkuDialog;
import com.selrolin.xzmall.util.sku.SkuUtil;
import com.selrolin.xzmall.util.sku.UiData;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.cusview.richtxtview.BaseClickCallback;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.lgc.garylianglib.util.data.DensityUtil;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.share.WbShareCallback;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the ShopDetailView callbacks, it is the listener of its own SKU dialog, so onConfirm,
 * onSkuSelected and cancel are called from ProductSkuDialog.
 */
public class ShopDetailActivity extends UserBaseActivity implements ShopDetailView, ProductSkuDialog.OnItemClickListener {

    public static ShopDetailActivity instance = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.ll_collection_call)
    LinearLayout llCollectionCall;
    @BindView(R.id.select_tv)
    TextView selectTv;

    @BindView(R.id.ll_service_call)
    LinearLayout llServiceCall;

    @BindView(R.id.ll_shop_call)
    LinearLayout llShopCall;

    @BindView(R.id.banner_detail)
    BGABanner bannerDetail;

    @BindView(R.id.banner_count_tv)
    TextView bannerCountTv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;

    @BindView(R.id.current_price_tv)
    TextView currentPriceTv;

    @BindView(R.id.express_tv)
    TextView expressTv;

    @BindView(R.id.shop_specification_rl)
    RelativeLayout shopSpecificationRl;

    @BindView(R.id.specification_tv)
    TextView specificationTv;

    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;

    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;

    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;

    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerViewEvaluate;

    @BindView(R.id.evalute_rl)
    RelativeLayout evaluteRl;

    @BindView(R.id.evalute_tv)
    TextView evaluteTv;

    @BindView(R.id.xRichText)
    XRichText xRichText;

    @BindView(R.id.seckill_ll)
    LinearLayout seckillLl;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;

    @BindView(R.id.tv_share_car)
    TextView tvShareCar;

    @BindView(R.id.share_tv)
    TextView shareTv;

    ShareUtil shareUtil;
    QQshareUtil qqShareUtil;

    private ShareMicroblogUtil shareMicroblogUtil;

    @BindView(R.id.shop_car_tv)
    TextView shopCarTv;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_shop_buy)
    TextView tvShopBuy;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.detail_bottom_ll)
    LinearLayout detailBottomLl;

    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    @BindView(R.id.chose_rl_loading_music)
    RelativeLayout choseRlLoadingMusic;

    UserEvaluateAdapter evaluateAdapter;

    @BindView(R.id.chose_progress_bar)
    ProgressBar choseProgressBar;

    Banner bannerAdapter;
    /**
     * Product id from the intent extra "id", 0 when absent; it is used for the detail and comment
     * requests, favourites, the comments page and the share link.
     */
    int id;

    private boolean isFavoriteProduct = false;
    /**
     * Last SKU id string handed back by the dialog's confirm; onConfirm matches it against
     * SkusBean.getSkuId() to find the numeric id.
     */
    private String selectedSku = "";
    private int buyNum = 0;

    Bitmap shareBitmap = null;

    /**
     * Base of the shared link; each share appends the product id to it.
     */
    private String url = "http://mall.example/share/product_detail.html?id=";

    /**
     * Never changed in this class, so only page 1 of the comments is requested.
     */
    private int pageNo = 1;
    /**
     * Same list as skus once bindSkuData has run with a non-empty SKU list; onConfirm searches it
     * for the numeric SKU id.
     */
    List<ShopDetailsDto.DataBean.ProductBean.SkusBean> skuList = new ArrayList<>();
    ShopDetailsDto.DataBean.ProductBean productBean = new ShopDetailsDto.DataBean.ProductBean();

    /**
     * Product type from bindProductInfo; type 3 opens the SKU dialog in non-buy mode.
     */
    private int type;
    /**
     * Pixel size of the last rich-text image resized in onFix.
     */
    private int width;
    private int height;

    @Override
    protected BaseAction createBaseAction() {
        // The base class keeps what this returns as baseAction, which the rest of the class casts
        // to ShopDetailAction.
        return createAction();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static reference to the latest instance, cleared when it is destroyed. The activity
        // stack holds only a weak reference, so the stack itself does not keep the activity alive.
        instance = this;
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        setupActivity();
        loadView();
    }

    protected ShopDetailAction createAction() {
        return new ShopDetailAction(this);
    }

    @Override
    protected void init() {
        super.init();
        // Share helpers are built here, before any share tap; the ShareUtil registration is undone
        // in releaseResources from onDestroy.
        shareUtil = new ShareUtil(this);
        shareUtil.register();

        shareMicroblogUtil = new ShareMicroblogUtil(getApplicationContext(), this);
        qqShareUtil = new QQshareUtil(getApplicationContext(), this);

        context = getApplicationContext();
        // A missing extra gives 0, which is still sent to both requests below.
        id = getIntent().getIntExtra("id", 0);

        // Empty placeholders so showSkuDialog and the rest have objects before the details arrive;
        // bindSkuData replaces them when there are SKUs.
        uiData = new UiData();
        productModel = new ProductModel();
        // Created before the detail request returns, since initBanner hands it to the banner view.
        bannerAdapter = new Banner();

        ((ShopDetailAction) baseAction).getShopDetail(id);

        // A separate request from the details; its result is handled by showComments on its own.
        loadComments(id);

        //原价加中划线
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.e("lsh", "onNewIntent");
        // The result of a Weibo share comes back as a new intent; the SDK handler reads it and
        // calls one of the three callbacks, each of which only logs and shows a toast.
        shareMicroblogUtil.wbShareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                L.e("lsh", "分享成功");
                //分享微博成功的时候
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_success));
            }

            @Override
            public void onWbShareCancel() {
                L.e("lsh", "取消分享");
                //分享微博失败或者取消的时候
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_canceled));
            }

            @Override
            public void onWbShareFail() {
                L.e("lsh", "失败");
                //分享微博失败或者取消的时候
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_failed));
            }
        });
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // top_view stands in for the status bar and the status-bar text is dark; the tag names
        // this activity's bar setup.
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true)
                .addTag("ShopDetailActivity").init();

        //商品详情
        fTitleTv.setText(getResources().getString(R.string.shop_tab_10));
        fTitleTv.setTextColor(getResources().getColor(R.color.textcolor_1));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        evaluateAdapter = new UserEvaluateAdapter(this);
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(this));
        // Lets the comment list scroll with the surrounding NestedScrollView instead of scrolling
        // on its own.
        recyclerViewEvaluate.setNestedScrollingEnabled(false);
        recyclerViewEvaluate.setAdapter(evaluateAdapter);
    }

    @Override
    protected void loadView() {
        super.loadView();
    }

    /**
     * 方法描述：判断某一应用是否安装
     *
     * @param packageName 包名
     */
    private boolean isPackageInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // catch leaves packageInfo null, so the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    public void showShareDialog() {
        // Only the WeChat and Moments paths go through shareWithCover and ShareUtil (passing 2 and
        // 1); Weibo checks its package first and QQ is called with no install check.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onShareWechat() {
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.main_pay_tip_4));
                } else {
                    L.e("lgh", "shareOne");
                    shareWithCover(2);
                }
            }

            @Override
            public void onShareMoments() {
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.main_pay_tip_4));
                } else {
                    shareWithCover(1);
                }
            }

            @Override
            public void onShareWeibo() {
                if (isPackageInstalled("com.sina.weibo")) {
                    shareMicroblogUtil.shareToWeibo(true, true, "", shareCover(), url + id, false);
                } else {
                    showToast(ResUtil.getString(R.string.main_pay_tip_11));
                }
            }


            @Override
            public void onShareQq() {
                qqShareUtil.shareToQQ("11111111", url + id, shareCover(), false);
            }
        });

        // Resets the click time that IsFastClick keeps, so the fast-click check on the next share
        // tap does not count the tap that opened this dialog.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                IsFastClick.lastClickTime = 0;
            }
        });
        shareDialog.show();
        // Sizes the dialog's window after it is shown, taking the whole display.
        setFullScreenDialog(shareDialog);

        // Set again on each dialog open, replacing the previous listener; it reports the result of
        // the WeChat and Moments shares with a toast.
        shareUtil.setOnResponseListener(new ShareUtil.OnResponseListener() {
            @Override
            public void onSuccess() {
                showToast(ResUtil.getString(R.string.main_tip_11));
                if (CheckNetwork.checkNetwork2(ShopDetailActivity.this)) {
                }
            }

            @Override
            public void onCancel() {
                showToast(ResUtil.getString(R.string.main_tip_13));
            }

            @Override
            public void onFail(String errorMessage) {
                showToast(ResUtil.getString(R.string.main_tip_12));
            }
        });
    }

    /**
     * Makes the dialog close on an outside touch and sets its window to the default display's full
     * pixel width and height.
     */
    public void setFullScreenDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);//点击其他区域关闭弹窗
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height = d.getHeight();
        dialog.getWindow().setAttributes(p);
    }

    /**
     * The product's cover for a share, or null while its details have not been bound: the link
     * alone is shared then, and WeChat gets the logo as when a cover fails to load.
     */
    private String shareCover() {
        return shopDetail == null ? null : shopDetail.getProduct().getCoverImage();
    }

    /**
     * 获取远程封面图片
     *
     * @param shareType 分享类型
     */
    private void shareWithCover(int shareType) {
        // Glide loads the cover as a bitmap. On failure the logo is shared instead; on success the
        // listener returns false so Glide still delivers the bitmap to the SimpleTarget below,
        // which shares it. Both paths pass the cover URL along with the link.
        String coverUrl = shareCover();
        // 获取远程封面图片
        Glide.with(this).asBitmap().load(coverUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                L.e("lgc", "onLoadFailed..");
                // 分享
                shareUtil.share(shareType, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), url + id, coverUrl, false);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource
                    dataSource, boolean isFirstResource) {
                L.e("lgc", "onResourceReady..");
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                L.e("lgc", "SimpleTarget onResourceReady..");
                // 分享
                shareUtil.share(shareType, resource, url + id, coverUrl, false);
            }
        });
    }

    /**
     * 规格数据状态
     */
    UiData uiData;
    /**
     * Set by bindSkuData before its empty-SKU check, so once details are bound it is non-null even
     * for a product without SKUs; shareCover relies on this.
     */
    ShopDetailsDto.DataBean shopDetail;
    /**
     * Holds the attribute groups and the stock map keyed by SKU id with ';' between member ids.
     */
    private ProductModel productModel;
    /**
     * Empty until bindSkuData runs; showSkuDialog treats an empty list as no specifications.
     */
    List<ShopDetailsDto.DataBean.ProductBean.SkusBean> skus = new ArrayList<>();

    /**
     * 绑定商品规格数据
     */
    private void bindSkuData(ShopDetailsDto.DataBean dataBean) {
        // Assigned first, whatever the SKU list holds; with no SKUs the method stops here and
        // uiData and productModel keep their earlier contents.
        shopDetail = dataBean;
        skus = shopDetail.getProduct().getSkus();

        //存储商品数据;
        if (!skus.isEmpty()) {
            // Fresh objects on each call, so a second bind does not add groups on top of the old
            // ones; any dialog cached in the old uiData is dropped with it.
            uiData = new UiData();
            productModel = new ProductModel();

            BaseSkuModel baseSkuModel = new BaseSkuModel();
            //默认显示第一个值
            ShopDetailsDto.DataBean.ProductBean.SkusBean skusBean = skus.get(0);
            // The base model shows the first SKU's price until the user picks one.
            double price = skusBean.getPrice();
            baseSkuModel.setPrice(price);

            baseSkuModel.setIsPoint(dataBean.getProduct().getIsPoint());
            List<ShopDetailsDto.DataBean.SaleAttributesBean> attributesBeans = dataBean.getSaleAttributes();
            baseSkuModel.setPicture(dataBean.getProduct().getCoverImage());

            MySp.saveCoverImage(this, dataBean.getProduct().getCoverImage());
            skuList = skus;


            // isPoint was set by bindProductInfo, which showShopDetails runs before this method.
            MySp.saveIsPoint(getApplicationContext(), isPoint);
            L.e("lsh",isPoint+"  bean.getProduct().getIsPoint()");
            // Takes the store of the first SKU whose store is non-zero, in list order: stores 0,
            // 5, 3 give 5; all zero gives 0.
            int stock = 0;
            for (ShopDetailsDto.DataBean.ProductBean.SkusBean bean : skus) {
                if (stock == 0) {
                    stock = bean.getStore();
                }
                BaseSkuModel value = new BaseSkuModel(bean.getPrice(), bean.getStore(), bean.getPoint());
                baseSkuModel.setIsPoint(dataBean.getProduct().getIsPoint());
                // SKU id "12-34" becomes key "12;34", the ';' form updateSkuStatus also builds
                // when it joins a combination.
                productModel.getProductStocks().put(bean.getSkuId().replaceAll("-", ";"), value);
            }
            baseSkuModel.setStock(stock);

            // One group per sale attribute in server order; index i is the group index given to
            // each member and the position updateSkuStatus replaces in a SKU id, so group i's id
            // is assumed to sit at position i of every SKU id.
            for (int i = 0; i < attributesBeans.size(); i++) {
                ShopDetailsDto.DataBean.SaleAttributesBean attributesBean = attributesBeans.get(i);
                String projectname = attributesBean.getName();
                List<ShopDetailsDto.DataBean.SaleAttributesBean.ValuesBean> valuesBeans = attributesBean.getValues();
                ProductModel.AttributesEntity group01 = new ProductModel.AttributesEntity();
                group01.setName(projectname);

                L.e("xx","");

                for (int k = 0; k < valuesBeans.size(); k++) {
                    ShopDetailsDto.DataBean.SaleAttributesBean.ValuesBean valuesBean = valuesBeans.get(k);
                    // Every value's image is replaced by the product cover.
                    valuesBean.setImg(dataBean.getProduct().getCoverImage());
                    ProductModel.AttributesEntity.AttributeMembersEntity member = new ProductModel.AttributesEntity.AttributeMembersEntity(
                            i, valuesBean.getAttributeId(), valuesBean.getName());
                    // The first member of each group starts chosen; updateSkuStatus recomputes all
                    // statuses before the dialog is built.
                    if (k == 0) {
                        member.setStatus(1);
                    }
                    group01.getAttributeMembers().add(k, member);
                }
                productModel.getAttributes().add(i, group01);
                // Group names go in at the same index as their groups.
                uiData.getSelectedNames().add(i, projectname);
            }

            uiData.setBaseSku(baseSkuModel);
        }
    }

    private boolean isBuyMode = false;

    private void showSkuDialog(boolean isBuyMode) {
        // Also reached before the details arrive, since skus starts empty.
        if (skus.isEmpty()) {
            showToast(ResUtil.getString(R.string.shop_tab_13));
        } else {
            // Switching between buy and non-buy mode drops the cached dialog so a new one is built
            // with the new mode; reopening in the same mode reuses it and keeps its selection.
            if (this.isBuyMode != isBuyMode) {
                uiData.setSkuDialog(null);
            }
            this.isBuyMode = isBuyMode;
            ProductSkuDialog skuDialog = uiData.getSkuDialog();
            if (skuDialog == null) {
                // Rebuilding starts from empty selection, map and adapters so nothing from a
                // previous dialog is carried over.
                if (!uiData.getSelectedMembers().isEmpty()) {
                    uiData.getSelectedMembers().clear();
                }
                if (uiData.getSkuMap() != null) {
                    uiData.getSkuMap().clear();
                }

                if (!uiData.getSkuAdapters().isEmpty()) {
                    uiData.getSkuAdapters().clear();
                }

                // One SkuAdapter per attribute group in group order, so adapter index i matches
                // group i, as updateSkuStatus expects.
                for (int i = 0; i < productModel.getAttributes().size(); i++) {
                    List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntityList = productModel.getAttributes().get(i).getAttributeMembers();
                    uiData.getSkuAdapters().add(new SkuAdapter(attributeMembersEntityList));
                }

                // updateSkuStatus looks up both single member ids and full ';' combinations in
                // this map.
                uiData.setSkuMap(SkuUtil.buildSkuMap(productModel.getProductStocks()));
                for (String key : uiData.getSkuMap().keySet()) {
                    L.e("SKU Result", "key = " + key + " value = " + uiData.getSkuMap().get(key));
                }


                for (SkuAdapter adapter : uiData.getSkuAdapters()) {
                    // Every listener shares the same uiData, so a tap in one group can act on the
                    // selection of all groups.
                    ItemClickListener itemClickListener = new ItemClickListener(uiData, adapter);
                    adapter.setItemClickListener(itemClickListener);
                }

                updateSkuStatus();

                ProductSkuDialog newSkuDialog = new ProductSkuDialog(this);
                newSkuDialog.setData(uiData, this, null == productBean.getName() ? "" : productBean.getName());
                newSkuDialog.setBuyMode(isBuyMode);

                uiData.setSkuDialog(newSkuDialog);
            }


            // Run on every show, for a new dialog and for a cached one.
            SkuUtil.bindUiData(uiData);
            uiData.getSkuDialog().show();
            // Dialog callbacks land in onConfirm, onSkuSelected and cancel of this activity.
            uiData.getSkuDialog().setOnItemClickListener(this);
        }
    }

    /**
     * Status 1 marks a member chosen, 0 free and 2 unavailable. A member with stock in its own map
     * entry is chosen when isSkuMemberAvailable accepts it (it is part of the first SKU), else free
     * when it has stock together with the first SKU's members of the other groups, as a tap on a
     * tag would find.
     */
    private void updateSkuStatus() {
        int memSize = uiData.getSkuAdapters().size();
        for (int i = 0; i < memSize; i++) {
            SkuAdapter tempAdapter = uiData.getSkuAdapters().get(i);
            for (ProductModel.AttributesEntity.AttributeMembersEntity currentMember : tempAdapter.getMemberList()) {
                int currentMemberId = currentMember.getAttributeMemberId();
                L.e("xx"," entity.getAttributeMemberId() "+uiData.getSkuMap().get(currentMemberId + ""));
                // Only a member whose own map entry exists with stock above 0 can become chosen or
                // free; a missing entry or zero stock makes it unavailable.
                if (null != uiData.getSkuMap().get(currentMemberId + "") && uiData.getSkuMap().get(currentMemberId + "").getStock() > 0) {//有库存的（先判断自己分组是否有库存的）
                    boolean isAvailable = isSkuMemberAvailable(currentMemberId);
                    if (isAvailable) {//自己有库存的（判断是否有别组的存在）
                        currentMember.setStatus(1);
                        tempAdapter.updateMember(currentMember);
                    } else {//别组有一个没库存，直接就是没库存
                        // The first SKU's id split on "-", with this group's position swapped for
                        // the member: first SKU "12-34", member 35 in group 1 gives "12;35"; stock
                        // above 0 there makes it free (0), else unavailable (2).
                        String[] combination = skus.get(0).getSkuId().split("-");
                        combination[i] = currentMemberId + "";
                        BaseSkuModel combined = uiData.getSkuMap().get(TextUtils.join(";", combination));
                        currentMember.setStatus(null != combined && combined.getStock() > 0 ? 0 : 2);
                    }
                } else {//自己没有库存，直接就是没库存
                    currentMember.setStatus(2);
                }
            }
        }
    }

    private boolean isSkuMemberAvailable(int currentMemberId) {
        // True when the member id equals one of the first SKU's ids, compared as strings: for
        // "12-34", 34 is accepted and 35 is not.
        String[] tempArray = skus.get(0).getSkuId().replaceAll("-", ";").split(";");
        for (int j = 0; j < tempArray.length; j++) {
            {
                L.e("getOne", "skuId " + tempArray.length);
                boolean has = (currentMemberId + "").equals(tempArray[j]);
                L.e("getOne", "skuId " + has);
                if (has) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onConfirm(String number, String sku, String specifications, boolean isBuy) {
        // A non-numeric number throws NumberFormatException here, before anything else is stored.
        buyNum = Integer.parseInt(number);
        selectedSku = sku;
        specificationTv.setText(specifications);

        // Matched by exact string equality with SkusBean.getSkuId(); with no match, -1 is what
        // goes into the order.
        int skuId = -1;
        for (ShopDetailsDto.DataBean.ProductBean.SkusBean skuBean : skuList) {
            if (skuBean.getSkuId().equals(selectedSku)) {
                skuId = skuBean.getId();
                break;
            }
        }

        // In non-buy mode only the quantity, the SKU and the specification text are stored.
        if (isBuy) {
            if (buyNum < 1) {
                //提示购买数量必须大于一
                showToast(ResUtil.getString(R.string.car_tip_11));
            } else {
                List<OrderInforDto> dtoList = new ArrayList<>();
                OrderInforDto dto = new OrderInforDto();
                dto.setId(skuId);
                // The product's price type from bindProductInfo, 2 if the details never bound.
                dto.setIsPoint(isPoint);
                dto.setNumber(Integer.parseInt(number));
                dtoList.add(dto);
                L.e("dto", dto.toString());
                Intent intent = new Intent(context, OrderConfirmActivity.class);
                // The list is passed as a Serializable extra, holding exactly one entry.
                intent.putExtra("orderInfo", (Serializable) dtoList);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSkuSelected(String specifications) {
        specificationTv.setText(specifications);
    }

    @Override
    public void cancel() {

    }

    /**
     * All clicks except the toolbar navigation come here; the favourite, comments, cart,
     * specification and buy paths send a logged-out user to login.
     */
    @OnClick({R.id.ll_collection_call, R.id.evalute_rl, R.id.ll_shop_call, R.id.ll_service_call, R.id.shop_specification_rl, R.id.tv_shop_buy, R.id.tv_share_car})
    protected void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_collection_call:   //收藏
                if (MySp.isLogin(context)) {
                    // isFavoriteProduct is set from the details and updated by onCollectSuccess
                    // and onCollectionChanged, so each tap undoes the last.
                    if (isFavoriteProduct) {
                        removeFavorite(id);
                    } else {
                        addFavorite(id);
                    }
                } else {
                    toLogin(context);
                }
                break;
            case R.id.ll_service_call:  //联系我们
                if (!MySp.isLogin(context)) {
                    jumpActivity(context, LoginActivity.class);
                } else {
                    jumpActivityNotFinish(context, ContactUsActivity.class);
                }
                break;
            case R.id.evalute_rl:   //评论
                if (MySp.isLogin(context)) {
                    if (IsFastClick.isFastClick()) {
                        intent = new Intent(this, EvaluateActivity.class);
                        L.e("lsh", "id  " + id);
                        intent.putExtra("shopId", id);
                        startActivity(intent);
                    }
                } else {
                    toLogin(context);
                }
                break;
            case R.id.ll_shop_call:
                if (MySp.isLogin(context)) {
                    showToast("购物车在建设中...");
                } else {
                    toLogin(context);
                }
                break;
            case R.id.tv_share_car:
                if (IsFastClick.isFastClick()) {
                    showShareDialog();
                }
                break;
            // The specification row and the buy button do the same thing.
            case R.id.shop_specification_rl:
                if (IsFastClick.isFastClick()) {
                    onBuyClicked();
                }
                break;
            case R.id.tv_shop_buy:
                if (IsFastClick.isFastClick()) {
                    onBuyClicked();
                }
                break;
            default:
                break;
        }
    }

    private void onBuyClicked() {
        if (MySp.isLogin(context)) {
            // Type 3 opens the dialog in non-buy mode, any other type in buy mode.
            if (type == 3) {
                showSkuDialog(false);
            } else {
                showSkuDialog(true);
            }
        } else {
            toLogin(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
        // Only clears the static field when it still points at this activity, so a newer instance
        // set by its own onCreate is left in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Starts at 2 until bindProductInfo reads the product's value; it picks the price layout, is
     * saved by bindSkuData and is sent with the order.
     */
    int isPoint = 2;  //价格类型(1积分，2金额，3积分+金额)

    @Override
    public void showShopDetails(ShopDetailsDto shopDetailsDto) {
        // The order matters: bindProductInfo sets type and isPoint before bindSkuData saves
        // isPoint. Any exception skips the steps after it; bindSkuData comes last, so then skus
        // stays empty and the buy paths show the no-specification toast.
        try {
            loadDiss();

            //初始化滚动海报
            initBanner(shopDetailsDto.getData().getProduct().getImages());

            //绑定商品信息
            bindProductInfo(shopDetailsDto);

            //绑定其他数据
            bindExtra(shopDetailsDto);

            //绑定规格数据
            bindSkuData(shopDetailsDto.getData());
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.error);
        }

    }

    private void bindExtra(ShopDetailsDto shopDetailsDto) {
    }

    private void bindProductInfo(ShopDetailsDto shopDetailsDto) {
        ShopDetailsDto.DataBean.ProductBean productBean = shopDetailsDto.getData().getProduct();

        // Any status other than 2 disables the buy button and shows the off-shelf text.
        if (productBean.getStatus() != 2) {//已下架
            setShopCarBackground(false, tvShopBuy, R.color.color_9);
            tvShopBuy.setEnabled(false);
            tvShopBuy.setText(ResUtil.getString(R.string.main_shop_down_tip));
        }

         type = productBean.getType();
        if (type == 3) {
            setShopCarBackground(true, shopCarTv, R.color.white);
        } else {
            setShopCarBackground(false, shopCarTv, R.color.white);
        }

        // The server's favourite flag drives both the icon state and which request the next tap
        // sends.
        isFavoriteProduct = shopDetailsDto.getData().isIsFavoriteProduct();//将后台获取的收藏状态赋值给isFavoriteProduct，用于判断是否收藏
        selectTv.setSelected(isFavoriteProduct);
        nameTv.setText(null == productBean.getName() ? "" : productBean.getName());
        // Minimum price, shown struck through by the flag set in init.
        originalPriceTv.setText("￥" + PriceUtils.formatPrice(productBean.getMinPrice()));
        String price = PriceUtils.formatPrice(productBean.getMinVipPrice());
        String sellPrice = "";
        // The leading space makes index 0 a separator, so the span from 1 starts at the number.
        String jf = " " + productBean.getPoint();

        int length = 0;

        isPoint = productBean.getIsPoint();
        switch (isPoint) {
            case 1:
                sellPrice = jf + getString(R.string.mine_tab_3);
                length = jf.length();
                break;
            case 2:
                sellPrice = "￥" + price;
                // For a price string of "99.00", sellPrice is "￥99.00" and length 3, so the span
                // covers "99"; in cases 1 and 3 a point value " 50" gives length 3 and the span
                // covers "50".
                length = price.length() - 2;
                break;
            case 3:
                sellPrice = jf + getString(R.string.mine_tab_3) + "+" + "￥" + price;
                length = jf.length();
                break;
            // An unknown isPoint leaves sellPrice empty and length 0. setSpan(1, 0) then throws,
            // and showShopDetails drops the rest of the binding with an error toast.
            default:
                break;
        }

        SpannableString spannableString = new SpannableString(sellPrice);
        //设计大小样式
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        currentPriceTv.setText(spannableString);

        double freight = productBean.getFreight();//快递费用
        expressTv.setText(FormatUtils.format(getString(R.string.main_shop_down_tip6), PriceUtils.formatPrice(freight)));


        // A failure while building the rich text is only printed; the price and other fields bound
        // above stay.
        try {
            XRichText richText = xRichText.callback(new BaseClickCallback() {
                @Override
                public boolean onLinkClick(String url) {

                    return true;
                }

                @Override
                public void onImageClick(List<String> urlList, int position) {
                    super.onImageClick(urlList, position);
                    // Opens the preview on all of the description's images, starting at the tapped
                    // one.
                    openPicPreview((ArrayList<String>) urlList, position);
                }

                @Override
                public void onFix(XRichText.ImageHolder holder) {
                    super.onFix(holder);

                    L.e("XRichText", "w " + holder.getWidth() + " h " + holder.getHeight());
                    // Images whose width is not -1 are left-aligned and their dp size is converted
                    // to pixels, which is also kept in width and height.
                    if (holder.getWidth() != -1) {
                        holder.setStyle(XRichText.Style.LEFT);

                        width = DensityUtil.dpToPx(holder.getWidth());
                        holder.setWidth(width);

                        height = DensityUtil.dpToPx(holder.getHeight());
                        holder.setHeight(height);
                    }
                }

                @Override
                public void onLoadFirstVisIMG() {
                    L.e("XRichText", "onLoadFirstVisIMG");
                    // Posted to the view's queue so the swap from the loading view to the rich
                    // text runs on the UI thread.
                    choseRlLoadingMusic.post(new Runnable() {
                        @Override
                        public void run() {
                            xRichText.setVisibility(View.VISIBLE);
                            choseRlLoadingMusic.setVisibility(View.GONE);
                        }
                    });
                }
            });

            richText.text(productBean.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPicPreview(ArrayList<String> picList, int position) {
        // The preview gets the image URLs and the start index as extras.
        Intent intent = new Intent(getApplicationContext(), PicActivity.class);
        intent.putStringArrayListExtra("piclis", picList);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    private void setShopCarBackground(boolean isSeckill, TextView tv, int colorRes) {
        tv.setBackgroundColor(ResUtil.getColor(colorRes));
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // Called from onDestroy; any exception while releasing is printed, not thrown.
        try {
            if (shareUtil != null) {
                shareUtil.unregister();
            }
            if (shareBitmap != null) {
                shareBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载商品评价
     */
    public void loadComments(int id) {
        ((ShopDetailAction) baseAction).getShopComments(id,pageNo);
    }

    @Override
    public void showComments(CommentDto commentDto) {
        try {
            // Only the first comment of page 1 is shown in the list.
            List<CommentDto.DataBean.ResultBean> all = commentDto.getData().getResult();
            if (!all.isEmpty()) {
                List<CommentDto.DataBean.ResultBean> evaluateList = new ArrayList<>();
                evaluateList.add(all.get(0));
                setEvaluateVisibility(View.VISIBLE, View.GONE);
                evaluateAdapter.setNewData(evaluateList);
            } else {
                setEvaluateVisibility(View.GONE, View.VISIBLE);
            }

            //评价(总评论数):all.size()
            evaluteTv.setText(FormatUtils.format(R.string.main_shop_down_tip7 , all.size()+""));
        } catch (Exception e) {
            // A missing or malformed response is only printed; the evaluation views keep their
            // earlier state.
            e.printStackTrace();
        }
    }

    private void setEvaluateVisibility(int vis1, int vis2) {
        recyclerViewEvaluate.setVisibility(vis1);
        llNonetwork.setVisibility(vis2);
        // The placeholder text is set on every call, even when the placeholder is hidden.
        tvPlaceholderTip.setText(getString(R.string.shop_tab_12));
    }

    @Override
    public void showDetailErrorWithCode(String message, int code) {
        // A failed detail request only hides the loading dialog; the screen stays with its empty
        // SKU list.
        loadDiss();
    }

    /**
     * 商品收藏成功
     */
    @Override
    public void onCollectSuccess() {
        loadDiss();
        //选中收藏
        selectTv.setSelected(true);

        isFavoriteProduct = true;
        // Marks the favourites as changed in the shared Constanst flag.
        Constanst.favoriteChanged = true;
        showToast(ResUtil.getString(R.string.main_detail_tip_10));
    }

    /**
     * 商品收藏
     */
    public void addFavorite(int id) {
        // Checks login again although onClick already did; when checkNetwork2 returns false no
        // request is made and no loading dialog is shown.
        if (!MySp.isLogin(context)) {
            jumpActivityNotFinish(context, LoginActivity.class);
        } else if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ShopDetailAction) baseAction).addFavorite(id);
        }
    }

    /**
     * 取消商品收藏成功
     */
    @Override
    public void onCollectionChanged() {
        Constanst.favoriteChanged = true;
        //取消选中
        selectTv.setSelected(false);
        isFavoriteProduct = false;
        loadDiss();

        showToast(ResUtil.getString(R.string.main_detail_tip_11));
    }

    /**
     * 取消商品收藏
     */
    public void removeFavorite(int id) {
        // Same checks as addFavorite; the result arrives in onCollectionChanged or an error
        // callback.
        if (!MySp.isLogin(context)) {
            jumpActivityNotFinish(context, LoginActivity.class);
        } else if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ShopDetailAction) baseAction).removeFavorite(id);
        }
    }

    @Override
    public void showErrorWithCode(String message, int code) {
        loadDiss();
        // Unlike onError, this shows the server's message as well as hiding the loading dialog.
        showToast(message);
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the action's events are subscribed only while the activity is
        // in the foreground.
        if (baseAction != null)
            ((ShopDetailAction) baseAction).unsubscribeEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseAction != null)
            ((ShopDetailAction) baseAction).subscribeEvents();
    }

    public class Banner implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Each banner URL is loaded center-cropped without animation, with the same drawable
            // while loading and on error.
            GlideApp.with(itemView.getContext())
                    .load(model)
                    .dontAnimate()
                    .centerCrop()
                    .centerCrop()
                    .placeholder(R.drawable.index_advertisement_big)
                    .error(R.drawable.index_advertisement_big)
                    .into(itemView);
        }
    }

    public void initBanner(List<ShopDetailsDto.DataBean.ProductBean.ImagesBean> bannerList) {
        // An empty list leaves the banner and its counter untouched.
        if (!bannerList.isEmpty()) {
            List<String> pics = new ArrayList<>();
            for (ShopDetailsDto.DataBean.ProductBean.ImagesBean banner : bannerList) {
                pics.add(banner.getSrc());
            }

            //无数据或只有一条数据时不滚动
            bannerDetail.setAutoPlayAble(bannerList.size() > 1);
            bannerDetail.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    openPicPreview((ArrayList<String>) pics, position);
                }
            });

            bannerDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The counter is 1-based: the second of five images shows "2/5".
                    bannerCountTv.setText((position + 1) + "/" + bannerList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            bannerDetail.setAdapter(bannerAdapter);
            List<String> imgs = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            for (ShopDetailsDto.DataBean.ProductBean.ImagesBean bean : bannerList) {
                imgs.add(bean.getSrc());
                // One empty tip per image keeps the tip list the same length as the image list.
                tips.add("");
            }

            bannerDetail.setData(imgs, tips);
        }
    }
}
