package com.selrolin.xzmall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.ui.car.CarFragment;
import com.selrolin.xzmall.ui.classify.ClassifyFragment;
import com.selrolin.xzmall.ui.friend.FriendFragment;
import com.selrolin.xzmall.ui.main.MainFragment;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * The app's home: five tabs (home, categories, friends, cart, mine) over one container. A tab's
 * fragment is made the first time it is chosen and then shown and hidden.
 */
public class MainActivity extends UserBaseActivity {
    /** The tab shown: 0 home, 1 categories, 2 friends, 3 cart, 4 mine. */
    public static int currentTabIndex;
    private final Fragment[] tabs = new Fragment[5];
    private ViewGroup tabBar;

    @Override
    protected int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTabIndex = 0;
        setupActivity();
    }

    @Override
    protected void initView() {
        super.initView();
        tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(currentTabIndex);
    }

    /** Weibo's answer to a share comes back as a new intent: the friends tab, which shares, reads it. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (tabs[2] != null) {
            ((FriendFragment) tabs[2]).onNewIntent(intent);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new ClassifyFragment();
            case 2:
                return new FriendFragment();
            case 3:
                return new CarFragment();
            case 4:
                return new MineFragment();
            default:
                return new MainFragment();
        }
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment shown = tabs[currentTabIndex];
        if (shown != null && index != currentTabIndex) {
            transaction.hide(shown);
        }
        currentTabIndex = index;
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.main_container, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    /** The status bar of the tab shown: its colour, and dark icons on a light one. */
    public void setStatusBarColor(boolean darkFont, int colorRes) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
        mImmersionBar.statusBarDarkFont(darkFont).init();
    }
}
