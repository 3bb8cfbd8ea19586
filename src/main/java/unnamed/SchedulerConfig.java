/*
 * Value class holding a Clock and a map of per-key scheduler settings, with equals and hashCode
 * based on both fields.
 */
package unnamed;

import java.util.Map;

final class SchedulerConfig extends AbstractSchedulerConfig {
    private final Clock clock;
    private final Map<ConfigKey, AbstractSchedulerConfig.ConfigValue> values;

    /**
     * Both arguments are required: a null throws NullPointerException naming the field. The map is
     * stored as given, not copied.
     */
    SchedulerConfig(Clock clock, Map<ConfigKey, AbstractSchedulerConfig.ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    Clock getClock() {
        return this.clock;
    }

    @Override
    Map<ConfigKey, AbstractSchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractSchedulerConfig) {
            AbstractSchedulerConfig other = (AbstractSchedulerConfig) obj;
            // Accepts any AbstractSchedulerConfig and compares through its getters, so a different
            // implementation with an equal clock and equal values counts as equal.
            if (!this.clock.equals(other.getClock()) || !this.values.equals(other.getValues())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (clock hash ^ 1000003) * 1000003, then XORs in the values hash, matching the
        // two fields equals compares.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }
}
