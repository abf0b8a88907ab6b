/*
 * Base fragment that merges Android's three signs of visibility into one shown flag: the view
 * being created, the pager's user-visible hint, and a tab being shown or hidden. The subclass
 * hooks are called only when that flag really changes. It also passes on the shared helpers for
 * the loading dialog, toasts, placeholders and the keyboard. setupFragment creates the action
 * before initialize runs, so initialize can already send requests through baseAction.
 */
package com.selrolin.xzmall.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.xzmall.actions.BaseAction;

/**
 * Every tab's and page's base. The fragment binds its views in onCreateView and then calls
 * setupFragment(), which makes its action and runs initialize(). It learns when it is shown and
 * hidden, in a pager or as a tab: onFragmentFirstVisible() the first time,
 * onFragmentVisibleChange(boolean) on every change.
 */
public abstract class UserBaseFragment extends Fragment {
    protected Context context;
    protected Activity mActivity;
    protected BaseAction baseAction;
    /**
     * Kept between calls, so repeated loadDialog calls reuse one dialog while the context stays
     * the same.
     */
    private ProgressDialog loadingDialog;
    /**
     * The visibility last reported to the hooks. shownOnce stays true for the fragment's whole
     * life, even when its view is rebuilt.
     */
    private boolean shown;
    private boolean shownOnce;

    /** The action that sends this page's requests, or null for a page that sends none. */
    protected abstract BaseAction createBaseAction();

    protected abstract void initialize();

    protected void setupFragment() {
        baseAction = createBaseAction();
        initialize();
    }

    protected void initTitleBar() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void loadView() {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager page whose hint is false, or a hidden tab, is not reported here; the later hint
        // or hidden callback reports it.
        if (getUserVisibleHint() && !isHidden()) {
            setShown(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; in that case onViewCreated reports it
        // instead.
        if (getView() != null) {
            setShown(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            setShown(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        // Reports hidden before the view goes, so a rebuilt view can report shown again. Because
        // shownOnce is kept, onFragmentFirstVisible does not run a second time.
        setShown(false);
        loadDiss();
        super.onDestroyView();
    }

    private void setShown(boolean isShown) {
        // Drops repeats: onViewCreated followed by a hint of true gives one change, not two.
        if (shown == isShown) {
            return;
        }
        shown = isShown;
        if (isShown && !shownOnce) {
            shownOnce = true;
            // The first-visible hook runs before the visibility-change hook for the same change.
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isShown);
    }

    public void loadDialog(Context context, String message) {
        loadingDialog = BaseViews.showLoading(context, loadingDialog, message);
    }

    public void loadDiss() {
        BaseViews.dismiss(loadingDialog);
    }

    public void showToast(String message) {
        BaseViews.toast(message);
    }

    public void jumpActivityNotFinish(Context context, Class<?> screen) {
        BaseViews.start(context, screen);
    }

    public void visLoadingView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoading(content, placeholder, image, tip, reload);
    }

    public void visLoadDataView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadData(content, placeholder, image, tip, reload);
    }

    public void visLoadNullView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadNull(content, placeholder, image, tip, reload);
    }

    public void visLoadNoNetworkView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadNoNetwork(content, placeholder, image, tip, reload);
    }

    public void hideInput() {
        BaseViews.hideInput(getActivity());
    }

    public int getVersionCode() {
        return BaseViews.versionCode(getContext());
    }
}
