package unnamed;

/**
 * Class defining Arabic characters unicodes.
 */
public class ArabicChars {
    /**
     * Constants are boxed Character values; comparing one with an int code point unboxes it to
     * char and widens it, so the checks below compare numeric values.
     */
    public static final Character    WAW = '\u0648';
    public static final Character    YEH = '\u064A';
    public static final Character    ALEF_MADDA = '\u0622';
    public static final Character    TEH_MARBUTA = '\u0629';
    public static final Character    ALEF_MAKSURA = '\u0649';
    public static final Character    KEHEH = '\u06A9';
    public static final Character    GAF = '\u06AA';
    public static final Character    FARSI_YEH = '\u06CC';
    public static final Character    HEH_GOAL = '\u06C1';
    public static final Character    WAW_HAMZA = '\u0624';
    public static final Character    HAMZA = '\u0621';
    public static final Character    TEH_MARBUTA_GOAL = '\u06C3';
    public static final Character    KASHMIRI_YEH = '\u0620';
    public static final Character    ALEF_HAMZA_ABOVE = '\u0623';
    public static final Character    ALEF_HAMZA_BELOW = '\u0625';
    public static final Character    YEH_HAMZA = '\u0626';
    public static final Character    LETTER_063B = '\u063B';
    public static final Character    LETTER_063F = '\u063F';
    public static final Character    DOTLESS_BEH = '\u066E';
    public static final Character    PEH = '\u06A8';
    public static final Character    TTEHEH = '\u06AB';
    public static final Character    NOON_GHUNNA = '\u06C2';
    public static final Character    RUMI_DIGIT_ONE = '\u06C4';
    public static final Character    VEH = '\u06CB';
    /**
     * X_ALIAS has VEH's value (U+06CB). It is the lower bound of a range in isLeftJoiningLetter,
     * which therefore overlaps the RUMI_DIGIT_ONE..VEH range at U+06CB.
     */
    public static final Character    X_ALIAS = VEH;
    public static final Character    YEH_BARREE = '\u06D1';
    
    public static final Character    ALEF = '\u0627';
    public static final Character    SHADDA = '\u0651';
    public static final Character    SUPERSCRIPT_ALEF = '\u0670';
    public static final Character    MADDAH_ABOVE = '\u0653';
    public static final Character    TATWEEL = '\u0640';
    
    public static final Character    SMALL_HIGH_LIGATURE_SAD = '\u06D6';
    public static final Character    SMALL_HIGH_LIGATURE_QAF = '\u06D7';
    public static final Character    SMALL_HIGH_MEEM_ISOLATED = '\u06D8';
    public static final Character    SMALL_LOW_SEEN = '\u06D9';
    public static final Character    SMALL_HIGH_ZAIN = '\u06DA';
    public static final Character    SMALL_HIGH_DOTLESS_HEAD = '\u06DB';
    public static final Character    ROUNDED_HIGH_STOP = '\u06EE';
    public static final Character    SMALL_HIGH_YEH = '\u06FC';
    public static final Character    HIGH_HAMZA = '\u06FF';
    
    
    public static final Character    SHADDA_ALIAS = SHADDA;
    public static final Character    SUKUN = '\u0652';
    public static final Character    SMALL_HIGH_SEEN = '\u06E1';
    public static final Character    FATHATAN = '\u064B';
    public static final Character    DAMMATAN = '\u064C';
    public static final Character    KASRATAN = '\u064D';
    public static final Character    SPACE = ' ';
    public static final Character    FATHA = '\u064E';
    public static final Character    DAMMA = '\u064F';
    public static final Character    KASRA = '\u0650';
    public static final Character    SMALL_HIGH_ROUNDED_ZERO = '\u06E2';
    public static final Character    SMALL_HIGH_UPRIGHT_RECTANGULAR_ZERO = '\u06ED';
    public static final Character    SUPERSCRIPT_ALEF_ALIAS = SUPERSCRIPT_ALEF;
    public static final Character    MADDAH_ALIAS = MADDAH_ABOVE;
    public static final Character    SMALL_HIGH_MADDA = '\u06E4';
    public static final Character    SMALL_WAW = '\u0657';
    
