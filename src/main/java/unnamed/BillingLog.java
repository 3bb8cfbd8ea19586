/*
 * Writes a message to LogUtils under a fixed billing tag.
 */
package unnamed;

public class BillingLog {
    public static void log(String message) {
        LogUtils.log("BillingLogger", message);
    }
}
