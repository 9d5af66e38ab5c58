package app.letters;

import android.content.Context;

import text.Strings;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Feeds a letters asset to Glide as an InputStream. The whole decoded asset is held in memory
 * before the callback is called.
 */
public final class AssetImageFetcher implements com.bumptech.glide.load.data.e_2 {
    public Context context;
    public String path;

    @Override // com.bumptech.glide.load.data.e_2
    public final void a() {
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final void b() {
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final Class c() {
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final int f() {
        return 1;
    }

    @Override // com.bumptech.glide.load.data.e_2
    public final void e(com.bumptech.glide.g_2 priority, com.bumptech.glide.load.data.d callback) {
        String str = this.path;
        byte[] readDecodedAsset = AssetUtils.readDecodedAsset(this.context, str);
        // An empty result is reported as a load failure rather than passed on as an empty stream.
        if (readDecodedAsset.length == 0) {
            callback.d(new Exception(Strings.concat("Failed to load image bytes for: ", str)));
        } else {
            callback.h(new ByteArrayInputStream(readDecodedAsset));
        }
    }
}
