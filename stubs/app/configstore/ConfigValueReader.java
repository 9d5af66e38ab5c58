// Stand-in for the Remote Config value reader: two map-backed caches that a fetch from the server fills.
package app.configstore;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class ConfigValueReader {
    public final ConfigCache primaryCache = new ConfigCache();
    public final ConfigCache fallbackCache = new ConfigCache();
    public final List<BiConsumer<String, Map>> listeners = new ArrayList<>();

    /* A cache of fetched values; put is what a fetch from the server does. */
    public static class ConfigCache {
        public final HashMap values = new HashMap();

        public Map load() {
            return values;
        }

        public void put(String key, String value) {
            values.put(key, value);
        }
    }

    public static String readString(ConfigCache cache, String key) {
        Object value = cache.load().get(key);
        return value == null ? null : value.toString();
    }

    public void notifyListeners(String key, Map loaded) {
        for (BiConsumer<String, Map> listener : listeners) {
            listener.accept(key, loaded);
        }
    }

    public static void logMissing(String key, String type) {
        Log.w("ConfigValueReader", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
