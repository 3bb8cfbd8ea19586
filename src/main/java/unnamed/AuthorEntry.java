package unnamed;

import galvinex.com.news.detail.comments.AbstractUser;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorEntry {

    private final AbstractUser author;
    private final int index;

    public AuthorEntry(AbstractUser author, int index) {
        // author is checked for null before it is stored; index is kept with no range check.
        Intrinsics.checkNotNullParameter(author, "author");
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
