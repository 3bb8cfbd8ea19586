package unnamed;

/**
 * Fixed pair of strings. Neither value is checked, so either may be null.
 */
public class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String str, String str2) {
        first = str;
        second = str2;
    }
}
