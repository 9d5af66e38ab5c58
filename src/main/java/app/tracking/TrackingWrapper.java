/*
 * Wraps one object in payload and plays the role chosen by kind, and each method casts payload to
 * the type its role needs. A method called on a wrapper of another role therefore throws
 * ClassCastException. The roles shown are forwarding API connection callbacks and failures,
 * retrying a service request on success, recording error events, ending an animator, building
 * records, holding a SKU set, and holding consent sources per ConsentType and printing them as a
 * code string. The rest are logging Firebase Analytics events, starting measurement sessions and
 * routing log messages to channels by level. The is…Enabled methods and isDrawSsDisabled only read
 * RemoteSettings flags and ignore payload.
 */
package app.tracking;

import app.api.ApiConnectionCallbacks;
import app.api.ApiFailureListener;
import app.callbacks.CompletionHandler;
import app.client.ConnectionCallbacks;
import app.client.FailureListener;
import app.client.ResultCallback;
import app.client.ServiceClient;
import app.common.ProviderBundle;
import app.config.RemoteSettings;
import app.connection.ServiceContext;
import app.connection.StatusResult;
import app.inject.ProviderHandle;
import app.inject.ValueProvider;
import app.logs.LogProvider;
import app.measurement.ConsentParser;
import app.measurement.ConsentSource;
import app.measurement.ConsentState;
import app.measurement.ConsentType;
import app.measurement.EventInterceptor;
import app.measurement.EventRecorder;
import app.measurement.LevelSwitchMap;
import app.measurement.LogChannel;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLog;
import app.measurement.SessionPrefs;
import app.measurement.SessionTracker;
import app.providers.InstanceProvider;
import app.records.RecordFactory;
import app.runtime.CompositeRecord;
import app.runtime.RecordPart;
import app.runtime.SimpleRecord;
import app.wiring.RecordInputs;

