package galvinex.com.news.category;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A category of posts the user can mark as an interest; kept on the device with whether it is.
 */
@Table(name = "CategoryItem")
public class CategoryItem extends Model {
    @Column(name = "categoryId")
    public String id;

    @Column(name = "name")
    public String name;

    @Column(name = "url")
    public String url;

    @Column(name = "selected")
    public boolean selected;

    public CategoryItem() {
    }

    public CategoryItem(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Keeps the item as it is now. */
    public void update() {
        save();
    }
}
