/*
 * Supplies byte-array models as InputStream loads: each call of a or loadBytes passes the array
 * and the stored content type to a new yi and ignores width and height. The nested factory's b
 * returns a new loader on every call and reads neither its context nor its registry.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class ByteArrayLoader implements dw0<byte[], InputStream> {
    public static class ByteArrayLoaderFactory implements ew0<byte[], InputStream> {

        @Override
        public dw0<byte[], InputStream> b(Context context, h90 loaderRegistry) {
            return new ByteArrayLoader();
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }

    private final String contentType;

    public ByteArrayLoader() {
        this("");
    }

    @Deprecated
    public ByteArrayLoader(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public ot<InputStream> a(byte[] model, int width, int height) {
        return loadBytes(model, width, height);
    }

    public ot<InputStream> loadBytes(byte[] bytes, int width, int height) {
        return new yi(bytes, contentType);
    }
}
