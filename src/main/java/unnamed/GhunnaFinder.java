/*
 * Scans Arabic text and returns a GHUNNA span for each ghunna letter that is followed by the
 * ghunna mark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GhunnaFinder implements PurchaseProvider {


    @Override
    public List<PositionState> getPurchases(String text) {
        List<PositionState> list = new ArrayList<>();
        int len = text.length();
        // Steps one char at a time, so every offset is tested. A span runs from the offset to the
        // offset plus ArabicChars.charCount of the code points read there.
        for (int offset = 0; offset < len; offset ++) {

            int[] cps = ArabicChars.codePointsAt(text, offset);

            // a ghunna letter followed by the mark in one of the next two positions
            if((cps[0] == ArabicChars.FIRST_GHUNNA_LETTER || cps[0] == ArabicChars.SECOND_GHUNNA_LETTER)
                    && (cps[1]== ArabicChars.GHUNNA_MARK || cps[2] == ArabicChars.GHUNNA_MARK ) ){
                list.add(new PositionState(Language.GHUNNA, offset,
                       offset + ArabicChars.charCount(cps) ));
                }
        }
        return list;
    }
}
