/*
 * Formats a double to a fixed number of decimals; for example, format(10.5, 2) gives "10.50".
 */
package com.selrolin.xzmall.util.sku;

public class FloatUtils {
    public static String format(double price, int newScale) {
        return String.format("%." + newScale + "f", price);
    }
}
