/*
 * Reads a whole asset file into a String. The stream is copied into memory in 4 KB chunks and the
 * bytes are decoded as UTF-8.
 */
package com.welvobex.kit.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UtilsResource {

    private UtilsResource() {
    }

    /**
     * The text of an asset file, such as "config/config.welvobex"; null when it cannot be read.
     */
    public static String geFileFromAssets(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream; only count bytes are copied, because the
            // last chunk is usually shorter than the buffer.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            // The bytes are decoded only after all of them have been read, so a multi-byte
            // character split across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
