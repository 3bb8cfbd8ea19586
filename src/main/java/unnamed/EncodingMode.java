/*
 * Encoding choices: AUTO plus fixed TEXT, BYTE and NUMERIC modes.
 */
package unnamed;

public enum EncodingMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
