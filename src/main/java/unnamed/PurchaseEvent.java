package unnamed;

/**
 * Posted when a wallet payment went through: its type (the type pay sent) and what was paid for.
 */
public final class PurchaseEvent {
    private final int type;
    private final Object target;

    public PurchaseEvent(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public Object getTarget() {
        return target;
    }
}
