package com.selrolin.xzmall.util.json;

import android.content.Context;

import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.StreamUtil;

/** Reads a file of the app's assets as text. */
public class GetJsonDataUtil {

    /** The asset's text (UTF-8), or "" when it can't be read. */
    public String getJson(Context context, String fileName) {
        try {
            return new String(StreamUtil.read(context.getAssets().open(fileName)), "UTF-8");
        } catch (Exception e) {
            L.e("GetJsonDataUtil", fileName + ": " + e);
            return "";
        }
    }
}
