/*
 * Supplies the image library's factory hook with a loader that reads letter images from the app's
 * assets.
 */
package app.popups;

import android.content.Context;

import app.letters.AssetUriLoader;

import com.bumptech.glide.LoaderFactory;

import loading.SourceLoader;

/* Builds the loader of letter images from the assets. */
public final class AssetLoaderFactory implements LoaderFactory {
    public final Context context;

    public AssetLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SourceLoader build() {
        // Builds a new AssetUriLoader with kind 0 and the stored context on every call.
        return new AssetUriLoader(this.context, 0);
    }
}
