/*
 * Wraps a non-null list of LogRequest values and exposes it through ResultGroup's getItems.
 * Equality and hashing depend only on that list.
 */
package unnamed;

import java.util.List;

final class BatchedLogRequest extends ResultGroup {
    private final List<LogRequest> logRequests;

    BatchedLogRequest(List<LogRequest> logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }

    @Override
    public List<LogRequest> getItems() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ResultGroup with an equal item list counts as equal, not only another
        // BatchedLogRequest.
        if (o instanceof ResultGroup) {
            ResultGroup that = (ResultGroup) o;
            return this.logRequests.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 1 is multiplied by 1000003, then XORed with the list's hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= logRequests.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{" + "logRequests=" + logRequests + "}";
    }
}
