// Stand-in for Glide's load data: a cache key and the fetcher.
package loading;

import cache.CacheKey;

import com.bumptech.glide.load.data.e_2;

public class LoadRequest {
    public final CacheKey key;
    public final e_2 fetcher;

    public LoadRequest(CacheKey key, e_2 fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