    public static final Character    FATHATAN_ALIAS = FATHATAN;
    public static final Character    DAMMATAN_ALIAS = DAMMATAN;
    public static final Character    KASRATAN_ALIAS = KASRATAN;
    /**
     * DAMMA_ALIAS holds FATHA, KASRA_ALIAS holds DAMMA and FATHA_ALIAS holds KASRA. isDiacritic
     * tests all three, so together they match U+064E to U+0650.
     */
    public static final Character    DAMMA_ALIAS = FATHA;
    public static final Character    KASRA_ALIAS = DAMMA;
    public static final Character    FATHA_ALIAS = KASRA;
    public static final Character    ARABIC_SIGN_SALLALLAHOU = '\u0610';
    
    
    public static final Character    BEH = '\u0628';
    public static final Character    TEH = '\u062A';
    public static final Character    THEH = '\u062B';
    public static final Character    JEEM = '\u062C';
    public static final Character    HAH = '\u062D';
    public static final Character    KHAH = '\u062E';
    public static final Character    DAL = '\u062F';
    public static final Character    THAL = '\u0630';
    public static final Character    REH = '\u0631';
    public static final Character    ZAIN = '\u0632';
    
    public static final Character    SEEN = '\u0633';
    public static final Character    SHEEN = '\u0634';
    public static final Character    SAD = '\u0635';
    public static final Character    DAD = '\u0636';
    public static final Character    TAH = '\u0637';
    public static final Character    ZAH = '\u0638';
    public static final Character    AIN = '\u0639';
    public static final Character    GHAIN = '\u063A';
    
    public static final Character    FEH = '\u0641';
    public static final Character    QAF = '\u0642';
    public static final Character    KAF = '\u0643';
    public static final Character    LAM = '\u0644';
    public static final Character    MEEM = '\u0645';
    public static final Character    NOON = '\u0646';
    public static final Character    HEH = '\u0647';
    
    /**
     * Returns index of the first non-diacritic code point, searching from index 1 on.
     * 
     * @param ayahCodePoints Array of code points
     * @return Index of first non-diacritic code point. Returns 0 if no such code point could be found.
     */
    public static int indexOfFirstNonDiacritic(int[] ayahCodePoints) {
        // Index 0 is never examined, so a leading non-diacritic is skipped and 0 can double as the
        // not-found result. Arrays of length 0 or 1 return 0. Example: {ALEF, FATHA, SHADDA, BEH}
        // gives 3.
        for (int i = 1; i < ayahCodePoints.length; i++) {
            int codePoint = ayahCodePoints[i];
            // SUKUN, the small high signs and the Quranic annotations are not in isDiacritic, so
            // they end the search here.
            if (!isDiacritic(codePoint))
                return i;
        }
        
        // could not find a non-diacritic letter
        return 0;
    }
    
    /**
     * Finds the first letter or zero code point from the start position on.
     *
     * @param codePoints Code points of the Arabic script to search in.
     * @param start Start position of the search.
     * @return Index of the first letter or zero code point; otherwise the last index searched,
     * or 0 if nothing was searched.
     */
    public static int findWordEnd(int[] codePoints, int start) {
        // j stays 0 when start is at or past the end, so that case returns 0. A negative start
        // throws ArrayIndexOutOfBoundsException.
        int j = 0;
        for (int i = start; i < codePoints.length; i++) {
            int codePoint = codePoints[i];
            // A zero code point stops the search, so the 0 padding from getCodePoints acts as an
            // end marker.
            if (isRightJoiningLetter(codePoint) || isLeftJoiningLetter(codePoint) || codePoint == 0)
                return i;
            j = i;
        }
        
        // When nothing stops the loop, the result is the last index, length - 1, and cannot be
        // told apart from a stop at that index.
        return j;
    }
    
    /**
     * Whether the code point is one of the right joining Arabic letters.
     * 
     * @param codePoint Unicode code point to check
     * @return `true` if Unicode is right joining Arabic letter, else `false`.
     */
    public static boolean isRightJoiningLetter(int codePoint) {
        // TEH..GHAIN is U+062A to U+063A and FEH..YEH is U+0641 to U+064A. HEH_GOAL and FARSI_YEH
        // also fall inside ranges of isLeftJoiningLetter, so both methods accept them.
        return (codePoint >= TEH && codePoint <= GHAIN) ||
                (codePoint >= FEH && codePoint <= YEH) ||
                codePoint == HAMZA ||
                codePoint == ALEF_MADDA ||
                codePoint == WAW_HAMZA ||
                codePoint == ALEF ||
                codePoint == BEH ||
                codePoint == TEH_MARBUTA ||
                codePoint == ALEF_MAKSURA ||
                codePoint == KEHEH ||
                codePoint == GAF ||
                codePoint == HEH_GOAL ||
                codePoint == FARSI_YEH ||
                codePoint == TEH_MARBUTA_GOAL;
    }
    
