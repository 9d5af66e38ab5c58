// Stand-in for Glide's load data: a cache key and the fetcher.
package loading;

import cache.CacheKey;

import com.bumptech.glide.load.data.DataFetcher;

public class LoadRequest {
    public final CacheKey key;
    public final DataFetcher fetcher;

    public LoadRequest(CacheKey key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