import android.animation.Animator;
import android.app.ActivityManager;
import android.app.Service;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.EnumNumbers;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.M_2;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackingWrapper implements RecordFactory, ResultCallback, ConnectionCallbacks, FailureListener, CompletionHandler, ValueProvider, EventInterceptor {

    /**
     * Being volatile, a wrapper stored here is visible to other threads as soon as it is written.
     */
    public static volatile TrackingWrapper instance;

    // kind selects the role of this wrapper; payload is the object used in that role
    public final int kind;
    public Object payload;

    /**
     * Kind 23 starts with an empty ConsentType EnumMap; every other kind starts with an empty
     * HashSet, the type getSkus expects.
     */
    public TrackingWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.payload = new EnumMap(ConsentType.class);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    /**
     * Leaves payload null; the boolean argument has no effect.
     */
    public TrackingWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The map passed in is copied into a new EnumMap, so later changes to the caller's map do not
     * reach this wrapper.
     */
    public TrackingWrapper(EnumMap consents) {
        this.kind = 23;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.payload = copy;
        copy.putAll(consents);
    }

    public TrackingWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * A null or empty string, or one longer than one character, gives ConsentState.UNINITIALIZED;
     * a single character is parsed by ConsentParser.fromChar, and the result is wrapped as kind
     * 24.
     */
    public static TrackingWrapper forSingleChar(String str) {
        ConsentState state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            state = ConsentParser.fromChar(str.charAt(0));
        }
        return new TrackingWrapper(24, state);
    }

    @Override
    public void onUserEvent(int cause) {
        ((ApiConnectionCallbacks) this.payload).onUserEvent(cause);
    }

    @Override
    public void onResultReceived(StatusResult result) {
        // Status code 0 counts as success and restarts the client's request with its own
        // arguments. Any other code goes to the client's failure listener, and is dropped when
        // there is none.
        boolean success = result.statusCode == 0;
        ServiceClient client = (ServiceClient) this.payload;
        if (success) {
            client.startRequest(null, client.getRequestArgs());
            return;
        }
        FailureListener listener = client.failureListener;
        if (listener != null) {
            listener.onSessionResult(result);
        }
    }

    @Override
    public void onStart() {
        ((ApiConnectionCallbacks) this.payload).onStart();
    }

    @Override
    public void onErrorEvent(String origin, String name, Bundle bundle) {
        // A null or empty origin records an "_err" event under the origin "auto", stamped with the
        // current wall-clock time; any non-empty origin throws IllegalStateException.
        if (TextUtils.isEmpty(origin)) {
            EventRecorder recorder = (EventRecorder) this.payload;
            ((MeasurementHost) recorder.host).clock.getClass();
            recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            ((MeasurementHost) ((EventRecorder) this.payload).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public void finish() {
        // Kind 14 ends the Animator held in payload; every other kind calls a() on the payload
        // cast to M_2.
        switch (this.kind) {
            case 14:
                ((Animator) this.payload).end();
                return;
            default:
                ((M_2) this.payload).a();
                return;
        }
    }

    public boolean isDrawSsDisabled() {
        return RemoteSettings.getInstance().getBoolean("draw_ss_disabled");
    }

    @Override
    public void onSessionResult(StatusResult result) {
        ((ApiFailureListener) this.payload).onSessionResult(result);
    }

    @Override
    public Object get() {
        return this.payload;
    }

    /**
     * The lock on the set is held only while the wrapper is created. The result is an unmodifiable
     * view, not a copy, so later changes show through it and iterating it happens without the
     * lock.
     */
    public Set getSkus() {
        Set skus;
        HashSet hashSet = (HashSet) this.payload;
        synchronized (hashSet) {
            skus = Collections.unmodifiableSet(hashSet);
        }
        return skus;
    }

    public boolean isIapUitEnabled() {
        return RemoteSettings.getInstance().getBoolean("iap_uit_t_enabled");
    }

    public boolean isInAppUpdateEnabled() {
        return RemoteSettings.getInstance().getBoolean("in_app_update_enabled");
    }

    public boolean isQzWAcFiEnabled() {
        return RemoteSettings.getInstance().getBoolean("a_qz_w_ac_fi");
    }

    public boolean isCompSoundSettingEnabled() {
        return RemoteSettings.getInstance().getBoolean("set_comp_sound_setting_enabled");
    }

    public boolean isRmFrCaIaEnabled() {
        return RemoteSettings.getInstance().getBoolean("a_rm_fr_ca_ia");
    }

    public boolean isReviewRequestEnabled() {
        return RemoteSettings.getInstance().getBoolean("review_request_enabled");
    }

    public MeasurementLog getLogger() {
        // Payload must be a Service; the MeasurementHost for it is fetched and its log initialized
        // before the log is returned.
        MeasurementHost host = MeasurementHost.getInstance((Service) this.payload, null, null);
        MeasurementLog log = host.log;
        MeasurementHost.ensureInitialized(log);
        return log;
    }

    /**
     * Runs the host fragment manager's queued transactions immediately.
     */
    public void refreshView() {
        ((FragmentHostCallback) this.payload).fragmentManager.executePendingTransactions();
    }

    /**
     * The timeout check comes before the new time is stored; reversing the order would compare
     * time with itself and never detect a timeout. After a timeout, the new-session flag is set
     * and the event tracker is told. The flag is then checked even without a timeout here, so a
     * session left pending by startSessionIfNeeded starts now.
     */
    public void onAppForeground(boolean active, long time) {
        SessionTracker tracker = (SessionTracker) this.payload;
        tracker.ensureOnThread();
        tracker.ensureReady();
        if (tracker.getPrefs().hasSessionTimedOut(time)) {
            tracker.getPrefs().startNewSession.set(true);
            ((MeasurementHost) tracker.host).getEventTracker().onSessionTimeout();
        }
        tracker.getPrefs().lastActivityTime.set(time);
        if (tracker.getPrefs().startNewSession.get()) {
            startSession(time);
        }
    }

    public void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source;
        // The mapping is -30 to TCF, -20 to API, -10 to MANIFEST, 0 to API, 30 to INITIALIZATION,
        // and any other code to UNSET.
        if (code != -30) {
            source = code != -20 ? code != -10 ? code != 0 ? code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST : ConsentSource.API;
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.payload).put(type, source);
    }

    public void setConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.payload).put(type, source);
    }

    @Override
    public Object createRecord() {
        // Kind 20 builds a SimpleRecord from a ProviderBundle; any other kind expects RecordInputs
        // and builds a CompositeRecord from its four providers, two parts and handle.
        switch (this.kind) {
            case 20:
                ProviderBundle bundle = (ProviderBundle) this.payload;
                return new SimpleRecord((ServiceContext) bundle.source, (ProviderHandle) bundle.provider);
            default:
                RecordInputs inputs = (RecordInputs) this.payload;
                return new CompositeRecord((InstanceProvider) inputs.firstProvider, (InstanceProvider) inputs.secondProvider, (InstanceProvider) inputs.thirdProvider, (InstanceProvider) inputs.fourthProvider, (RecordPart) inputs.firstPart, (RecordPart) inputs.secondPart, (ProviderHandle) inputs.handle);
        }
    }

    public void logEvent(String name) {
        // Payload must be a FirebaseAnalytics instance; the event is passed without parameters to
        // its client's execute as a LogEventTask.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.payload;
        MeasurementClient client = firebaseAnalytics.client;
        client.execute(new LogEventTask(client, null, name, null, false));
    }

    public void logEventWithParams(String name, HashMap map) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Entries with a null key or value are skipped; values are cast to String, so a
            // non-String value throws ClassCastException.
            if (entry.getKey() != null && entry.getValue() != null) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.payload;
        MeasurementClient client = firebaseAnalytics.client;
        client.execute(new LogEventTask(client, null, name, bundle, false));
    }

    public void startSessionIfNeeded() {
        SessionTracker tracker = (SessionTracker) this.payload;
        tracker.ensureOnThread();
        SessionPrefs prefs = tracker.getPrefs();
        MeasurementHost host = (MeasurementHost) tracker.host;
        host.clock.getClass();
        // This check uses the current wall-clock time. When the session has timed out, the flag is
        // always set, but the session starts here only if the process is in the foreground;
        // otherwise the flag is left for onAppForeground to act on.
        if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            tracker.getPrefs().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.getLog().debugChannel.log("Detected application was in foreground");
                host.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void startSession(long time) {
        SessionTracker tracker = (SessionTracker) this.payload;
        tracker.ensureOnThread();
        MeasurementHost host = (MeasurementHost) tracker.host;
        // When the host is disabled nothing changes, including the startNewSession flag, so a
        // later foreground call tries again.
        if (host.isEnabled()) {
            tracker.getPrefs().lastActivityTime.set(time);
            host.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The debug line logs elapsedRealtime, which counts from boot, not the time argument
            // that everything else here uses.
            tracker.getLog().debugChannel.logArg(Long.valueOf(elapsedRealtime), "Session started, time");
            // The session id is the time in whole seconds; for example, time 5,432,100 ms gives id
            // 5432. It is stored as the "_sid" user property and in prefs, then logged with the
            // "_s" event.
            Long sessionId = Long.valueOf(time / 1000);
            tracker.getRecorder().setUserProperty(time, sessionId, "auto", "_sid");
            tracker.getPrefs().sessionId.set(sessionId.longValue());
            tracker.getPrefs().startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            tracker.getRecorder().logEvent("auto", "_s", time, bundle);
            // A stored referrer adds an "_ssr" event carrying it under "_ffr"; an empty or null
            // referrer adds nothing.
            String referrer = tracker.getPrefs().referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                tracker.getRecorder().logEvent("auto", "_ssr", time, referrerBundle);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 23:
                // Kind 23 prints "1" followed by the code of each ConsentType's source in enum
                // declaration order, with UNSET's code for any type not in the map. Every other
                // kind uses Object.toString.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.payload).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void logPayload(int level, String message, List args, boolean service, boolean external) {
        // The level is turned into an ordinal and mapped through LevelSwitchMap.levels. Value 1
        // picks verbose, 2 error, 3 warning, 4 debug and anything else the default channel.
        int ordinal = EnumNumbers.ordinal(level);
        int mapped = LevelSwitchMap.levels[ordinal];
        LogProvider provider = (MeasurementComponent) this.payload;
        // For error and warning, service wins over external: service selects the service channel,
        // otherwise a non-external call selects the internal channel, and an external one the
        // plain channel.
        LogChannel channel = mapped != 1 ? mapped != 2 ? mapped != 3 ? mapped != 4 ? provider.getLog().defaultChannel : provider.getLog().debugChannel : service ? provider.getLog().serviceWarningChannel : !external ? provider.getLog().internalWarningChannel : provider.getLog().warningChannel : service ? provider.getLog().serviceErrorChannel : !external ? provider.getLog().internalErrorChannel : provider.getLog().errorChannel : provider.getLog().verboseChannel;
        // One, two or three arguments use the matching logging overload; zero or more than three
        // log the message alone and drop every argument.
        int size = args.size();
        if (size == 1) {
            channel.logArg(args.get(0), message);
            return;
        }
        if (size != 2) {
            if (size != 3) {
                channel.log(message);
                return;
            } else {
                channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
        }
        channel.logTwoArgs(message, args.get(0), args.get(1));
    }
}
