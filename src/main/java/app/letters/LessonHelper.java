/*
 * Works out which letters of a lesson are free from the lesson's JSON, and performs haptic
 * feedback only while the "a_hap_en" feature flag is on.
 */
package app.letters;

import android.view.View;

import app.tracking.TrackingWrapper;

import config.FeatureFlags;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LessonHelper {
    public TrackingWrapper settings;

    public final HashSet getFreeLetters(JSONObject lesson) throws JSONException {
        // While this tracking setting is off, lessons named "Consonants" or "compound1" get
        // letters 1, 2 and 3, whatever their freeLetters array holds.
        if (!this.settings.isRmFrCaIaEnabled()) {
            String string = lesson.getString("name");
            if (string.equals("Consonants") || string.equals("compound1")) {
                return new HashSet(Arrays.asList("1", "2", "3"));
            }
        }
        HashSet hashSet = new HashSet();
        // Other lessons take their freeLetters entries as strings, and a lesson without that key
        // gets an empty set.
        if (lesson.has("freeLetters")) {
            JSONArray freeLetters = lesson.getJSONArray("freeLetters");
            for (int i = 0; i < freeLetters.length(); i++) {
                hashSet.add(freeLetters.getString(i));
            }
        }
        return hashSet;
    }

    public final void hapticFeedback(View view, int feedbackConstant) {
        if (FeatureFlags.getInstance().isEnabled("a_hap_en")) {
            view.performHapticFeedback(feedbackConstant);
        }
    }
}
