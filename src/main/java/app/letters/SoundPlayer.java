/*
 * Plays short sounds through a ring of up to ten reused MediaPlayers. The audio comes from an
 * asset path, from raw bytes sent as a base64 data URI, or from a raw resource id. play resets the
 * next player in the ring. Normally it prepares and starts that player on the calling thread. When
 * the "aud_pl_fi" flag is on, it instead queues a kind 0 PlaybackTask that runs
 * prepareAndPostStart on a single-thread executor. playLetter reads and decodes an encoded letter
 * sound before passing it to play.
 */
package app.letters;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.tracking.TrackingWrapper;

import com.google.android.gms.internal.measurement.LocalStore;

import config.FeatureFlags;

import keys.KeyMaker;

import tasks.MainThreadTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoundPlayer {
    public final Context context;
    /**
     * Starts false, but the constructor sets it to true. While it is false, only calls with force
     * set make any sound.
     */
    public boolean enabled = false;
    public final TrackingWrapper settings;
    public final LocalStore preferences;
    public final ArrayList players;
    /**
     * A single worker thread runs the queued PlaybackTasks one after another, so a slow prepare
     * does not block the caller.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int playIndex = 0;

    public SoundPlayer(Context context, TrackingWrapper trackingWrapper, LocalStore preferences) {
        this.context = context;
        this.settings = trackingWrapper;
        this.preferences = preferences;
        this.players = new ArrayList();
        this.enabled = true;
    }

    /* Prepares the player and starts it from the main thread. */
    public final void prepareAndPostStart(String path, byte[] data, Integer resourceId, MediaPlayer mediaPlayer) throws IOException {
        // Raw bytes take priority over path, and path over resourceId. With all three null, the
        // method returns without touching the player.
        if (data == null) {
            AssetFileDescriptor descriptor;
            if (path != null) {
                descriptor = this.context.getAssets().openFd(path);
            } else {
                if (resourceId == null) {
                    return;
                }
                descriptor = this.context.getResources().openRawResourceFd(resourceId.intValue());
            }
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
        } else {
            mediaPlayer.setDataSource("data:audio/mp3;base64,".concat(Base64.encodeToString(data, Base64.DEFAULT)));
        }
        // prepare blocks until the source is ready, and this variant is the one that runs on the
        // executor thread.
        mediaPlayer.prepare();
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(1, mediaPlayer));
    }

    public final void prepareAndStart(String path, byte[] data, Integer resourceId, MediaPlayer mediaPlayer) throws IOException {
        if (data == null) {
            AssetFileDescriptor descriptor;
            if (path != null) {
                descriptor = this.context.getAssets().openFd(path);
            } else {
                if (resourceId == null) {
                    return;
                }
                descriptor = this.context.getResources().openRawResourceFd(resourceId.intValue());
            }
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
        } else {
            mediaPlayer.setDataSource("data:audio/mp3;base64,".concat(Base64.encodeToString(data, Base64.DEFAULT)));
        }
        mediaPlayer.prepare();
        // Here both prepare and start run on the calling thread, and any exception propagates to
        // play, which prints it.
        mediaPlayer.start();
    }

    public final void playHit() {
        play("sounds/hit.mp3", false, null, null);
    }

    public final void playLetter(String category, String letter, boolean force) {
        StringBuilder sb = new StringBuilder("letters/");
        String accent;
        if (Arrays.asList(new String[0]).size() > 0) {
            accent = this.preferences.context.getSharedPreferences(LocalStore.prefsName, Context.MODE_PRIVATE).getString("store_key_accent", null);
            if (accent == null) {
                Arrays.asList(new String[0]).get(0);
            }
        } else {
            accent = null;
        }
        StringBuilder nameBuilder = new StringBuilder();
        if (accent != null) {
            List accents = Arrays.asList(new String[0]);
            if (accents.contains(accent)) {
                nameBuilder.append(accent);
            } else {
                nameBuilder.append((String) accents.get(0));
            }
            nameBuilder.append("_");
        }
        // Capital and small letters share files named Letters_<letter>. Category "Capital Letters"
        // with letter "A" reads letters/Letters_A.mp3, while "Vowels" with "3" reads
        // letters/Vowels_3.mp3.
        if (!category.equals("Capital Letters") && !category.equals("Small Letters")) {
            nameBuilder.append(category);
        } else {
            nameBuilder.append("Letters");
        }
        nameBuilder.append("_");
        nameBuilder.append(letter);
        sb.append(nameBuilder.toString());
        sb.append(".mp3");
        byte[] bytes = new byte[0];
        // A missing or unreadable file is printed and leaves an empty array, which is still
        // decoded and handed to play.
        try (InputStream open = this.context.getAssets().open(sb.toString())) {
            bytes = new byte[open.available()];
            open.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        char keyChar = (char) (new byte[]{37, 105, 98, 111, 101, 109, 102, 1}[0] - new byte[]{37, 105, 98, 111, 101, 109, 102, 1}[7]);
        // The decoded bytes go to play as data, so playback uses the base64 data URI source rather
        // than an asset descriptor.
        play(null, force, new LocalStore(KeyMaker.make(String.valueOf(new char[]{keyChar, keyChar}), "two")).decode(bytes), null);
    }

    public final void play(String path, boolean force, byte[] data, Integer resourceId) {
        PlaybackTask playbackTask;
        if (force || this.enabled) {
            // When playIndex is past the end of the list it equals the list size, since both start
            // at zero and grow together here. So add appends one new player until ten exist.
            if (this.playIndex >= this.players.size()) {
                this.players.add(this.playIndex, new MediaPlayer());
            }
            MediaPlayer mediaPlayer = (MediaPlayer) this.players.get(this.playIndex);
            // Reset returns the player to its idle state. After ten plays the first player is
            // reused, and any sound it is still playing stops.
            mediaPlayer.reset();
            this.playIndex = (this.playIndex + 1) % 10;
            if (FeatureFlags.getInstance().isEnabled("aud_pl_fi")) {
                playbackTask = new PlaybackTask(this, path, data, resourceId, mediaPlayer, 0);
                this.executor.execute(playbackTask);
                return;
            }
            try {
                prepareAndStart(path, data, resourceId, mediaPlayer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
