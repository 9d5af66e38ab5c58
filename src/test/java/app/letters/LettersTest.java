/*
 * Checks the letter helpers against the real assets under Robolectric. It covers image loading
 * with a placeholder fallback, which media URIs each loader accepts and when it builds a thumbnail
 * request, and the sound player's asset lookup and pool of ten players. It also covers font,
 * background and dp helpers, free letters and haptics behind remote flags, and the per-class size
 * tables. Remote flags go straight into the settings cache through flag() and are dropped after
 * every test.
 */
package app.letters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.*;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.*;
import android.widget.*;

import app.config.RemoteSettings;
import app.popups.AssetLoaderFactory;
import app.tamil.categories.BaseActivity;
import app.tracking.TrackingWrapper;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.LocalStore;

import drawables.BitmapFrameDrawable;
import loading.UriFetcher;
import options.LoadOptions;
import video.VideoOptions;

import java.io.*;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {
    /**
     * The Robolectric application, created anew for each test.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void clearFlags() {
        RemoteSettings.instance = null;
    }

    /**
     * Sets a remote key to "true" in the primary cache, as the server would; clearFlags() removes
     * it after the test.
     */
    static void flag(String key) {
        RemoteSettings.getInstance().valueReader.primaryCache.put(key, "true");
    }

    @Test
    public void letterImageLoads() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Registers the asset loader first for String models, so the plain file names below are
        // read from the app's assets.
        Glide.get(activity).glideContext.getRegistry().prepend(String.class, InputStream.class, new AssetLoaderFactory(activity));
        ColorDrawable placeholder = new ColorDrawable(0);
        ImageView view = new ImageView(activity);
        // An existing asset is decoded into a bitmap, 48 pixels wide.
        Glide.get(activity).load("small_Vowels_1.png", view, placeholder);
        assertEquals(48, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // A letter image that cannot be loaded leaves the given placeholder in the view.
        Glide.get(activity).load("small_Vowels_9.png", view, placeholder);
        assertSame(placeholder, view.getDrawable());
    }

    @Test
    public void mediaLoadersSplitOnVideo() throws Exception {
        String media = "content://media/external/";
        Uri image = Uri.parse(media + "images/media/5"), video = Uri.parse(media + "video/media/5");
        // The int picks the media kind: 2 accepts only image URIs, 3 only video URIs, and 1
        // accepts video too.
        AssetUriLoader images = new AssetUriLoader(ctx, 2), videos = new AssetUriLoader(ctx, 3);
        assertTrue(new AssetUriLoader(ctx, 1).accepts(video) && images.accepts(image) && videos.accepts(video));
        assertFalse(images.accepts(video) || videos.accepts(image));
        LoadOptions frame = new LoadOptions();
        // For a video, a frame position of 0 gives no request at all.
        frame.set(VideoOptions.FRAME_POSITION, 0L);
        assertNull(videos.createRequest(video, 512, 384, frame));
        // With frame position -1 the video loader goes on to the size check like the image loader.
        frame.set(VideoOptions.FRAME_POSITION, -1L);
        int any = Integer.MIN_VALUE;
        // Any size over 512 by 384 in either dimension, or Integer.MIN_VALUE for both, gives no
        // request from either loader.
        for (int[] size : new int[][]{{513, 384}, {512, 385}, {any, any}}) {
            assertNull(images.createRequest(image, size[0], size[1], frame));
            assertNull(videos.createRequest(video, size[0], size[1], frame));
        }
        for (String kind : new String[]{"images", "video"}) {
            // Each thumbnail URI serves the bytes of its kind name, so the first byte read shows
            // which thumbnail the fetcher opened.
            shadowOf(ctx.getContentResolver()).registerInputStream(Uri.parse(media + kind + "/thumbnails/5"), new ByteArrayInputStream(kind.getBytes()));
        }
        // Images get a request even with null options; 'i' proves the image thumbnail URI was
        // used.
        assertEquals('i', ((UriFetcher) images.createRequest(image, 512, 384, null).fetcher).open().read());
        assertEquals('v', ((UriFetcher) videos.createRequest(video, 512, 384, frame).fetcher).open().read());
    }

    @Test
    public void soundsPlayFromPoolOfTen() throws Exception {
        ArrayList sources = new ArrayList();
        // Records every data source handed to a player and reports a 1000 ms clip. ArrayList.add
        // always returns true, so a MediaInfo is always given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> sources.add(source) ? new ShadowMediaPlayer.MediaInfo(1000, 0) : null);
        SoundPlayer player = new SoundPlayer(ctx, new TrackingWrapper(0, null), new LocalStore(0, false));
        // Sound is turned off, yet only the call with true is expected to reach a player below.
        player.enabled = false;
        player.playLetter("Vowels", "1", false);
        player.playLetter("Vowels", "1", true);
        byte[] bytes = ctx.getAssets().open("letters/Vowels_1.mp3").readAllBytes();
        // Exactly one source is expected: the asset bytes of letters/Vowels_1.mp3 passed as a
        // base64 data URI.
        assertEquals(List.of(DataSource.toDataSource("data:audio/mp3;base64," + Base64.encodeToString(bytes, 0))), sources);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures stderr so that printed load failures can be counted.
        System.setErr(new PrintStream(out));
        player.playLetter("Capital Letters", "1", true);
        player.playLetter("Small Letters", "1", true);
        System.setErr(err);
        // Three pieces mean the path is printed twice, with text after each. Capital and small
        // letters therefore both map to letters/Letters_1.mp3, and the failure is printed, not
        // thrown.
        assertEquals(3, out.toString().split("letters/Letters_1.mp3").length);
        player.enabled = true;
        // Eight hits with sound on fill the pool to ten players: ten more sources after the
        // letter's one, with the play index ending at 1.
        for (int i = 0; i < 8; i++) {
            player.playHit();
        }
        assertTrue(player.players.size() == 10 && player.playIndex == 1 && sources.size() == 11);
        // With aud_pl_fi the hit is prepared on the player's executor.
        flag("aud_pl_fi");
        player.playHit();
        // Waits for an empty task queued after the hit, so the hit's work on the executor has run.
        player.executor.submit(() -> { }).get();
        MediaPlayer reused = (MediaPlayer) player.players.get(1);
        // Starting playback is posted to the main looper, so the reused player does not play until
        // that looper idles.
        assertFalse(reused.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reused.isPlaying() && ((MediaPlayer) player.players.get(0)).isPlaying());
        // A sound that fails to load on the executor is only printed, as on the calling thread.
        new PlaybackTask(player, "sounds/missing.mp3", null, null, new MediaPlayer(), 0).run();
    }

    /**
     * The xhdpi qualifier gives a density of 2, which dpToPx relies on below.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void assetHelpers() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TextView text = new TextView(activity);
        AssetUtils.applyFont(activity, text);
        // assertSame shows the font applied is the same Typeface object that getTypeface returns
        // for that path.
        assertSame(text.getTypeface(), AssetUtils.getTypeface(activity, "fonts/SpectralSC-SemiBold.ttf"));
        AssetUtils.setRoundedBackground(activity, text);
        assertEquals(5, ((BitmapFrameDrawable) text.getBackground()).radius, 0);
        AssetUtils.setLargeRoundedBackground(activity, text);
        assertEquals(10, ((BitmapFrameDrawable) text.getBackground()).radius, 0);
        // At density 2, 10.5 dp is 21 px.
        assertEquals(21, AssetUtils.dpToPx(activity, 10.5f));
        AssetUtils.addTouchEffect(text);
        assertTrue(shadowOf(text).getOnTouchListener() instanceof TouchEffectListener);
        // Loads the same 48-pixel asset that the image loader used above.
        assertEquals(48, AssetUtils.loadLetterBitmap(activity, "Vowels", "1").getWidth());
    }

    @Test
    public void freeLettersAndHaptics() throws Exception {
        LessonHelper helper = new LessonHelper();
        helper.settings = new TrackingWrapper(0, null);
        JSONObject consonants = new JSONObject("{name:'Consonants',freeLetters:['5']}");
        View view = new View(ctx);
        // Haptics are off by default, so no feedback is recorded (-1).
        helper.hapticFeedback(view, 1);
        assertEquals(-1, shadowOf(view).lastHapticFeedbackPerformed());
        // Without the flag the JSON's freeLetters list is ignored and letters 1, 2 and 3 are free.
        assertEquals(Set.of("1", "2", "3"), helper.getFreeLetters(consonants));
        // a_rm_fr_ca_ia switches free letters to the category's own list, and a_hap_en turns
        // haptics on.
        flag("a_rm_fr_ca_ia");
        flag("a_hap_en");
        assertEquals(Set.of("5"), helper.getFreeLetters(consonants));
        helper.hapticFeedback(view, 1);
        assertEquals(1, shadowOf(view).lastHapticFeedbackPerformed());
    }

    @Test
    public void sizeTableScalesEachClass() {
        // Each table has seven sizes; the width and the second argument both change every one of
        // them.
        assertArrayEquals(new int[]{84, 55, 49, 46, 42, 39, 35}, new SizeTable(1140, 1).scaledSizes);
        assertArrayEquals(new int[]{27, 21, 19, 17, 16, 13, 12}, new SizeTable(570, 3).scaledSizes);
    }
}
