// Stand-in for Glide's data fetcher: a cleanup, b cancel, c data class, f source, e fetch.
package com.bumptech.glide.load.data;

import com.bumptech.glide.g_2;

public interface e_2 {
    void a();
    void b();
    Class c();
    int f();
    void e(g_2 priority, d callback);
}
