/*
 * Supplies Glide with an InputStream over a decoded image from the letters asset folder. loadData
 * reads and decodes the asset named by path through AssetUtils.readDecodedAsset, so context and
 * path must be set before loading, as AssetUriLoader does before it places the fetcher in a
 * LoadRequest.
 */
package app.letters;

import android.content.Context;

import text.Strings;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class AssetImageFetcher implements com.bumptech.glide.load.data.DataFetcher {
    public Context context;
    public String path;

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        String str = this.path;
        byte[] readDecodedAsset = AssetUtils.readDecodedAsset(this.context, str);
        // An empty decoded result is reported to the callback as a failure naming the path, rather
        // than passed on as an empty stream.
        if (readDecodedAsset.length == 0) {
            callback.onLoadFailed(new Exception(Strings.concat("Failed to load image bytes for: ", str)));
        } else {
            callback.onDataReady(new ByteArrayInputStream(readDecodedAsset));
        }
    }
}
