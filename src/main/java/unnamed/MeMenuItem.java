package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A row of the me tab's menu: its icon, title and subtitle, and what a tap on it runs.
 */
public final class MeMenuItem {
    private int icon;
    private int title;
    private String subtitle = "";
    private final Function0 action;

    public MeMenuItem(int icon, int title, Function0 action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Function0 getAction() {
        return action;
    }
}
