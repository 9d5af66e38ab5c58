/*
 * Gives the lesson-menu tests one way to launch LessonsActivity and resets two pieces of shared
 * state around each test. The analytics client's recorded events are emptied before each test. The
 * RemoteSettings singleton is dropped after it, so flags written through remote() do not carry
 * into the next test. The helpers then read back the event names in logging order, the application
 * as the session, and the lessons grid.
 */
package app.lessons;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.config.RemoteSettings;

import com.aspulstudios.mozhi101.shared.MPAppSession;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/* What the menu tests share: the launch, remote flags as the server sets them, and the logged events. */
public abstract class MenuTestBase {
    /**
     * Set by launch(), so it always holds the activity launched last; tests reach that activity
     * again through controller.get().
     */
    public ActivityController<LessonsActivity> controller;

    @Before
    public void clearEvents() {
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client.events.clear();
    }

    @After
    public void clearFlags() {
        RemoteSettings.instance = null;
    }

    public static void remote(String key, String value) {
        // Writes straight into the primary cache, so the value is read as if the server had sent
        // it, without a fetch. A key that is already there is overwritten.
        RemoteSettings.getInstance().valueReader.primaryCache.put(key, value);
    }

    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (List event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client.events) {
            // Each recorded event is a list with its name first, so only the names are kept and
            // the parameters are dropped.
            names.add((String) event.get(0));
        }
        return names;
    }

    public static MPAppSession session() {
        return (MPAppSession) RuntimeEnvironment.getApplication();
    }

    public LessonsActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through its whole start-up, so the menu is built by the time
        // this returns.
        this.controller = Robolectric.buildActivity(LessonsActivity.class, intent).setup();
        return this.controller.get();
    }

    public static RecyclerView grid(LessonsActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.lessons_grid);
    }
}
