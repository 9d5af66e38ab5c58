// Stand-in for Glide's thumbnail fetcher: the item's thumbnail from the ContentResolver.
package thumbs;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.load.data.DataFetcher;

import loading.UriFetcher;

import java.io.InputStream;

public final class ThumbnailFetcher {
    /* content://media/<volume>/.../<id> -> <volume>'s thumbnails/<id>. */
    public static DataFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        // Unlike Glide, which queries the thumbnail's file path and opens that file, this opens
        // the thumbnails-table row by id.
        String volume = uri.getPathSegments().get(0);
        Uri table = query.kind == 0 ? MediaStore.Images.Thumbnails.getContentUri(volume) : MediaStore.Video.Thumbnails.getContentUri(volume);
        return new UriFetcher(context, 0, ContentUris.withAppendedId(table, ContentUris.parseId(uri))) {
            @Override
            public InputStream open() throws java.io.IOException {
                return query.resolver.openInputStream(this.uri);
            }
        };
    }
}
