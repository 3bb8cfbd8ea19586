/*
 * Named video quality levels, from UNKNOWN through HIGH_RES, plus DEFAULT.
 */
package unnamed;

public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
