/*
 * Maps three Priority constants to int codes and back, using two static tables that are filled
 * once when the class loads.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    private static SparseArray<Priority> priorityByValue = new SparseArray<>();
    private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // HashMap key order is unspecified, but SparseArray.append falls back to a normal put when
        // a key arrives out of order, so the keys stay sorted.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached for any Priority missing from the table, including null.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // For example, fromValue(3) lands here, since only 0, 1 and 2 are mapped.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
