package galvinex.com.news.entity.v2;

import java.io.Serializable;

/**
 * What a paid post costs.
 */
public class Fees implements Serializable {
    private int price;
    /** How many seconds of a paid video play before it asks for payment. */
    private int limit;

    public int getPrice() {
        return price;
    }

    public int getLimit() {
        return limit;
    }
}