    /**
     * Returns the code points at the eight positions starting at the input index position;
     * positions past the end of the string stay 0.
     * @return Code point list
     */
    public static int[] getCodePoints(String arabicQuranItem, int start) {
        // Indexes are char positions, so a supplementary character gives its full code point
        // followed by its low surrogate in the next slot. Example: "abc" with start 1 gives {'b',
        // 'c', 0, 0, 0, 0, 0, 0}. A negative start throws from codePointAt.
        final int max = 8;
        // Slots past the end keep 0, the same value as U+0000 in the text, and findWordEnd stops
        // on either.
        int[] code = {0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < max; i++) {
            if ((start + i) < arabicQuranItem.length())
                code[i] = arabicQuranItem.codePointAt(start + i);
        }
        return code;
    }
    
    
    
    /**
     * Whether the code point is one of the left joining Arabic letters.
     * 
     * @param codePoint Unicode code point to check
     * @return `true` if Unicode is left joining Arabic letter, else `false`.
     */
    public static boolean isLeftJoiningLetter(int codePoint) {
        // LETTER_063B..LETTER_063F continues right after GHAIN. DOTLESS_BEH..PEH spans U+066E to
        // U+06A8 and so also contains SUPERSCRIPT_ALEF (U+0670), which isDiacritic accepts as
        // well. ROUNDED_HIGH_STOP..SMALL_HIGH_YEH spans U+06EE to U+06FC.
        return codePoint == KASHMIRI_YEH ||
                codePoint == ALEF_HAMZA_ABOVE ||
                codePoint == ALEF_HAMZA_BELOW ||
                codePoint == YEH_HAMZA ||
                (codePoint >= LETTER_063B && codePoint <= LETTER_063F) || 
                (codePoint >= DOTLESS_BEH && codePoint <= PEH ) ||
                (codePoint >= TTEHEH && codePoint <= NOON_GHUNNA) ||
                (codePoint >= RUMI_DIGIT_ONE && codePoint <= VEH ) ||
                (codePoint >= X_ALIAS && codePoint <= YEH_BARREE ) ||
                (codePoint >= ROUNDED_HIGH_STOP && codePoint <= SMALL_HIGH_YEH) ||
                codePoint == HIGH_HAMZA;
    }
    
    /**
     * Whether the code point is a right or left joining Arabic letter.
     *
     * @param codePoint The code point to be checked.
     * @return `true` if Unicode is Arabic letter, else `false`
     */
    public static boolean isLetter(int codePoint) {
        // A code point may match both sets, for example FARSI_YEH. That does not change the result
        // here.
        return isRightJoiningLetter(codePoint) || isLeftJoiningLetter(codePoint);
    }
    

    /**
     * Checks if the input Arabic character is a diacritic.
     * @param codePoint Unicode code point corresponding to the character
     * @return true if the input character is a diacritic.
     */
    public static boolean isDiacritic(int codePoint) {
        return  codePoint == FATHATAN_ALIAS ||
                codePoint == DAMMATAN_ALIAS ||
                codePoint == KASRATAN_ALIAS ||
                codePoint == DAMMA_ALIAS ||
                codePoint == KASRA_ALIAS ||
                codePoint == FATHA_ALIAS ||
                codePoint == ARABIC_SIGN_SALLALLAHOU ||
                codePoint == SHADDA ||
                codePoint == SUPERSCRIPT_ALEF ||
                codePoint == MADDAH_ABOVE;
    }
    
    /**
     * Whether the input code point represents of Qurani annotation.
     * 
     * @param codePoint Unicode code corresponding to the character.
     * @return `true` if the character is Qurani annotation, else `false`
     */
    public static boolean isQuranicAnnotation(int codePoint) {
        // These six are the contiguous block U+06D6 to U+06DB.
        return  codePoint == SMALL_HIGH_LIGATURE_SAD ||
                codePoint == SMALL_HIGH_LIGATURE_QAF ||
                codePoint == SMALL_HIGH_MEEM_ISOLATED ||
                codePoint == SMALL_LOW_SEEN ||
                codePoint == SMALL_HIGH_ZAIN ||
                codePoint == SMALL_HIGH_DOTLESS_HEAD;
    }
    
    
    /**
     * Whether the code point is neither a Quranic annotation, a diacritic, a space nor a tatweel.
     */
    public static boolean isBaseCharacter(int codePoint) {
        // Anything not excluded counts as base, including Latin letters, digits and U+0000. SPACE
        // is only U+0020, so other whitespace counts as base.
        return !isQuranicAnnotation(codePoint) && !isDiacritic(codePoint) && codePoint != SPACE && codePoint != TATWEEL;
    }
}
