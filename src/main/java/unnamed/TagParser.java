/*
 * Scans text one position at a time for meem followed by sukun or small high seen, then beh. Each
 * match becomes a PositionState tagged IKHFASYAFAWI that runs from the meem to an end found by
 * ArabicChars.findWordEnd.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TagParser implements PurchaseProvider {
    @Override
    public List<PositionState> getPurchases(String str) {
        List<PositionState> results = new ArrayList<>();
        int length = str.length();
        int i = 0;
        while (i < length) {
            int[] codePoints = ArabicChars.getCodePoints(str, i);
            int first = codePoints[0];
            int second = codePoints[1];
            int third = codePoints[2];
            char separator = ArabicChars.SPACE;
            // Three letters by default; four once the separator is taken in, and findWordEnd
            // receives this length.
            int matchLength = 3;
            // a separator between the letters is skipped
            if (third == separator) {
                third = codePoints[3];
                matchLength = 4;
            }
            if (first == ArabicChars.MEEM.charValue()) {
                if ((second == ArabicChars.SUKUN.charValue() || second == ArabicChars.SMALL_HIGH_SEEN.charValue()) && third == ArabicChars.BEH.charValue()) {
                    results.add(new PositionState(Language.IKHFASYAFAWI, i, i + ArabicChars.findWordEnd(codePoints, matchLength)));
                }
            }
            // Advances by one, so a match can be found starting at every position.
            i++;
        }
        return results;
    }
}
