/*
 * Billing operations, including purchases and history queries returning ItemSpec.
 */
package unnamed;

public interface BillingService {
	int getStatus();
    void connect();
    String getProductId(int index);
    ItemSpec purchase(String icon,String payload, int requestCode);
    ItemSpec queryHistory(int requestCode, int status);
    int getResponseCode();
}
