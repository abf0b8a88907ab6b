/*
 * Tests the product detail screen against the test server: its fields, banner pictures and newest
 * comment, the SKU dialog's choice and the OrderConfirmActivity intent it produces, favourites,
 * sharing after loading failed, and the logged-out paths that open LoginActivity. open resets
 * IsFastClick and waits for the product name to load. tap idles the main looper after each click
 * so the next tap counts. tapTag waits for a SKU tag with exactly the given text to appear in the
 * dialog, then taps it. IsFastClick.lastClickTime is static, so tests reset it before taps that
 * must not be ignored.
 */
package com.selrolin.xzmall.ui.main.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.mine.order.OrderConfirmActivity;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;
import com.selrolin.xzmall.util.dialog.PayPasswordDialog;
import com.selrolin.xzmall.util.sku.ProductSkuDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivityTest extends ShopTest {

    /**
     * Reads a TextView's text under root; the cast fails if the id names another kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the detail of a product as the lists do, once its details have come. */
    private ActivityController<ShopDetailActivity> open(int id) throws Exception {
        // The buy and comment rows ignore a tap that comes too soon after another one.
        IsFastClick.lastClickTime = 0;
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("id", id)).setup();
        // A non-empty name shows the product details have arrived.
        idleUntil(() -> text(controller.get().getWindow().getDecorView(), R.id.name_tv).length() > 0);
        return controller;
    }

    /** Taps a view bound by ButterKnife, which takes no other tap until the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tag of the SKU dialog that shows this text. */
    private static void tapTag(ProductSkuDialog dialog, String name) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        idleUntil(() -> {
            // findViewsWithText matches any text containing name, ignoring case, so removeIf keeps
            // only views whose whole text equals name.
            dialog.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(tag -> !name.equals(((TextView) tag).getText().toString()));
            return !found.isEmpty();
        });
        // The first exact match is tapped; the cast in removeIf expects every view found to be a
        // TextView.
        found.get(0).performClick();
    }

    /**
     * Scans the favorites table for a row with userId 1 and this productId; with no such row,
     * including an empty table, it returns false.
     */
    private boolean isFavourite(int productId) {
        for (JsonElement f : server.table("favorites")) {
            if (f.getAsJsonObject().get("userId").getAsInt() == 1 && f.getAsJsonObject().get("productId").getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheProductItsPicturesAndItsNewestComment() throws Exception {
        ActivityController<ShopDetailActivity> controller = open(1);
        ShopDetailActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView comments = activity.findViewById(R.id.recyclerView_evaluate);
        // Only the newest comment is listed here, so one row, while the header counts both:
        // 商品评价（2）.
        idleUntil(() -> comments.getChildCount() == 1);

        assertEquals("蓝牙耳机 X1", text(screen, R.id.name_tv));
        assertEquals("￥199.00", text(screen, R.id.current_price_tv));
        assertEquals("￥259.00", text(screen, R.id.original_price_tv));
        assertEquals("商品评价（2）", text(screen, R.id.evalute_tv));
        assertEquals("小明", text(comments.getChildAt(0), R.id.item_shop_name_tv));
        assertEquals("佩戴舒适，续航不错。", text(comments.getChildAt(0), R.id.tv_content));

        // The banner's first child is its ViewPager; tapping its first page opens PicActivity with
        // both product pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner_detail)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getStringArrayListExtra("piclis").size());
        assertTrue(pictures.getStringArrayListExtra("piclis").get(1).endsWith("files/seed-p1b.png"));
        controller.pause().stop().destroy();
    }

    @Test
    public void buyingTheChosenSkuOrdersThatSku() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(3);
        ShopDetailActivity activity = controller.get();
        tap(activity.findViewById(R.id.tv_shop_buy));
        // The dialog is read after the buy tap, which shows it.
        ProductSkuDialog dialog = activity.uiData.getSkuDialog();
        assertTrue(dialog.isShowing());

        // The first SKU (white, M) comes chosen; the buyer swaps white for blue.
        tapTag(dialog, "白色");
        tapTag(dialog, "蓝色");
        tap(dialog.findViewById(R.id.tv_shop_buy));

        // The detail screen's specification line follows the dialog's choice, blue and M.
        assertEquals("已选 蓝色 M", text(activity.getWindow().getDecorView(), R.id.specification_tv));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<OrderInforDto> lines = (List<OrderInforDto>) order.getSerializableExtra("orderInfo");
        assertEquals(1, lines.size());
        // 3003 is expected as the id of the blue M SKU, ordered once.
        assertEquals(3003, lines.get(0).getId());
        assertEquals(1, lines.get(0).getNumber());
        controller.pause().stop().destroy();
    }

    @Test
    public void anyInStockSkuCanBeChosenStraightAway() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(1);
        ShopDetailActivity activity = controller.get();
        tap(activity.findViewById(R.id.tv_shop_buy));
        ProductSkuDialog dialog = activity.uiData.getSkuDialog();

        // 黑色, the first SKU, comes chosen; 白色 has 5 in stock.
        tapTag(dialog, "白色");
        tap(dialog.findViewById(R.id.tv_shop_buy));

        @SuppressWarnings("unchecked")
        List<OrderInforDto> lines = (List<OrderInforDto>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("orderInfo");
        // 1002 is expected as the id of the white SKU.
        assertEquals(1002, lines.get(0).getId());
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingRightAfterTheSkuDialogDoesNotCrash() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(1);
        tap(controller.get().findViewById(R.id.tv_shop_buy));
        // The dialog is closed with back and the activity is left at once, before the dialog's
        // delayed work runs.
        controller.get().uiData.getSkuDialog().onBackPressed();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The dialog's picture was to load a second after it opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aProductWhoseDetailsDidNotComeIsStillShared() throws Exception {
        // With the server stopped the details never arrive, so open is not used: its wait for the
        // name would never end.
        server.stop();
        IsFastClick.lastClickTime = 0;
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("id", 1)).setup();
        tap(controller.get().findViewById(R.id.tv_share_car));
        // The latest dialog is the share dialog the tap opened; its QQ option must answer with a
        // toast when no QQ client is installed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();

        assertEquals("您还没有安装QQ客户端", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aBuyerWhoLogsInFromTheBuyPaysWithTheirPointsAndPayPassword() throws Exception {
        // Not logged in, so the buy tap starts LoginActivity instead of showing the SKU dialog.
        ActivityController<ShopDetailActivity> product = open(8);
        tap(product.get().findViewById(R.id.tv_shop_buy));
        Intent logIn = shadowOf(product.get()).getNextStartedActivity();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, logIn).setup();
        logInOn(login.get(), BUYER, "123456");
        // The log-in screen finishes once log-in succeeds, returning to the product.
        idleUntil(login.get()::isFinishing);
        login.pause().stop().destroy();

        // Reset so this second buy tap is not ignored as too soon after the first.
        IsFastClick.lastClickTime = 0;
        tap(product.get().findViewById(R.id.tv_shop_buy));
        tap(product.get().uiData.getSkuDialog().findViewById(R.id.tv_shop_buy));
        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(product.get()).getNextStartedActivity()).setup();
        TextView address = confirm.get().findViewById(R.id.tv_order_address);
        // A filled address shows the confirm screen has loaded its data before submit is tapped.
        idleUntil(() -> address.length() > 0);
        IsFastClick.lastClickTime = 0;
        confirm.get().findViewById(R.id.tv_order_submit).performClick();
        // 1 保温杯 takes 200 of the buyer's 1000 points; the buyer has a pay password.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog);
        IsFastClick.lastClickTime = 0;
        // ll_pay_balance asks for the pay password, so a PayPasswordDialog must become the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);
        confirm.pause().stop().destroy();
        product.pause().stop().destroy();
    }

    @Test
    public void aPointsProductIsPricedInPointsInTheSkuDialog() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(7);
        ShopDetailActivity activity = controller.get();
        tap(activity.findViewById(R.id.tv_shop_buy));

        // For product 7 the dialog title shows 300积分 in place of a cash price.
        assertEquals("300积分", activity.uiData.getSkuDialog().dialogTitleTv.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void addsAndRemovesTheFavourite() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(1);
        View star = controller.get().findViewById(R.id.select_tv);
        View collect = controller.get().findViewById(R.id.ll_collection_call);

        tap(collect);
        // The star follows the server's reply; isFavourite then checks the favorites row was
        // really written.
        idleUntil(star::isSelected);
        assertTrue(isFavourite(1));

        tap(collect);
        idleUntil(() -> !star.isSelected());
        assertFalse(isFavourite(1));
        controller.pause().stop().destroy();
    }

    @Test
    public void loggedOutTheFavouriteOpensTheLogIn() throws Exception {
        ActivityController<ShopDetailActivity> controller = open(1);
        // Logged out, the favourite tap starts LoginActivity and writes nothing to favorites.
        tap(controller.get().findViewById(R.id.ll_collection_call));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(isFavourite(1));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCommentsRowOpensAllCommentsOfTheProduct() throws Exception {
        logIn(BUYER);
        ActivityController<ShopDetailActivity> controller = open(1);
        tap(controller.get().findViewById(R.id.evalute_rl));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // shopId carries the id the detail screen was opened with, 1 here.
        assertEquals(1, next.getIntExtra("shopId", 0));
        controller.pause().stop().destroy();
    }
}
