package unnamed;

public interface SettingsReader {
    /**
     * Returns whether the specified setting is accepted.
     */
    boolean accepts(Setting setting);

    /**
     * Returns the int value for the given name, or the default value.
     */
    int getInt(String settingName, int defaultValue);
}
