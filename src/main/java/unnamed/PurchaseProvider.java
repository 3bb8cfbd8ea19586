/*
 * Supplies the purchases recorded for a given type string.
 */
package unnamed;

import java.util.List;

public interface PurchaseProvider {
	List<PositionState> getPurchases(String type);
}
