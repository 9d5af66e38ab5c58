/*
 * Builds load requests for one of four model kinds fixed at construction. Kind 0 takes String
 * asset paths served by AssetImageFetcher, and kind 1 takes media Uris served by UriFetcher. Kinds
 * 2 and 3 take media Uris for image or video thumbnails served by ThumbnailFetcher. accepts
 * decides by kind which models a loader takes, and createRequest casts the model to the matching
 * type, so a model of another type raises ClassCastException. Each request is keyed by a CacheKey
 * built from the model itself.
 */
package app.letters;

import android.content.Context;
import android.net.Uri;

import cache.CacheKey;

import loading.LoadRequest;
import loading.SourceLoader;
import loading.UriFetcher;

import media.MediaUris;

import options.LoadOptions;

import thumbs.ThumbnailFetcher;
import thumbs.ThumbnailQuery;

import video.VideoOptions;

public final class AssetUriLoader implements SourceLoader {
    public final int kind;
    public Context context;

    public AssetUriLoader() {
        this.kind = 0;
    }

    public AssetUriLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 2 and 3 keep the application context, while kinds 0 and 1 keep the context as
        // given.
        switch (kind) {
            case 2:
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final LoadRequest createRequest(Object model, int width, int height, LoadOptions options) {
        LoadRequest request;
        switch (this.kind) {
            case 0:
                String str = (String) model;
                AssetImageFetcher assetImageFetcher = new AssetImageFetcher();
                assetImageFetcher.context = this.context;
                assetImageFetcher.path = str;
                return new LoadRequest(new CacheKey(str), assetImageFetcher);
            case 1:
                Uri uri = (Uri) model;
                return new LoadRequest(new CacheKey(uri), new UriFetcher(this.context, 0, uri));
            case 2:
                Uri imageUri = (Uri) model;
                // Thumbnails are made only for a known size within 512 by 384. Width 400 and
                // height 300 give a request, while width 600, or either side equal to
                // Integer.MIN_VALUE, gives null and no request.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Context context = this.context;
                    request = new LoadRequest(new CacheKey(imageUri), ThumbnailFetcher.create(context, imageUri, new ThumbnailQuery(context.getContentResolver(), 0)));
                } else {
                    request = null;
                }
                return request;
            default:
                Uri videoUri = (Uri) model;
                Long frame;
                // Video thumbnails also need the FRAME_POSITION option set to exactly -1, so a
                // missing option or any other frame gives null.
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384 || (frame = (Long) options.get(VideoOptions.FRAME_POSITION)) == null || frame.longValue() != -1) {
                    return null;
                }
                CacheKey cacheKey = new CacheKey(videoUri);
                Context videoContext = this.context;
                return new LoadRequest(cacheKey, ThumbnailFetcher.create(videoContext, videoUri, new ThumbnailQuery(videoContext.getContentResolver(), 1)));
        }
    }

    @Override
    public final boolean accepts(Object model) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                Uri uri = (Uri) model;
                return MediaUris.isMediaUri(uri);
            case 2:
                Uri imageUri = (Uri) model;
                // The "video" path segment splits media Uris between the two thumbnail kinds: kind
                // 2 takes those without it and kind 3 takes those with it.
                return MediaUris.isMediaUri(imageUri) && !imageUri.getPathSegments().contains("video");
            default:
                Uri videoUri = (Uri) model;
                return MediaUris.isMediaUri(videoUri) && videoUri.getPathSegments().contains("video");
        }
    }
}
