package unnamed;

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
}
