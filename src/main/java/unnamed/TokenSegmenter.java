/*
 * Scans a word at every start index for a pattern of ArabicChars constants. Each match becomes one
 * PositionState tagged IDGHAMBIGUNAH that spans from start to start plus findWordEnd's result. At
 * each index getCodePoints supplies a window of code points, and up to four of them are tested
 * against two forms. Because every index is tried, matches from different starts can overlap. An
 * empty word returns an empty list, and results are ordered by start index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TokenSegmenter implements PurchaseProvider {

    @Override
    public List<PositionState> getPurchases(String word) {
        List<PositionState> purchases = new ArrayList<>();
        int wordLen = word.length();
        for (int start = 0; start < wordLen; start++) {
            // Indices up to 4 are read, so the returned array must hold at least five entries.
            int[] matches = ArabicChars.getCodePoints(word, start);
            int firstGhunnahChar = matches[0];
            int secondMadChar = matches[1];
            int madAfterIdgham = matches[2];
            // end is how many window entries the pattern uses: 4 normally, or 5 when index 2 is a
            // SPACE; findWordEnd continues from there.
            int end = 4;
            int vowelAfterIdgham;
            // A space between the two words shifts the following letters by one
            if (madAfterIdgham == ArabicChars.SPACE) {
                madAfterIdgham = matches[3];
                vowelAfterIdgham = matches[4];
                end = 5;
            } else {
                vowelAfterIdgham = matches[3];
            }

            // First form: noon followed by sukun or small high seen
            if (firstGhunnahChar != ArabicChars.NOON.charValue()
                    || secondMadChar != ArabicChars.SUKUN.charValue() && secondMadChar != ArabicChars.SMALL_HIGH_SEEN.charValue()
                    || madAfterIdgham != ArabicChars.FARSI_YEH.charValue() && madAfterIdgham != ArabicChars.MEEM.charValue() && madAfterIdgham != ArabicChars.NOON.charValue() && madAfterIdgham != ArabicChars.WAW.charValue() && madAfterIdgham != ArabicChars.YEH.charValue()
                    || vowelAfterIdgham != ArabicChars.SMALL_HIGH_MADDA.charValue() && vowelAfterIdgham != ArabicChars.FATHATAN.charValue() && vowelAfterIdgham != ArabicChars.DAMMATAN.charValue() && vowelAfterIdgham != ArabicChars.KASRATAN.charValue() && vowelAfterIdgham != ArabicChars.FATHA.charValue() && vowelAfterIdgham != ArabicChars.DAMMA.charValue() && vowelAfterIdgham != ArabicChars.KASRA.charValue() && vowelAfterIdgham != ArabicChars.SHADDA_ALIAS.charValue() && vowelAfterIdgham != ArabicChars.SMALL_WAW.charValue() && vowelAfterIdgham != ArabicChars.SUPERSCRIPT_ALEF_ALIAS.charValue()) {
                // Second form: a base letter carrying tanween
                if (!ArabicChars.isBaseCharacter(firstGhunnahChar)) {
                    // Neither form can match unless the first character is a base character.
                    continue;
                }
                // The second form needs FATHATAN, DAMMATAN or KASRATAN second, then the same
                // following-letter set and vowel set as the first form.
                if (secondMadChar != ArabicChars.FATHATAN.charValue() && secondMadChar != ArabicChars.DAMMATAN.charValue() && secondMadChar != ArabicChars.KASRATAN.charValue()
                        || madAfterIdgham != ArabicChars.FARSI_YEH.charValue() && madAfterIdgham != ArabicChars.MEEM.charValue() && madAfterIdgham != ArabicChars.NOON.charValue() && madAfterIdgham != ArabicChars.WAW.charValue() && madAfterIdgham != ArabicChars.YEH.charValue()
                        || vowelAfterIdgham != ArabicChars.SMALL_HIGH_MADDA.charValue() && vowelAfterIdgham != ArabicChars.FATHATAN.charValue() && vowelAfterIdgham != ArabicChars.DAMMATAN.charValue() && vowelAfterIdgham != ArabicChars.KASRATAN.charValue() && vowelAfterIdgham != ArabicChars.FATHA.charValue() && vowelAfterIdgham != ArabicChars.DAMMA.charValue() && vowelAfterIdgham != ArabicChars.KASRA.charValue() && vowelAfterIdgham != ArabicChars.SHADDA_ALIAS.charValue() && vowelAfterIdgham != ArabicChars.SMALL_WAW.charValue() && vowelAfterIdgham != ArabicChars.SUPERSCRIPT_ALEF_ALIAS.charValue()) {
                    continue;
                }
            }
            // If findWordEnd returns 6 at start 3, the span runs from 3 to 9.
            int wordEnd = ArabicChars.findWordEnd(matches, end);
            purchases.add(new PositionState(Language.IDGHAMBIGUNAH, start, wordEnd + start));
        }
        return purchases;
    }
}
