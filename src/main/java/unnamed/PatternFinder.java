/*
 * Scans Quran text one index at a time and returns IKHFA tokens wherever the code points at that
 * index match either of two letter patterns. Each token runs from the index to the end that
 * TagUtils.findWordEnd computes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PatternFinder implements TagParserInterface {
    @Override
    public List<Token> getPurchases(String quranText) {
        int i;
        int length = quranText.length();
        List<Token> list = new ArrayList<>();

        for (i=0;i<length;i++){
            // The array is read as key, key2 and a third code point. When the third is a space,
            // the fourth takes its place and the offset passed on becomes 4 instead of 3.
            int points[] = TagUtils.getCodePoints(quranText, i);
            int key = points[0];
            int key2 = points[1];
            int j = points[2];
            int i2 = j == TagUtils.SPACE ? 4 : 3;
            if (j == TagUtils.SPACE) {
                j = points[3];
            }
            // First pattern: noon followed by sukun or small high seen, then one of seventeen
            // listed letters. Second pattern: any letter with fathatan, dammatan or kasratan
            // before the same letter set. Because && binds tighter than ||, the two patterns are
            // alternatives.
            if (key == TagUtils.NOON.charValue() && (key2 == TagUtils.SUKUN.charValue() || key2 == TagUtils.SMALL_HIGH_SEEN.charValue())
                    && (j == TagUtils.TEH.charValue() || j == TagUtils.THEH.charValue() || j == TagUtils.JEEM.charValue() || j == TagUtils.DAL.charValue() || j == TagUtils.THAL.charValue() || j == TagUtils.ZAIN.charValue() || j == TagUtils.SEEN.charValue() || j == TagUtils.SHEEN.charValue() || j == TagUtils.SAD.charValue() || j == TagUtils.DAD.charValue() || j == TagUtils.TAH.charValue() || j == TagUtils.ZAH.charValue() || j == TagUtils.FEH.charValue() || j == TagUtils.QAF.charValue() || j == TagUtils.KAF.charValue() || j == TagUtils.KEHEH.charValue() || j == TagUtils.GAF.charValue())
                    || TagUtils.isLetter(key) && (key2 == TagUtils.FATHATAN.charValue() || key2 == TagUtils.DAMMATAN.charValue() || key2 == TagUtils.KASRATAN.charValue())
                    && (j == TagUtils.TEH.charValue() || j == TagUtils.THEH.charValue() || j == TagUtils.JEEM.charValue() || j == TagUtils.DAL.charValue() || j == TagUtils.THAL.charValue() || j == TagUtils.ZAIN.charValue() || j == TagUtils.SEEN.charValue() || j == TagUtils.SHEEN.charValue() || j == TagUtils.SAD.charValue() || j == TagUtils.DAD.charValue() || j == TagUtils.TAH.charValue() || j == TagUtils.ZAH.charValue() || j == TagUtils.FEH.charValue() || j == TagUtils.QAF.charValue() || j == TagUtils.KAF.charValue() || j == TagUtils.KEHEH.charValue() || j == TagUtils.GAF.charValue())) {
                // findWordEnd returns an offset relative to the points array, and adding i turns
                // it into a position in the text.
                list.add(new Token(Coordinate.IKHFA, i, TagUtils.findWordEnd(points, i2) + i));
            }
        }
        // Empty text returns an empty list.
        return list;
    }
}
