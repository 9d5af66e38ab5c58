// Stand-in for Glide's cache key of a model.
package cache;

/**
 * Without equals or hashCode, two keys of one model are unequal here; Glide requires its keys to
 * compare by content.
 */
public class CacheKey {
    public final Object model;

    public CacheKey(Object model) {
        this.model = model;
    }
}
