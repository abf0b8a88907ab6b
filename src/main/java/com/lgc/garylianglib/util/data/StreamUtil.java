package com.lgc.garylianglib.util.data;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtil {
    /** Reads the stream to its end and closes it. */
    public static byte[] read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
