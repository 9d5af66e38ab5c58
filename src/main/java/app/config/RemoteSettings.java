/*
 * Reads boolean remote flags through a lazily built singleton, trying the primary cache and then
 * the fallback one.
 */
package app.config;

import app.configstore.ConfigValueReader;

/* The remote flags: a value from the primary cache wins over the fallback cache. */
public final class RemoteSettings {
    public static RemoteSettings instance;
    public final ConfigValueReader valueReader = new ConfigValueReader();

    /**
     * Synchronized, so two first calls at once still share one instance.
     */
    public static synchronized RemoteSettings getInstance() {
        if (instance == null) {
            instance = new RemoteSettings();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        String value = ConfigValueReader.readString(valueReader.primaryCache, key);
        if (value == null) {
            value = ConfigValueReader.readString(valueReader.fallbackCache, key);
        }
        if (value == null) {
            ConfigValueReader.logMissing(key, "Boolean");
            // A key found in neither cache is logged and reads as false.
            return false;
        }
        // The match is exact and case-sensitive: "TRUE" or "1" both give false.
        return "true".equals(value);
    }
}
