// Stand-in for Glide's thumbnail query: a resolver; kind 0 image, 1 video.
package thumbs;

import android.content.ContentResolver;

public class ThumbnailQuery {
    public final ContentResolver resolver;
    public final int kind;

    public ThumbnailQuery(ContentResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
