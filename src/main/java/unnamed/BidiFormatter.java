/*
 * Wraps text so that it displays correctly inside a paragraph with a fixed base direction.
 * unicodeWrapWith asks an RtlChecker for the text's overall direction. It encloses text whose
 * direction differs from the context in an embedding and its closing character, and adds LRM or
 * RLM marks chosen by getEntryMark and getExitMark. The mark helpers combine the checker's answer
 * with a character-level scan by DirectionalityEstimator, which looks forward for the first strong
 * direction or backward for the last and follows explicit embedding characters. Builder hands back
 * one of two shared instances, picked by whether the default locale is right-to-left.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * True when the surrounding paragraph is right-to-left; it decides which text gets an
     * embedding and whether LRM or RLM marks are emitted.
     */
    private final boolean isRtlContext;
    /**
     * Only bit 2 is read, by isStereoReset.
     */
    private final int flags;
    private final RtlChecker textDirectionHeuristic;
    static final RtlChecker DEFAULT_DIRECTION;
    static final BidiFormatter LTR_INSTANCE;
    static final BidiFormatter RTL_INSTANCE;
    /**
     * These hold U+200E (left-to-right mark) and U+200F (right-to-left mark) as one-character
     * strings, set in the static block.
     */
    private static final String LRM_STRING;
    private static final String RLM_STRING;

    BidiFormatter(boolean rtlContext, int flags, RtlChecker heuristic) {
        this.isRtlContext = rtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    /**
     * Uses the scale of DirectionalityEstimator: -1 for left-to-right, 1 for right-to-left, 0 when
     * nothing decides, with HTML skipping off.
     */
    private static int getEntryDirection(CharSequence str) {
        return (new DirectionalityEstimator(str, false)).getEntryDirection();
    }

    /**
     * Same scale as getEntryDirection, but it reports the direction governing the last content of
     * the text.
     */
    private static int getExitDirection(CharSequence str) {
        return (new DirectionalityEstimator(str, false)).getExitDirection();
    }

    /**
     * With the default settings Builder returns the shared LTR_INSTANCE or RTL_INSTANCE for the
     * current default locale rather than a new object.
     */
    public static BidiFormatter getInstance() {
        return new Builder().build();
    }

    /**
     * A locale counts as right-to-left only when LocaleLayout.directionOf returns exactly 1.
     */
    static boolean isRtlLocale(Locale locale) {
        return LocaleLayout.directionOf(locale) == 1;
    }

    /**
     * In a left-to-right context this returns LRM when the heuristic finds the text right-to-left
     * or its exit direction is 1. In a right-to-left context it returns RLM when the text is not
     * right-to-left or its exit direction is -1. Otherwise it returns an empty string.
     */
    private String getExitMark(CharSequence str, RtlChecker heuristic) {
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        return !this.isRtlContext && (isRtl || getExitDirection(str) == 1) ? LRM_STRING : (this.isRtlContext && (!isRtl || getExitDirection(str) == -1) ? RLM_STRING : "");
    }

    /**
     * Mirrors getExitMark but uses the entry direction; unicodeWrapWith places its result before
     * the text.
     */
    private String getEntryMark(CharSequence str, RtlChecker heuristic) {
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        return !this.isRtlContext && (isRtl || getEntryDirection(str) == 1) ? LRM_STRING : (this.isRtlContext && (!isRtl || getEntryDirection(str) == -1) ? RLM_STRING : "");
    }

    /**
     * Bit 2 enables the leading mark in unicodeWrapWith; the shared instances and Builder.init
     * both use flags 2.
     */
    public boolean isStereoReset() {
        return (this.flags & 2) != 0;
    }

    public CharSequence unicodeWrap(CharSequence str) {
        return this.unicodeWrapWith(str, this.textDirectionHeuristic, true);
    }

    /**
     * Null input returns null. The overall direction is computed once and then drives three
     * choices: the leading mark, the embedding and the trailing mark.
     */
    public CharSequence unicodeWrapWith(CharSequence str, RtlChecker heuristic, boolean includeMarks) {
        if (str == null) {
            return null;
        } else {
            boolean isRtl = heuristic.isRtl(str, 0, str.length());
            SpannableStringBuilder result = new SpannableStringBuilder();
            // The leading mark needs both the stereo-reset flag and includeMarks; the trailing
            // mark needs only includeMarks.
            if (this.isStereoReset() && includeMarks) {
                // The mark helpers get the fixed RTL or LTR heuristic picked from isRtl, not the
                // formatter's own heuristic.
                result.append(
                        this.getEntryMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR
                        )
                );
            }

            // Only text whose direction differs from the context is embedded. U+202B
            // (right-to-left embedding) or U+202A (left-to-right embedding) opens it, and U+202C
            // (pop directional formatting) closes it. For example, right-to-left text in a
            // left-to-right formatter becomes U+202B, the text, U+202C.
            if (isRtl != this.isRtlContext) {
                result.append((char)(isRtl ? 8235 : 8234));
                result.append(str);
                result.append((char) 8236);
            } else {
                result.append(str);
            }

            // The trailing mark can still be needed without an embedding, because getExitMark also
            // checks the text's exit direction.
            if (includeMarks) {
                result.append(
                        this.getExitMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                );
            }

            return result;
        }
    }

    static {
        // Both shared instances use flags 2 and the default heuristic, the same values
        // Builder.init sets, so build can return them instead of allocating.
        DEFAULT_DIRECTION = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_DIRECTION);
        RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_DIRECTION);
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
    }

    /**
     * The constructor seeds the context direction from the default locale; no shown method changes
     * the fields afterwards.
     */
    public static final class Builder {
        private boolean isRtl;
        private int flags;
        private RtlChecker textDirectionHeuristic;

        public Builder() {
            this.init(BidiFormatter.isRtlLocale(Locale.getDefault()));
        }

        private static BidiFormatter pick(boolean isRtl) {
            return isRtl ? BidiFormatter.RTL_INSTANCE : BidiFormatter.LTR_INSTANCE;
        }

        private void init(boolean isRtlContext) {
            this.isRtl = isRtlContext;
            this.textDirectionHeuristic = BidiFormatter.DEFAULT_DIRECTION;
            this.flags = 2;
        }

        /**
         * Compares the heuristic by reference. The defaults get a shared instance, and any other
         * combination gets a new formatter.
         */
        public BidiFormatter build() {
            return this.flags == 2 && this.textDirectionHeuristic == BidiFormatter.DEFAULT_DIRECTION ? pick(this.isRtl) : new BidiFormatter(this.isRtl, this.flags, this.textDirectionHeuristic);
        }
    }

    /**
     * Reads a sequence one code point at a time and classifies each one by Java's Character
     * directionality. pos is the cursor shared by the forward and backward steps. BidiFormatter
     * creates a fresh estimator for each scan.
     */
    private static class DirectionalityEstimator {
        /**
         * The directionality of every char below 1792 is computed once in the static block; higher
         * chars call Character.getDirectionality each time.
         */
        private static final int DIR_TYPE_CACHE_SIZE = 1792;
        private static final byte[] DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
        private final CharSequence text;
        private final boolean isHtml;
        private final int length;
        private int pos;
        private char lastChar;

        DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        private static byte getDirectionality(char c) {
            return c < 1792 ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Runs after a ';' was read going backward and scans left for '&'. If it finds one, pos
         * stays at the '&' and the entity counts as whitespace (12). If another ';' or the start
         * comes first, pos is restored and the ';' counts as an ordinary neutral (13).
         */
        private byte skipEntityBackward() {
            int orgPos = this.pos;

            while (this.pos > 0) {
                this.lastChar = this.text.charAt(--this.pos);
                if (this.lastChar == '&') {
                    return 12;
                }

                if (this.lastChar == ';') {
                    break;
                }
            }

            this.pos = orgPos;
            this.lastChar = ';';
            return 13;
        }

        /**
         * Runs after an '&' was read going forward. It consumes up to and including the next ';',
         * or up to the end, and always reports whitespace, so an entity never decides the
         * direction.
         */
        private byte skipEntityForward() {
            do {
                if (this.pos >= this.length) {
                    return 12;
                }

                this.lastChar = this.text.charAt(this.pos++);
            } while (this.lastChar != ';');

            return 12;
        }

        /**
         * Runs after a '>' was read going backward and scans left for '<'. It jumps over quoted
         * attribute values, so a bracket inside quotes does not end the tag. A tag that is found
         * counts as whitespace; otherwise pos is restored and the '>' counts as a neutral.
         */
        private byte skipTagBackward() {
            int origPos = this.pos;

            while (this.pos > 0) {
                this.lastChar = this.text.charAt(--this.pos);
                if (this.lastChar == '<') {
                    return 12;
                }

                if (this.lastChar == '>') {
                    break;
                }

                if (this.lastChar == '"' || this.lastChar == '\'') {
                    char quoteChar = this.lastChar;

                    do {
                        if (this.pos <= 0) {
                            break;
                        }

                        this.lastChar = this.text.charAt(--this.pos);
                    } while (this.lastChar != quoteChar);
                }
            }

            this.pos = origPos;
            this.lastChar = '>';
            return 13;
        }

        /**
         * Forward counterpart of skipTagBackward: after a '<' it scans to the closing '>' and
         * skips quoted values. An unclosed tag restores pos and leaves the '<' as a neutral.
         */
        private byte skipTagForward() {
            int origPos = this.pos;

            while (this.pos < this.length) {
                this.lastChar = this.text.charAt(this.pos++);
                if (this.lastChar == '>') {
                    return 12;
                }

                if (this.lastChar == '"' || this.lastChar == '\'') {
                    char quoteChar = this.lastChar;

                    do {
                        if (this.pos >= this.length) {
                            break;
                        }

                        this.lastChar = this.text.charAt(this.pos++);
                    } while (this.lastChar != quoteChar);
                }
            }

            this.pos = origPos;
            this.lastChar = '<';
            return 13;
        }

        /**
         * Requires pos > 0. A low surrogate is joined with the char before it through
         * codePointBefore. That moves pos back two chars for a valid pair and one for a lone
         * surrogate. In HTML mode, '>' and ';' trigger skipping, which can move pos further back.
         */
        byte previousDirectionality() {
            this.lastChar = this.text.charAt(this.pos - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                int codepoint = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codepoint);
                return Character.getDirectionality(codepoint);
            } else {
                --this.pos;
                byte dir = getDirectionality(this.lastChar);
                if (this.isHtml) {
                    if (this.lastChar == '>') {
                        dir = this.skipTagBackward();
                    } else if (this.lastChar == ';') {
                        dir = this.skipEntityBackward();
                    }
                }

                return dir;
            }
        }

        /**
         * Requires pos < length. A high surrogate advances pos by the code point's char count. In
         * HTML mode, '<' and '&' start tag or entity skipping.
         */
        byte nextDirectionality() {
            this.lastChar = this.text.charAt(this.pos);
            if (Character.isHighSurrogate(this.lastChar)) {
                int codepoint = Character.codePointAt(this.text, this.pos);
                this.pos += Character.charCount(codepoint);
                return Character.getDirectionality(codepoint);
            } else {
                ++this.pos;
                byte dir = getDirectionality(this.lastChar);
                if (this.isHtml) {
                    if (this.lastChar == '<') {
                        dir = this.skipTagForward();
                    } else if (this.lastChar == '&') {
                        dir = this.skipEntityForward();
                    }
                }

                return dir;
            }
        }

        /**
         * The forward pass tracks embedding depth, and a strong char at depth 0 decides at once.
         * Inside an embedding, any char other than a boundary neutral or an embedding control
         * stores the depth in result, which ends the pass. Openers raise the depth and record
         * their direction in embeddingLevelSeenAt; a pop lowers the depth and clears it.
         */
        int getEntryDirection() {
            int result = 0;
            int embeddingLevel = 0;
            int embeddingLevelSeenAt = 0;
            this.pos = 0;

            byte dir;
            while (this.pos < this.length && result == 0) {
                dir = this.nextDirectionality();
                switch (dir) {
                    // The case values are Character directionality constants: 0 LEFT_TO_RIGHT, 1
                    // RIGHT_TO_LEFT, 2 RIGHT_TO_LEFT_ARABIC, 9 BOUNDARY_NEUTRAL, 14 and 15 LRE and
                    // LRO, 16 and 17 RLE and RLO, 18 POP_DIRECTIONAL_FORMAT.
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        result = embeddingLevel;
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        result = embeddingLevel;
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        ++embeddingLevel;
                        embeddingLevelSeenAt = -1;
                        break;
                    case 16:
                    case 17:
                        ++embeddingLevel;
                        embeddingLevelSeenAt = 1;
                        break;
                    case 18:
                        --embeddingLevel;
                        embeddingLevelSeenAt = 0;
                        break;
                    default:
                        result = embeddingLevel;
                }
            }

            // A result of 0 means there was no strong char at depth 0 and no content inside any
            // embedding.
            if (result == 0) {
                return 0;
            } else if (embeddingLevelSeenAt != 0) {
                return embeddingLevelSeenAt;
            } else {
                // If a pop came last, this walks back over the scanned prefix to the opener at
                // depth result. Example: LRE, RLE, PDF, 'a' ends forward at depth 1 with seenAt 0.
                // Going back, PDF raises the depth to 2 and RLE lowers it to 1. LRE is then met at
                // depth 1, which equals result, so it returns -1.
                while (this.pos > 0) {
                    dir = this.previousDirectionality();
                    switch (dir) {
                        case 14:
                        case 15:
                            if (result == embeddingLevel) {
                                return -1;
                            }

                            --embeddingLevel;
                            break;
                        case 16:
                        case 17:
                            if (result == embeddingLevel) {
                                return 1;
                            }

                            --embeddingLevel;
                            break;
                        case 18:
                            ++embeddingLevel;
                    }
                }

                return 0;
            }
        }

        /**
         * Walks backward from the end, and a strong char at depth 0 decides at once. Otherwise the
         * first content met stores its depth in result, pops raise the depth, openers lower it,
         * and the opener met at depth result decides. Example: 'a', RLE, 'b', PDF. PDF sets depth
         * 1, 'b' stores result 1, and RLE at depth 1 returns 1 even though 'b' is left-to-right.
         */
        int getExitDirection() {
            int result = 0;
            int embeddingLevel = 0;
            this.pos = this.length;

            while (this.pos > 0) {
                byte dir = this.previousDirectionality();
                switch (dir) {
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }

                        if (result == 0) {
                            result = embeddingLevel;
                        }
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }

                        if (result == 0) {
                            result = embeddingLevel;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        if (result == embeddingLevel) {
                            return -1;
                        }

                        --embeddingLevel;
                        break;
                    case 16:
                    case 17:
                        if (result == embeddingLevel) {
                            return 1;
                        }

                        --embeddingLevel;
                        break;
                    case 18:
                        ++embeddingLevel;
                        break;
                    default:
                        if (result == 0) {
                            result = embeddingLevel;
                        }
                }
            }

            return 0;
        }

        static {
            // Fills the cache for each char value from 0 to 1791.
            for(int i = 0; i < DIR_TYPE_CACHE_SIZE; ++i) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }

        }
    }
}
