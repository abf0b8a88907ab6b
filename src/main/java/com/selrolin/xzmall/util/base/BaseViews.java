package com.selrolin.xzmall.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.selrolin.xzmall.R;

/**
 * What the base activity and the base fragment both offer their screens: the loading dialog, the
 * toast, the content/placeholder switch and the soft keyboard.
 */
final class BaseViews {
    private BaseViews() {
    }

    static ProgressDialog showLoading(Context context, ProgressDialog dialog, String message) {
        if (dialog == null || dialog.getContext() != context) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Opens a screen; from a context that is no activity, in a new task, as Android requires. */
    static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void toast(String message) {
        ToastUtils.show(message);
    }

    /** Shows the content, or the placeholder with the given picture and tip, and the reload button when asked. */
    static void showPlaceholder(View content, LinearLayout placeholder, ImageView image, TextView tip,
                                LinearLayout reload, boolean showContent, int imageRes, int tipRes, boolean canReload) {
        content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        placeholder.setVisibility(showContent ? View.GONE : View.VISIBLE);
        if (!showContent) {
            image.setImageResource(imageRes);
            tip.setText(tipRes);
            reload.setVisibility(canReload ? View.VISIBLE : View.GONE);
        }
    }

    static void visLoadData(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        showPlaceholder(content, placeholder, image, tip, reload, true, 0, 0, false);
    }

    static void visLoadNull(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        showPlaceholder(content, placeholder, image, tip, reload, false, R.drawable.img_box_emtpy, R.string.base_no_data, false);
    }

    static void visLoadNoNetwork(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        showPlaceholder(content, placeholder, image, tip, reload, false, R.drawable.icon_no_network, R.string.base_no_network, true);
    }

    static void visLoading(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        showPlaceholder(content, placeholder, image, tip, reload, false, R.drawable.img_box_emtpy, R.string.main_loading, false);
    }

    static void hideInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The app's own version code, which the server's latest version is compared with. */
    static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
