package unnamed;

import android.content.Context;

import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

/**
 * The reader's settings, as the stored preferences hold them.
 */
public final class Settings2 {

    public static final Settings2 instance = new Settings2();

    /** Tajweed colouring of verses, on unless the user turned it off. */
    public boolean isAnnotationEnabled() {
        return new GeneralStorage(DefaultApplication.getInstance()).needAnnotation();
    }

    /** The guide that points at a verse's report button, shown once (GeneralStorage "feedback"). */
    public boolean isFeedbackGuideEnabled(Context context) {
        return true;
    }

    /** This edition shows the basmalah as the Arabic header art, not as text. */
    public boolean isDefaultEdition() {
        return true;
    }
}
