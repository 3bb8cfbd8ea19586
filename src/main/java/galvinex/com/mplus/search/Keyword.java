/*
 * One row of the ActiveAndroid table "Keyword", holding a single searched term in its "keyword"
 * column.
 */
package galvinex.com.mplus.search;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A searched keyword, saved as search history.
 */
@Table(name = "Keyword")
public class Keyword extends Model {

    @Column(name = "keyword")
    public String keyword;

    /**
     * ActiveAndroid builds the rows it reads through this no-argument constructor.
     */
    public Keyword() {
    }

    public Keyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
