/*
 * Contract for turning text into a BitMatrix for a given barcode format, size and hints.
 */
package unnamed;

import java.util.Map;

public interface Encoder2 {
    BitMatrix encode(String string, BarcodeFormat object, int i2, int i3, Map<EncodeHintType, ?> map) throws WriterException;
}
