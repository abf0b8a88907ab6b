/*
 * Shows a screen with a horizontal strip of titles above a vertical list of community posts, both
 * filled from JSON files read through GetJsonDataUtil. onCreate runs the base setup and then
 * loadView. init parses the JSON through loadData, builds both adapters and hands them the parsed
 * lists. loadView then attaches click handlers to those adapters, so it expects init to have run
 * first. Tapping a title moves the selection highlight, tapping a post opens the detail screen,
 * and the right toolbar icon opens the publishing screen.
 */
package com.selrolin.xzmall.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.CommunityAdapter;
import com.selrolin.xzmall.adapter.TitleAdapter;
import com.selrolin.xzmall.model.ShopDto;
import com.selrolin.xzmall.model.ShopTitleDto;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//我的邀请
public class InvitationActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CommunityAdapter communityAdapter;
    TitleAdapter  titleAdapter;

    /**
     * loadData appends five entries to each of these lists on every call; they are never reset
     * between calls.
     */
    List<String> placeholderFlags = new ArrayList<>();
    List<String> placeholderTexts = new ArrayList<>();
    List<ShopTitleDto> shopTitles = new ArrayList<>();

    /**
     * Chooses the shop JSON file in loadData: 3 picks shop3.json, and any other value, including
     * the default 0, picks shop1.json.
     */
    int type;

    @Override
    public int intiLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered through a WeakReference, so the stack's entry alone does not keep the
        // finished activity from being garbage-collected.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        setupActivity();
        // loadView attaches listeners to titleAdapter and communityAdapter, which are created only
        // in init, so init must already have run here or these calls hit null.
        loadView();
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("InvitationActivity")
                .init();
        fTitleTv.setText(getString(R.string.main_tip_2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fTvRight.setImageResource(R.drawable.btn_community_add);
        fTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivityNotFinish(context, PublishActivity.class);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // loadData must come before the adapters get their data. It replaces shops and shopTitles
        // with new lists parsed from JSON, so adapters handed these fields earlier would keep the
        // old empty lists.
        loadData();
        //广场
        communityAdapter = new CommunityAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops this list from dispatching nested scroll events to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(communityAdapter);
        communityAdapter.setNewData(shops);
        initRefreshLayout(refreshLayout);


        titleAdapter = new TitleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManager);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setNewData(shopTitles);

    }

    /**
     * The header's background, primary and accent colours are all white; the footer keeps the
     * library's defaults.
     */
    protected void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundColor(ResUtil.getColor(R.color.white));
        classicsHeader.setPrimaryColor(ResUtil.getColor(R.color.white));
        classicsHeader.setAccentColor(ResUtil.getColor(R.color.white));

        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void loadView() {
        super.loadView();
        titleAdapter.setClickListener(new TitleAdapter.OnClickListener() {
            @Override
            public void onTitleClick(ShopTitleDto item) {
                // mark only the tapped title as selected
                List<ShopTitleDto> list = titleAdapter.getData();
                // Matching is by name, not identity. With names A, B, C and B tapped, the flags
                // become false, true, false, and two titles sharing a name would both be marked. A
                // title with a null name throws here.
                for (ShopTitleDto shopTitleDto : list) {
                    shopTitleDto.setIsClick(shopTitleDto.getName().equals(item.getName()));
                }
                // The whole strip is redrawn because any row's flag may have changed.
                titleAdapter.notifyDataSetChanged();
            }
        });

        communityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpActivityNotFinish(context,ThemDetailActivity.class);
            }
        });
    }

    List<ShopDto>  shops = new ArrayList<>();
    // fills the lists from the bundled local JSON files
    private void loadData() {
        // Appends rather than clears, so a second call leaves ten entries in each list.
        for (int i = 0; i < 5; i++) {
            placeholderFlags.add("1");
            placeholderTexts.add("");
        }

        String shopJson;
        if(type==3){
            shopJson = new GetJsonDataUtil().getJson(this, "shop3.json");
        }else{
            shopJson = new GetJsonDataUtil().getJson(this, "shop1.json");
        }
        // Gson needs the TypeToken subclass to keep the generic element type; with a plain
        // List.class it would yield maps instead of ShopDto objects.
        shops = new Gson().fromJson(shopJson, new TypeToken<List<ShopDto>>() {
        }.getType());

        String titleJson = new GetJsonDataUtil().getJson(this, "shopTitle.json");
        L.e("lgh",titleJson);
        shopTitles = new Gson().fromJson(titleJson, new TypeToken<List<ShopTitleDto>>() {
        }.getType());
    }

}
