package galvinex.com.news.author;

import java.util.List;

import galvinex.com.news.detail.comments.AbstractUser;

/**
 * Suggested authors, shown in the feed as one recommendation row, with the props to report.
 */
public class AuthorData {
    private List<AbstractUser> authors;
    private UPref uPref;

    public List<AbstractUser> getAuthors() {
        return authors;
    }

    public UPref getUPref() {
        return uPref;
    }

    public static class UPref {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
