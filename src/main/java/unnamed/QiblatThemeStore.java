package unnamed;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.galvinex.solat.qibla.QiblatTheme;

import java.util.List;

/**
 * The compass themes loaded by QiblatThemeUpdater, and which of them is selected.
 */
public final class QiblatThemeStore {

    private QiblatThemeStore() {
    }

    public static List<QiblatTheme> getThemes() {
        return new Select().from(QiblatTheme.class).execute();
    }

    /**
     * The selected theme; before any choice, the first one stored (null when there is none).
     */
    public static QiblatTheme getCurrentTheme() {
        QiblatTheme selected = new Select().from(QiblatTheme.class).where("selected = ?", true).executeSingle();
        return selected != null ? selected : new Select().from(QiblatTheme.class).executeSingle();
    }

    public static void switchTheme(QiblatTheme selected, QiblatTheme current) {
        if (current != null) {
            current.selected = false;
        }
        new Update(QiblatTheme.class).set("selected = ?", false).execute();
        selected.selected = true;
        selected.save();
    }
}
