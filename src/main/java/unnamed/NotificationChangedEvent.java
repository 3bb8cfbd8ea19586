package unnamed;

import galvinex.com.news.detail.comments.AbstractUser;

/**
 * Posted when notifications for an author's posts are turned on or off, by the list whose source
 * is from.
 */
public final class NotificationChangedEvent {
    private final AbstractUser user;
    private final int from;

    public NotificationChangedEvent(AbstractUser user, int from) {
        this.user = user;
        this.from = from;
    }

    public AbstractUser getUser() {
        return user;
    }

    public int getFrom() {
        return from;
    }
}
