/*
 * Holds the data of a prompt card shown in the news feed, as immutable fields set in the
 * constructor with one getter each. The two button labels are string resource ids and the actions
 * are Runnables, which the feed's views are left to show and run.
 */
package galvinex.com.mplus.news;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * A card in the feed that asks the user something: an icon, a header and a message, up to two
 * buttons with their actions, an optional close button and an image ("drawable://ID" or a URL).
 */
public class DialogItem extends NewsItem {
    private final int iconRes;
    private final String header;
    private final String subMessage;
    /**
     * Boxed, so it can be null, as can negativeText.
     */
    private final Integer positiveText;
    /**
     * Runs when the positive button is used. negativeAction pairs with negativeText in the same
     * way.
     */
    private final Runnable positiveAction;
    private final Integer negativeText;
    private final Runnable negativeAction;
    /**
     * A third action with no label of its own in this item.
     */
    private final Runnable neutralAction;
    /**
     * Whether the card offers a close button.
     */
    private final boolean closable;
    private final String imageUrl;

    public DialogItem(int iconRes, String header, String subMessage, Integer positiveText, Runnable positiveAction,
                      Integer negativeText, Runnable negativeAction, Runnable neutralAction, boolean closable, String imageUrl) {
        this.iconRes = iconRes;
        this.header = header;
        this.subMessage = subMessage;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
        this.negativeText = negativeText;
        this.negativeAction = negativeAction;
        this.neutralAction = neutralAction;
        this.closable = closable;
        this.imageUrl = imageUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getHeader() {
        return header;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public Integer getPositiveText() {
        return positiveText;
    }

    public Runnable getPositiveAction() {
        return positiveAction;
    }

    public Integer getNegativeText() {
        return negativeText;
    }

    public Runnable getNegativeAction() {
        return negativeAction;
    }

    public Runnable getNeutralAction() {
        return neutralAction;
    }

    public boolean isClosable() {
        return closable;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
