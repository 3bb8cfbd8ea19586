/*
 * Six named constants, with no fields or methods of their own.
 */
package unnamed;

public enum hy0 {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
