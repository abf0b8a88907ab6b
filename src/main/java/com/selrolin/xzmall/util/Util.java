/*
 * Small helpers for screens: a QR code bitmap of a text, a bitmap scaled to a width, text copied
 * to the clipboard, and prices and names formatted for display.
 */
package com.selrolin.xzmall.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lgc.garylianglib.util.data.PriceUtils;

public class Util {
    /**
     * Side of the QR bitmap in pixels. The matrix is asked for at this size, so each of its bits
     * becomes exactly one pixel.
     */
    private static final int QR_SIZE = 400;

    /** A QR code of text, black on white, QR_SIZE pixels square. */
    public static Bitmap createQrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Rows are laid out one after another, as createBitmap reads them: pixel (x,
                    // y) sits at y * 400 + x, so (3, 2) lands at 803.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure becomes an unchecked exception, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /** bitmap scaled to the given width, keeping its shape. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width) {
        // The height keeps the ratio and is worked out in float because width is a float: a
        // 200×100 bitmap scaled to width 50 gets round(100 * 50 / 200) = 25.
        int height = Math.round(bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), height, true);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** A price with two decimals, e.g. 12.50. */
    public static String formatPrice(double price) {
        return PriceUtils.formatPrice(price);
    }

    /** A name as shown: trimmed, and empty when there is none. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }
}
