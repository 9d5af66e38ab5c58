// Stand-in for Glide's media-store URI check.
package media;

import android.net.Uri;

public final class MediaUris {
    public static boolean isMediaUri(Uri uri) {
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
