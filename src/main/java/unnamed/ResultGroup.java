/*
 * AutoValue value type wrapping a list of RequestEntry items. createDefault builds a JSON
 * DataEncoder, configured by ResultGroupEncoder, that omits null values.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ResultGroup {

    public static DataEncoder createDefault() {
        return new JsonEncoderBuilder()
                .configureWith(ResultGroupEncoder.CONFIG)
                .ignoreNullValues(true)
                .build();
    }

    public static ResultGroup create(List<RequestEntry> items) {
        return new AutoValue_ResultGroup(items);
    }

    public abstract List<RequestEntry> getItems();
}
