/*
 * Helpers for building SQL text with bound parameters.
 */
package unnamed;

public class SqlUtils {
    public static final String[] EMPTY_ARGS = new String[0];

    /**
     * Writes count question marks separated by commas; for example, 3 gives "?,?,?", and zero or a
     * negative count writes nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i=0;i<count;i++) {
            builder.append("?");
            if(i<count-1) builder.append(",");
        }
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }
}
