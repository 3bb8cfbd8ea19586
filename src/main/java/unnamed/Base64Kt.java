/*
 * Encodes a byte array as Base64 text using a caller-supplied 64-entry alphabet and pads with '='
 * to a multiple of four characters. Complete three-byte groups are converted in a loop, then a
 * one- or two-byte tail is handled on its own. encodeBase64$default substitutes the standard
 * alphabet when bit 0 of its mask is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Base64Kt {
    private static final byte[] STANDARD_ALPHABET;
    private static final byte[] URL_SAFE_ALPHABET;

    static {
        ByteString.a companion = ByteString.e;
        STANDARD_ALPHABET = companion.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").e();
        URL_SAFE_ALPHABET = companion.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").e();
    }

    public static final String encodeBase64(byte[] encodeBase64, byte[] map) {
        Intrinsics.checkNotNullParameter(encodeBase64, "$this$encodeBase64");
        Intrinsics.checkNotNullParameter(map, "map");
        int i = 0;
        // Four output characters per started group of three bytes, e.g. 5 input bytes give
        // ((5+2)/3)*4 = 8.
        byte[] result = new byte[((encodeBase64.length + 2) / 3) * 4];
        // length ends the last complete triple: 5 bytes give length 3, leaving a two-byte tail.
        int length = encodeBase64.length - (encodeBase64.length % 3);
        int i2 = 0;
        while (i2 < length) {
            int i3 = i2 + 1;
            byte b2 = encodeBase64[i2];
            int i4 = i3 + 1;
            byte b3 = encodeBase64[i3];
            byte b4 = encodeBase64[i4];
            int i5 = i + 1;
            // The triple's 24 bits are split into four 6-bit indexes into map.
            result[i] = map[(b2 & 255) >> 2];
            int i6 = i5 + 1;
            result[i5] = map[((b2 & 3) << 4) | ((b3 & 255) >> 4)];
            int i7 = i6 + 1;
            result[i6] = map[((b3 & 15) << 2) | ((b4 & 255) >> 6)];
            i = i7 + 1;
            result[i7] = map[b4 & 63];
            i2 = i4 + 1;
        }
        int length2 = encodeBase64.length - length;
        // 61 is '=': a one-byte tail yields two symbols and two pad characters, a two-byte tail
        // yields three symbols and one.
        if (length2 == 1) {
            byte b5 = encodeBase64[i2];
            int i8 = i + 1;
            result[i] = map[(b5 & 255) >> 2];
            int i9 = i8 + 1;
            result[i8] = map[(b5 & 3) << 4];
            int i10 = i9 + 1;
            result[i9] = 61;
            result[i10] = 61;
        } else if (length2 == 2) {
            byte b6 = encodeBase64[i2];
            byte b7 = encodeBase64[i2 + 1];
            int i11 = i + 1;
            result[i] = map[(b6 & 255) >> 2];
            int i12 = i11 + 1;
            result[i11] = map[((b6 & 3) << 4) | ((b7 & 255) >> 4)];
            result[i12] = map[(b7 & 15) << 2];
            result[i12 + 1] = 61;
        }
        return Bytes.asString(result);
    }

    /**
     * Bit 0 of mask means the caller left map out; the Object parameter is ignored.
     */
    public static String encodeBase64$default(byte[] data, byte[] map, int mask, Object unused) {
        if ((mask & 1) != 0) {
            map = STANDARD_ALPHABET;
        }
        return encodeBase64(data, map);
    }
}
