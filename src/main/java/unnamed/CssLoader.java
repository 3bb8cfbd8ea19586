/*
 * Reads a whole asset into a string. The bytes gather in memory and are decoded only at the end,
 * and the asset stream closes on return or on an I/O error.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a style sheet shipped in the assets.
 */
public final class CssLoader {
    private CssLoader() {
    }

    public static String load(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps intact a UTF-8 character split across two 4096-byte
            // reads.
            return out.toString("UTF-8");
        }
    }
}
