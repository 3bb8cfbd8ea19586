/*
 * Encodes up to 80 characters into a Code 93 bar pattern, with one boolean per module and true
 * meaning a bar. Each symbol is a 9-bit pattern from Code93Patterns.ENCODINGS, picked by the
 * character's position in a 48-character alphabet string. setPattern unpacks those bits into
 * widths, and appendPattern copies them into the result. The symbol is framed by the entry at the
 * alphabet position of '*'. Two check symbols come before the closing frame, one with weights
 * cycling up to 20 and one with weights up to 15, and a single bar ends the pattern.
 */
package unnamed;

import java.util.Map;

public class Code93Writer extends OneDimensionalWriter {

    /**
     * Rejects every other format, then leaves rendering to the superclass.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.CODE_93) {
            throw new IllegalArgumentException("Can only encode CODE_93, but got " + format);
        } else {
            return super.encode(contents, format, width, height, hints);
        }
    }

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        if (length > 80) {
            throw new IllegalArgumentException("Requested contents should be less than 80 digits long, but got " + length);
        } else {
            int[] widths = new int[9];
            // start and stop characters plus two check characters, and a final termination bar
            int codeWidth = (contents.length() + 2 + 2) * 9 + 1;
            setPattern(Code93Patterns.ENCODINGS[47], widths);
            // Example: "AB" gives (2 + 4) * 9 + 1 = 55 modules. Six 9-module symbols fill
            // positions 0 to 53, and result[54] is the closing bar.
            boolean[] result = new boolean[codeWidth];
            int pos = appendPattern(result, 0, widths);

            int i;
            int indexInString;
            for(i = 0; i < length; ++i) {
                // A character outside the alphabet gives -1, so the array lookup throws
                // ArrayIndexOutOfBoundsException.
                indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
                setPattern(Code93Patterns.ENCODINGS[indexInString], widths);
                pos += appendPattern(result, pos, widths);
            }

            // i is reused for the first check symbol's index. For "AB" it is (11*1 + 10*2) % 47 =
            // 31, the position of 'V'.
            i = computeChecksum(contents, 20);
            setPattern(Code93Patterns.ENCODINGS[i], widths);
            pos += appendPattern(result, pos, widths);
            // The second check also covers the first check character: for "ABV" it is (31*1 + 11*2
            // + 10*3) % 47 = 36.
            indexInString = computeChecksum(contents + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(i), 15);
            setPattern(Code93Patterns.ENCODINGS[indexInString], widths);
            pos += appendPattern(result, pos, widths);
            setPattern(Code93Patterns.ENCODINGS[47], widths);
            pos += appendPattern(result, pos, widths);
            result[pos] = true;
            return result;
        }
    }

    /**
     * Walks backwards from the last character with weights 1, 2, ... up to maxWeight, then
     * restarts at 1, and sums alphabet index times weight modulo 47.
     */
    private static int computeChecksum(String contents, int maxWeight) {
        int weight = 1;
        int total = 0;

        for(int i = contents.length() - 1; i >= 0; --i) {
            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
            total += indexInString * weight;
            ++weight;
            if (weight > maxWeight) {
                weight = 1;
            }
        }

        return total % 47;
    }

    /**
     * Reads bits 8 down to 0 of pattern, most significant first, since the shift binds as 1 << (8
     * - j).
     */
    private static void setPattern(int pattern, int[] target) {
        for(int j = 0; j < 9; ++j) {
            int temp = 1 << 8 - j;
            target[j] = (temp & pattern) == 0 ? 0 : 1;
        }

    }

    /**
     * Returns the fixed width of 9, which callers add to pos.
     */
    private static int appendPattern(boolean[] target, int pos, int[] pattern) {
        for (int bit : pattern) {
            target[pos++] = bit != 0;
        }

        return 9;
    }
}
