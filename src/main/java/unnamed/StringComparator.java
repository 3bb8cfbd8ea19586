/*
 * Four ways to compare two strings, each returning an int ordering.
 */
package unnamed;

interface StringComparator {
    int compareCaseInsensitive(String first, String second);

    int compareExact(String first, String second);

    int compareLocalized(String first, String second);

    int compareTrimmed(String first, String second);
}
