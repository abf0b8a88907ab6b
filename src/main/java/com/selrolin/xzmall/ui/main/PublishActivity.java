/*
 * Shows a form screen whose type selector row opens a dropdown list of types read from the
 * type_feedback string array. Picking a type writes its label into themTv and stores a 1-based
 * type number in mType. The popup is built only after themRl has been laid out, because its width
 * is copied from that row, so popWindow stays null until the posted runnable in initView has run.
 * MyPopWindow stretches the popup down to the bottom of the screen on API 24 and later before each
 * show.
 */
package com.selrolin.xzmall.ui.main;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.PublishAdapter;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.view.FlowLayout;
import com.lgc.garylianglib.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class PublishActivity extends UserBaseActivity{

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.et_apply_reason)
    EditText etApplyReason;
    @BindView(R.id.pic_flow)
    FlowLayout picFlow;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.them_tv)
    TextView themTv;
    @BindView(R.id.them_rl)
    RelativeLayout themRl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pixel width of themRl, read after the first layout pass and used as the popup width so the
     * list lines up under the row.
     */
    private int width;
    /**
     * Created in initPopWindow and reused for every later tap on themRl.
     */
    private MyPopWindow popWindow;
    //反馈类型
    private int mType = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_publish;
    }

    @Override
    protected BaseAction createBaseAction() {
        // No action object is created, so baseAction is never used on this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("FeedbackActivity").init();

        fTitleTv.setText(R.string.mine_tab_38);
        // The toolbar's navigation icon closes the screen.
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
        L.e("lsh",themRl.getWidth() + "   " +themRl.getMeasuredWidth());
        // getWidth() is still 0 before the first layout pass, as the log above shows. A runnable
        // posted to themRl runs once the first layout pass has measured it, so the popup gets its
        // real width.
        themRl.post(new Runnable() {
            @Override
            public void run() {
                width = themRl.getWidth();
                initPopWindow();
            }
        });
    }




    @OnClick({R.id.them_rl})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.them_rl:
                // Opens the list directly below the selector row, so the list spans the row's
                // width.
                popWindow.showAsDropDown(themRl);
                break;
        }
    }

    /**
     * popup 列表弹框
     */
    private void initPopWindow() {
        // The view is inflated with no parent, so its root layout size is ignored; the popup's
        // size comes from the constructor arguments below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_feedback_type, null);
        // The popup is width pixels wide and as tall as its content; focusable lets it take key
        // events such as back.
        popWindow = new MyPopWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // On older platform releases, outside-touch dismissal needs a background drawable; an
        // empty BitmapDrawable supplies one.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_feedback_type);
        // A tap on this container outside the list rows closes the popup without changing the
        // selection.
        LinearLayout linearLayout = contentView.findViewById(R.id.ll_feedback_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //弹框数据
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.type_feedback));
        PublishAdapter adapter = new PublishAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        adapter.setOnClickItemListener(new PublishAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The shown label is read from the tapped view's tag, not from list, so that tag
                // must be set for every item.
                themTv.setText(view.getTag().toString());
                // For example, tapping the third row (position 2) sets mType to 3.
                mType = position + 1;
                popWindow.dismiss();
            }
        });
    }


    /**
     * 矫正PopupWindow高度,使其能全面展示
     */
    private class MyPopWindow extends PopupWindow {
        public MyPopWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        /**
         * Height is recomputed on every show, because the space below the anchor changes as the
         * page scrolls.
         */
        @Override
        public void showAsDropDown(View anchor) {
            // For example, with a 1920 px tall screen and the anchor's visible bottom at 500, the
            // popup height becomes 1420. Below API 24 the WRAP_CONTENT height from the constructor
            // is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                // 获取anchor在窗体的可视区域位置  
                anchor.getGlobalVisibleRect(rect);

                //获取屏幕高度
                int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
                // 计算anchor下方还有多少高度可供显示
                int h = screenHeight - rect.bottom;
                // setHeight persists on this popup, so later shows start from the last computed
                // value until it is recomputed.
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
    }
}
