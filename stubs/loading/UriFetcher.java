// Stand-in for Glide's local-URI fetcher: streams the URI from the ContentResolver.
package loading;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.data.d;
import com.bumptech.glide.load.data.e_2;

import java.io.IOException;
import java.io.InputStream;

public class UriFetcher implements e_2 {
    public static final UriFetcher DEFAULT = new UriFetcher(null, 0, null);
    public final Context context;
    public final Uri uri;

    /* Kind 0 (a stream) only. */
    public UriFetcher(Context context, int kind, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public InputStream open() throws IOException {
        return this.context.getContentResolver().openInputStream(this.uri);
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public Class c() {
        return InputStream.class;
    }

    @Override
    public int f() {
        return 1;
    }

    @Override
    public void e(g_2 priority, d callback) {
        try (InputStream in = open()) {
            callback.h(in);
        } catch (IOException e) {
            callback.d(e);
        }
    }
}
