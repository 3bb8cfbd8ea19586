/*
 * Appends a short identity tag for an object: "null", or its simple class name, an opening brace
 * and its identity hash in hex.
 */
package unnamed;

public class ObjectDescriptors {
    public static void appendDescription(Object object, StringBuilder stringBuilder) {
        if (object == null) {
            stringBuilder.append("null");
            return;
        }

        String simpleName = object.getClass().getSimpleName();
        // A class with an empty simple name uses the part after the last dot of its full name, so
        // "a.b.Outer$1" gives "Outer$1".
        if (simpleName.length() <= 0) {
            String fullName = object.getClass().getName();
            int start = fullName.lastIndexOf('.');
            if (start > 0) {
                simpleName = fullName.substring(start + 1);
            } else {
                simpleName = fullName;
            }
        }
        stringBuilder.append(simpleName);
        stringBuilder.append('{');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
    }
}
