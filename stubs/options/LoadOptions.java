// Stand-in for Glide's load options: values by key.
package options;

import java.util.HashMap;

public class LoadOptions {
    public final HashMap values = new HashMap();

    public Object get(Object key) {
        // A key that was never set gives null here; Glide's Options gives that option's default
        // value.
        return this.values.get(key);
    }

    public void set(Object key, Object value) {
        this.values.put(key, value);
    }
}
