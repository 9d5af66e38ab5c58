// Stand-in for Glide's model-loader factory.
package com.bumptech.glide;

import loading.SourceLoader;

public interface LoaderFactory {
    SourceLoader build();
}
