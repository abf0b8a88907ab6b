// Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: there is
// no push service, so the alias is only recorded on the device, in the shared preferences file
// "jpush" under "alias".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .edit().putString("alias", alias).apply();
    }
}
