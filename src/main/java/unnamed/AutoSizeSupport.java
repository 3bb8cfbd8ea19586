/*
 * Declares a way to turn on auto-size text, plus an API level 27 check.
 */
package unnamed;

import android.os.Build;

public interface AutoSizeSupport {
    boolean IS_AT_LEAST_O_MR1 = Build.VERSION.SDK_INT >= 27;

    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
