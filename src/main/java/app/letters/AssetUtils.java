/*
 * Holds static helpers for the letter screens: typefaces loaded from assets and cached, framed
 * bitmap backgrounds, dp-to-pixel conversion, touch effects, and reading encoded files from the
 * letters asset folder. readDecodedAsset is the shared read path. loadLetterBitmap and
 * AssetImageFetcher both build images from its output, and SoundPlayer.playLetter decodes letter
 * sounds with the same key construction.
 */
package app.letters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.R;
import app.tamil.categories.BaseActivity;

import com.google.android.gms.internal.measurement.LocalStore;

import drawables.BitmapFrameDrawable;

import keys.KeyMaker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public abstract class AssetUtils {
    /**
     * Maps an asset path to its Typeface, so a font file is created again only after the map is
     * cleared. getTypeface rebuilds the map if this field has been set to null.
     */
    public static Hashtable typefaceCache = new Hashtable();

    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(getTypeface(context, "fonts/SpectralSC-SemiBold.ttf"));
    }

    public static void setRoundedBackground(BaseActivity screen, View view) {
        Bitmap bitmap = BitmapFactory.decodeResource(screen.getResources(), R.drawable.frame_small);
        view.setBackground(new BitmapFrameDrawable(bitmap, 5.0f));
    }

    public static void setLargeRoundedBackground(Activity activity, View view) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame_large);
        view.setBackground(new BitmapFrameDrawable(bitmap, 10.0f));
    }

    public static Typeface getTypeface(Context context, String path) {
        if (typefaceCache == null) {
            typefaceCache = new Hashtable();
        }
        Typeface typeface = (Typeface) typefaceCache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaceCache.put(path, typeface);
        }
        return typeface;
    }

    public static Bitmap loadLetterBitmap(Context context, String category, String letter) {
        // For example, category "Vowels" and letter "3" read letters/small_Vowels_3.png, because
        // readDecodedAsset adds the folder prefix.
        String fileName = "small_" + category + "_" + letter + ".png";
        byte[] readDecodedAsset = readDecodedAsset(context, fileName);
        // BitmapFactory returns null when the decoded bytes are not a readable image, so callers
        // can receive a null bitmap.
        return BitmapFactory.decodeByteArray(readDecodedAsset, 0, readDecodedAsset.length);
    }

    /* Reads an asset from the letters folder and decodes its bytes. */
    public static byte[] readDecodedAsset(Context context, String name) {
        // If the asset cannot be opened, the error is printed and this empty array still goes
        // through decode below.
        byte[] bytes = new byte[0];
        try (InputStream open = context.getAssets().open("letters/" + name)) {
            bytes = new byte[open.available()];
            open.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        char keyChar = (char) (new byte[]{37, 105, 98, 111, 101, 109, 102, 1}[0] - new byte[]{37, 105, 98, 111, 101, 109, 102, 1}[7]);
        return new LocalStore(KeyMaker.make(String.valueOf(new char[]{keyChar, keyChar}), "two")).decode(bytes);
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 10 dp at density 2.0 gives 20 px, with any fraction truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void addTouchEffect(View view) {
        view.setOnTouchListener(new TouchEffectListener(view));
    }
}
