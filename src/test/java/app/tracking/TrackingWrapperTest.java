/*
 * Drives TrackingWrapper, whose int argument and payload choose what it wraps. Cases cover
 * analytics logging, remote flags read when called, consent codes and their string form, and
 * session start on foreground after a timeout. Further cases cover the log channel and message for
 * each level, and relays to API callbacks, animators, fragments, records and sku sets. Remote
 * flags written into the settings cache are dropped after each test by clearing the singleton.
 */
package app.tracking;

import static app.measurement.ConsentSource.*;
import static app.measurement.ConsentType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.*;
import android.os.*;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.M_2;
import app.api.*;
import app.client.ServiceClient;
import app.common.ProviderBundle;
import app.config.RemoteSettings;
import app.connection.StatusResult;
import app.measurement.*;
import app.runtime.*;
import app.wiring.RecordInputs;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingWrapperTest {
    @After
    public void tearDown() {
        RemoteSettings.instance = null;
    }

    @Test
    public void eventsSkipNullEntries() {
        // Events reach the analytics client's recorded list, which the assertions below read.
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(null);
        TrackingWrapper t = new TrackingWrapper(0, fa);
        t.logEvent("open");
        HashMap params = new HashMap();
        params.put("letter", "a");
        // A null key and a null value are both dropped, so the bundle keeps only "letter".
        params.put(null, "x");
        params.put("none", null);
        t.logEventWithParams("play", params);
        List<List> events = fa.client.events;
        List last = events.get(events.size() - 1);
        // An event logged without parameters is recorded with a null bundle.
        assertEquals(asList("open", null), events.get(events.size() - 2));
        assertEquals("play", last.get(0));
        assertEquals(1, ((Bundle) last.get(1)).size());
        assertEquals("a", ((Bundle) last.get(1)).getString("letter"));
    }

    @Test
    public void remoteFlagsAreReadAtCallTime() {
        TrackingWrapper t = new TrackingWrapper(0);
        String[] keys = {"draw_ss_disabled", "iap_uit_t_enabled", "in_app_update_enabled", "a_qz_w_ac_fi", "set_comp_sound_setting_enabled", "a_rm_fr_ca_ia", "review_request_enabled"};
        BooleanSupplier[] flags = {t::isDrawSsDisabled, t::isIapUitEnabled, t::isInAppUpdateEnabled, t::isQzWAcFiEnabled, t::isCompSoundSettingEnabled, t::isRmFrCaIaEnabled, t::isReviewRequestEnabled};
        for (int i = 0; i < keys.length; i++) {
            // Every flag is false while its key is missing. Setting the key afterwards turns it
            // true, so the wrapper reads settings on each call and keeps no value of its own.
            assertFalse(flags[i].getAsBoolean());
            RemoteSettings.getInstance().valueReader.primaryCache.put(keys[i], "true");
            assertTrue(keys[i], flags[i].getAsBoolean());
        }
        // each missing key was logged
        assertEquals(keys.length, ShadowLog.getLogsForTag("ConfigValueReader").size());
    }

    @Test
    public void consentCodesAndStates() {
        // Each code is traced to the ConsentSource it should store for AD_STORAGE. For example,
        // -20 stores API, and 0 also stores API.
        TrackingWrapper t = new TrackingWrapper(23);
        int[] codes = {5, -20, -10, 0, 30, -30};
        ConsentSource[] sources = {UNSET, API, MANIFEST, API, INITIALIZATION, TCF};
        for (int i = 0; i < codes.length; i++) {
            t.setConsentFromCode(AD_STORAGE, codes[i]);
            assertEquals(sources[i], ((EnumMap) t.payload).get(AD_STORAGE));
        }
        t.setConsent(AD_USER_DATA, MANIFEST);
        // The copy is built before AD_STORAGE is changed to API, and its string still shows TCF,
        // so the copy does not follow later changes.
        TrackingWrapper copy = new TrackingWrapper((EnumMap) t.payload);
        t.setConsent(AD_STORAGE, API);
        // The string is a leading 1, then one code per consent type, with UNSET's code for each
        // type never set.
        assertEquals("1" + TCF.code + UNSET.code + MANIFEST.code + UNSET.code, copy.toString());
        // null, empty and two-character input all give UNINITIALIZED, while "1" gives GRANTED.
        for (String s : new String[] {null, "", "10"}) {
            assertEquals(ConsentState.UNINITIALIZED, TrackingWrapper.forSingleChar(s).payload);
        }
        assertEquals(ConsentState.GRANTED, TrackingWrapper.forSingleChar("1").payload);
    }

    @Test
    public void sessionStartsAfterTimeout() {
        MeasurementHost host = new MeasurementHost();
        SessionTracker tracker = new SessionTracker(host);
        List<List> events = tracker.recorder.events;
        TrackingWrapper t = new TrackingWrapper(0, tracker);
        // After the two foreground calls, one at 1000 ms and one at the time below, one session
        // timeout is counted.
        t.onAppForeground(true, 1000);
        long time = 1700000000123L;
        t.onAppForeground(true, time);
        assertEquals(1, host.eventTracker.sessionTimeouts);
        assertFalse(tracker.prefs.startNewSession.get());
        // The session id is the time in whole seconds (1700000000123 ms gives 1700000000),
        // followed by the full millisecond time.
        assertEquals(asList("auto", "_sid", 1700000000L, time), tracker.recorder.properties.get(0));
        assertEquals(asList("auto", "_s"), events.get(0).subList(0, 2));
        tracker.prefs.referrer.set("store");
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = android.os.Process.myPid();
        // Importance 400 (cached) adds no event, while 100 (foreground) adds two, giving three in
        // all.
        for (int importance : new int[] {400, 100}) {
            info.importance = importance;
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(asList(info));
            t.startSessionIfNeeded();
            assertEquals(importance == 100 ? 3 : 1, events.size());
        }
        // The third event carries the stored referrer under _ffr.
        assertEquals("store", ((Bundle) events.get(2).get(2)).getString("_ffr"));
        // With the host disabled, a later foreground call marks a new session as pending but logs
        // no event.
        host.enabled = false;
        t.onAppForeground(true, time * 2);
        assertTrue(tracker.prefs.startNewSession.get());
        assertEquals(3, events.size());
    }

    @Test
    public void logPayloadPicksChannelAndArgs() {
        MeasurementLog log = new MeasurementLog();
        TrackingWrapper t = new TrackingWrapper(0, (MeasurementComponent) () -> log);
        String[] tags = {"serviceError", "error", "internalError", "serviceWarning", "warning", "internalWarning", "default", "debug", "verbose"};
        String[] texts = {"m", "m: a", "m: a, b", "m: a, b, c", "m"};
        // As an example, i = 7 gives level 4 with arguments a and b, and the expected log is tag
        // debug with message "m: a, b". For i = 4 all four arguments are passed and the message is
        // just "m".
        for (int i = 0; i < tags.length; i++) {
            ShadowLog.clear();
            // levels 1 and 2 with service (and external), external, neither; then levels 3 to 5; 0 to 4 args
            t.logPayload(i < 6 ? i / 3 + 1 : i - 3, "m", asList("a", "b", "c", "d").subList(0, i % 5), i % 3 == 0, i % 3 < 2);
            assertEquals(tags[i] + texts[i % 5], ShadowLog.getLogs().get(0).tag + ShadowLog.getLogs().get(0).msg);
        }
        Service service = new android.inputmethodservice.InputMethodService();
        // For a Service payload, the logger is the log of the MeasurementHost for that service.
        assertSame(MeasurementHost.getInstance(service, null, null).log, new TrackingWrapper(0, service).getLogger());
    }

    /**
     * Records every callback it receives in order, so one list can check what each relay
     * forwarded.
     */
    static class Calls extends ArrayList implements ApiConnectionCallbacks, ApiFailureListener, M_2 {
        public void onUserEvent(int cause) {
            add(cause);
        }

        public void onStart() {
            add("start");
        }

        public void onSessionResult(StatusResult result) {
            add(result);
        }

        public void a() {
            add("done");
        }
    }

    @Test
    public void relaysReachTheirPayloads() {
        EventRecorder recorder = new EventRecorder(new MeasurementHost());
        TrackingWrapper errors = new TrackingWrapper(0, recorder);
        // An empty first argument logs an _err event.
        errors.onErrorEvent("", "x", null);
        assertEquals(asList("auto", "_err"), recorder.events.get(0).subList(0, 2));
        // A first argument of "app" throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> errors.onErrorEvent("app", "x", null));
        ServiceClient client = new ServiceClient();
        TrackingWrapper results = new TrackingWrapper(0, client);
        StatusResult failed = new StatusResult(8);
        results.onResultReceived(new StatusResult(0));
        // This failed result arrives before a failure listener is set, so it reaches no listener.
        results.onResultReceived(failed);
        Calls calls = new Calls();
        client.failureListener = calls;
        // Once the listener is set, the failed result is passed to it; this is the first entry of
        // calls.
        results.onResultReceived(failed);
        assertEquals(1, client.startedRequests.size());
        // Tag 1 forwards API callbacks to the payload, and finish() calls its a(), which records
        // "done".
        TrackingWrapper api = new TrackingWrapper(1, calls);
        api.onSessionResult(failed);
        api.onUserEvent(3);
        api.onStart();
        api.finish();
        assertEquals(asList(failed, failed, 3, "start", "done"), calls);
        assertSame(calls, api.get());
        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        animator.start();
        // Tag 14 finishes the animator, which jumps it to its end value of 10.
        new TrackingWrapper(14, animator).finish();
        assertEquals(10, animator.getAnimatedValue());
        FragmentManager fm = Robolectric.setupActivity(Activity.class).getFragmentManager();
        fm.beginTransaction().add(new Fragment(), "f").commit();
        // Refreshing the view through the fragment manager keeps the added fragment in place.
        new TrackingWrapper(0, new FragmentHostCallback(fm)).refreshView();
        assertNotNull(fm.findFragmentByTag("f"));
        // Tags 20 and 21 build different record types from their inputs.
        assertTrue(new TrackingWrapper(20, new ProviderBundle()).createRecord() instanceof SimpleRecord);
        assertTrue(new TrackingWrapper(21, new RecordInputs()).createRecord() instanceof CompositeRecord);
        TrackingWrapper owned = new TrackingWrapper(0);
        // The set from getSkus() is a read-only view of the payload set. Later additions to the
        // payload show in it, and adding through it throws.
        Set skus = owned.getSkus();
        ((HashSet) owned.payload).add("sku");
        assertTrue(skus.contains("sku"));
        assertThrows(UnsupportedOperationException.class, () -> skus.add("x"));
    }
}
