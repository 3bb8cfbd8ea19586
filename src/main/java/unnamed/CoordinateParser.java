package unnamed;

/**
 * Reads a stored coordinate back from its text form.
 */
public final class CoordinateParser {

    private CoordinateParser() {
    }

    /**
     * Empty or unparsable text gives 0.
     */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
