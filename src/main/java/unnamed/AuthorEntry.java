package unnamed;

import galvinex.com.news.detail.comments.AbstractUser;

public final class AuthorEntry {

    private final AbstractUser author;
    private final int index;

    public AuthorEntry(AbstractUser author, int index) {
        // author passes through qk0.d before it is stored; index is kept with no range check.
        qk0.d(author, "author");
        this.author = author;
        this.index = index;
    }

    public final AbstractUser getAuthor() {
        return author;
    }

    public final int getIndex() {
        return index;
    }

}
