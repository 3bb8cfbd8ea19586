/*
 * Static helpers for lowercase hex encoding, bitmap byte sizes, main-thread checks, dimension
 * checks and list copying; only toHexString uses shared state, a buffer guarded by its own lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public final class Utils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * 64 slots, which is the hex length of a 32-byte input.
     */
    private static final char[] hexBuffer = new char['@'];
    private static final char[] shortHexBuffer = new char[40];

    private static String encodeHex(byte[] bytes, char[] hexChars) {
        for (int j = 0; j < bytes.length; j++) {
            // Masking maps a signed byte into 0..255 so both nibble indexes stay in range; for
            // example, byte -89 becomes 167 = 0xa7 and is written as 'a' then '7'.
            int v = bytes[j] & 0xFF;
            hexChars[(j * 2)] = HEX_DIGITS[(v >>> 4)];
            hexChars[(j * 2 + 1)] = HEX_DIGITS[(v & 0xF)];
        }
        return new String(hexChars);
    }


    public static <T> Queue<T> newQueue(int size)
    {
        return new ArrayDeque(size);
    }

    public static int getBitmapSize(int width, int height, Bitmap.Config config)
    {
        // Example: 100 × 50 in RGB_565 is 100 * 50 * 2 = 10,000 bytes.
        return width * height * getBytesPerPixel(config);
    }

    @TargetApi(19)
    public static int getBitmapByteSize(Bitmap bitmap)
    {
        try
        {
            int result = bitmap.getAllocationByteCount();

            return result;
        }
        // Fall back to the row-based size when the allocation size can't be read
        catch (NullPointerException localNullPointerException) {}
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    /**
     * ALPHA_8 is 1 byte, RGB_565 and ARGB_4444 are 2, and null, ARGB_8888 or any other config
     * falls through to 4.
     */
    private static int getBytesPerPixel(Bitmap.Config config)
    {
        int result = 4;
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config)
        {
            case ALPHA_8:
                result = 1;
                break;
            case RGB_565:
            case ARGB_4444: 
                result = 2;
                break;
        }
        
        return result;
    }

    public static <T> List<T> toList(Collection<T> Collection) {
        List<T> result = new ArrayList(Collection.size());
        for (Iterator localIterator = Collection.iterator(); localIterator.hasNext();) {
            T item = (T)localIterator.next();

            result.add(item);
        }
        return result;
    }
    public static void assertMainThread()
    {
        if (!isOnMainThread())
        {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean isNotMainThread()
    {
        return !isOnMainThread();
    }

    public static boolean isOnMainThread()
    {
        // A thread without a looper gets null from myLooper, which never equals the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static boolean isPositive(int value)
    {
        // Zero and negatives fail, except Integer.MIN_VALUE, which passes along with every value
        // above zero.
        return (value > 0) || (value == Integer.MIN_VALUE);
    }

    public static boolean isValidDimensions(int width, int height)
    {
        return (isPositive(width)) && (isPositive(height));
    }

    public static String toHexString(byte[] bytes) {
        // The lock keeps concurrent callers from interleaving writes into the single shared
        // buffer.
        synchronized (hexBuffer) {
            return encodeHex(bytes, hexBuffer);
        }
    }
}
