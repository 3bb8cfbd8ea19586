package galvinex.com.news.entity.v2;

import java.io.Serializable;

/**
 * What a paid post costs.
 */
public class Fees implements Serializable {
    private int price;

    public int getPrice() {
        return price;
    }
}
