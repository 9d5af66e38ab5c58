// Stand-in for Glide's fetcher callback: d on failure, h with the data.
package com.bumptech.glide.load.data;

public interface d {
    void d(Exception e);
    void h(Object data);
}
