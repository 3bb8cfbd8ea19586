package galvinex.com.news.category;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A news category the user saved as an interest; its id is the server's.
 */
@Table(name = "CategoryItem")
public class CategoryItem extends Model {

    @Column(name = "categoryId")
    public long categoryId;

    public long getId() {
        return categoryId;
    }
}
