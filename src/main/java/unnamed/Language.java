package unnamed;

/**
 * The tajweed rules the finders tag in a verse's Arabic text, each with the colour it is shown in.
 */
public enum Language {
    GHUNNA(0xFFFF7E1E),
    IKHFASYAFAWI(0xFFD500B7),
    IDGHAMBIGUNAH(0xFF169200);

    public final int color;

    Language(int color) {
        this.color = color;
    }
}
