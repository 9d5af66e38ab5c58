// Measurement SDK stand-in: event interceptor.
package app.measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void onErrorEvent(String origin, String name, Bundle params);
}
