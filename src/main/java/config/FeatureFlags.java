/*
 * An eager singleton; each isEnabled call goes to RemoteSettings, so a missing flag reads as
 * false.
 */
package config;

import app.config.RemoteSettings;

/* The same remote flags as RemoteSettings, read by name. */
public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return instance;
    }

    public boolean isEnabled(String key) {
        return RemoteSettings.getInstance().getBoolean(key);
    }
}
