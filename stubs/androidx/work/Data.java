// Stands in for androidx.work.Data (WorkManager is not served): the input values of a work request.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = values;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        /**
         * No size limit is checked here, unlike WorkManager's Data, which rejects data that is too
         * large when it is built.
         */
        public Data build() {
            return new Data(new HashMap<>(values));
        }
    }
}
