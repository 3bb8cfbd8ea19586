/*
 * Selection state over the shared boolean tracker from TrackerRegistry, matching only items whose
 * conditions require the flag.
 */
package unnamed;

import android.content.Context;

public class BooleanPreferenceFilter extends ItemSelectionState<Boolean> {
    public BooleanPreferenceFilter(Context context, WorkExecutor LOGGER) {
        super(TrackerRegistry.getInstance(context, LOGGER).getBooleanStateTracker());
    }

    @Override
    boolean matchesItem(Item2 itemInfo) {
        return itemInfo.conditions.requiresFlag();
    }

    @Override
    boolean isDisabledValue(Boolean value) {
        // The value is unboxed, so a null Boolean throws NullPointerException here.
        return !value;
    }
}
