/*
 * Throws IndexOutOfBoundsException when a range end index exceeds a size.
 */
package unnamed;

class IndexChecks {
    public static final void checkRangeBounds(int i, int i2) {
        // Equal values pass, so an end index equal to the size is allowed.
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }
}
