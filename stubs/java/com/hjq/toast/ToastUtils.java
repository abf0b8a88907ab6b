// Stand-in for hjq's ToastUtils (com.hjq.toast), which no registry serves: shows a text as an
// android.widget.Toast, for which the Application hands it a context once at start.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
