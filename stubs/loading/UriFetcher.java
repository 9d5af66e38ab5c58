// Stand-in for Glide's local-URI fetcher: streams the URI from the ContentResolver.
package loading;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

public class UriFetcher implements DataFetcher {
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
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        // The stream closes as soon as onDataReady returns; Glide's fetcher keeps it open until
        // cleanup.
        try (InputStream in = open()) {
            callback.onDataReady(in);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }
}
