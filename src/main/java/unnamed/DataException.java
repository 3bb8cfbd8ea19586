package unnamed;

/**
 * Unchecked, so callers need not declare it. The two-argument form keeps the cause for stack
 * traces.
 */
public class DataException extends RuntimeException {
    private static final long serialVersionUID = -2912559384646531479L;

    /**
     * Constructor to create a new DataException.
     *
     * @param msg
     *            Message for the exception.
     */
    public DataException(String msg) {
        super(msg);
    }

    /**
     * Constructor to create a new DataException.
     *
     * @param msg
     *            Message for the exception.
     * @param t
     *            Thrown object causing the exception .
     */
    public DataException(String msg, Throwable t) {
        super(msg, t);
    }
}
