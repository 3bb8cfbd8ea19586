package galvinex.com.news.detail.comments;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import unnamed.WalletApi;

import galvinex.com.news.entity.IAuthor;

/**
 * A post's author or a commenter: id, name and picture, and whether the user follows them.
 */
public class AbstractUser implements IAuthor, Serializable, WalletApi.UserIdentity {
    private final String id;
    private final String name;
    private final String picture;
    private String pgcId;
    private boolean followed;
    private int followers;
    private int posts;
    private String description;
    private boolean contributable;

    public AbstractUser(String id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return id;
    }

    public String getUserName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getUserProfile() {
        return picture;
    }

    /** The user's publisher account, if any. */
    public String getPgcId() {
        return pgcId;
    }

    public void setPgcId(String pgcId) {
        this.pgcId = pgcId;
    }

    /** The user as a comment request sends it (and as a comment answer carries it back). */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("picture", picture);
        json.put("pgcId", pgcId);
        return json;
    }

    public int getFollowers() {
        return followers;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    @Override
    public AbstractUser getAuthor() {
        return this;
    }

    /** Author rows use the author layout (NewsItem.NewsType.NEWS_TYPE_AUTHOR). */
    @Override
    public int getItemType() {
        return 100;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getPosts() {
        return posts;
    }

    public String getDescription() {
        return description;
    }

    /** Whether readers can give coins to this author. */
    public boolean getContributable() {
        return contributable;
    }

    /** Takes the counts and profile of the same author loaded afresh. */
    public void update(AbstractUser loaded) {
        followers = loaded.followers;
        followed = loaded.followed;
        posts = loaded.posts;
        description = loaded.description;
        contributable = loaded.contributable;
    }
}
