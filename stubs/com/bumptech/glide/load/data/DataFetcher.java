// Stand-in for Glide's data fetcher: loadData hands the data to a callback.
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;

public interface DataFetcher {
    void cleanup();
    void cancel();
    Class getDataClass();
    int getDataSource();
    void loadData(Priority priority, DataCallback callback);

    interface DataCallback {
        void onLoadFailed(Exception e);
        void onDataReady(Object data);
    }
}
