package unnamed;

import java.util.List;

/**
 * An abstract class definition for a class capable of merging {@link androidx.work.b}s.
 */
public abstract class InputMerger {

    private static final String TAG = vp0.f("InputMerger");

    /**
     * Given a list of input {@link androidx.work.b}s, produces a single resulting {@link
     * androidx.work.b}.
     *
     * @param inputs The list of the input {@link androidx.work.b}s
     * @return The resulting {@link androidx.work.b} after the merging process
     */
    public abstract androidx.work.b merge(List<androidx.work.b> inputs);

    /**
     * Produces an {@link InputMerger} instance from a {@link String} representing the class name.
     *
     * @param className The class name of the {@link InputMerger}
     * @return An instance of {@link InputMerger}, or null if it cannot be created
     */
    public static InputMerger create(String className) {
        // Returns null on any failure. The failure is logged, not thrown.
        InputMerger merger = null;
        try {
            Class<?> clazz = Class.forName(className);
            // The class needs an accessible no-argument constructor. A class that is not an
            // InputMerger fails the cast, which is caught as well.
            merger = (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            vp0.c().b(TAG, "Trouble instantiating + " + className, e);
        }
        return merger;
    }

}
