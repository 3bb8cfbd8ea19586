package unnamed;

/**
 * Where an opened post goes first, as its "go" argument tells: DETAIL asks for the detail page even
 * where another screen would open the post.
 */
public enum GoTarget {
    DETAIL(2);

    private final int value;

    GoTarget(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
