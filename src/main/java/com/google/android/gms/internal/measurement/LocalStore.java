/*
 * One class backs several roles, told apart by kind and by which fields are set. loadLessons
 * parses the lessons asset into Lesson objects. firstLetters, on a letter-source instance, reloads
 * every lesson through its repository and takes a category's leading letters. The settings role
 * only supplies the context that preference users open prefsName with. key and decode serve the
 * key role, where decode hands bytes back untouched.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.grid.LetterItem;
import app.letters.LessonHelper;
import app.model.Lesson;
import app.model.LessonItem;

import com.aspulstudios.mozhi101.shared.MPAppSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One class, several roles: the settings store and the lesson repository (with their context), the
 * letter source of kind 14 (with its repository), and the asset key of the decode step.
 */
public final class LocalStore {
    /**
     * Static and shared, so PurchaseManager and the menu test open the same preferences file.
     */
    public static String prefsName = "app_settings";
    public final int kind;
    public Context context;
    public LocalStore repository;
    public String key;

    /**
     * The boolean is ignored; the caller sets context and repository afterwards.
     */
    public LocalStore(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind is 0 as for the settings store; only key tells the two apart.
     */
    public LocalStore(String key) {
        this.kind = 0;
        this.key = key;
    }

    /* The lessons of assets/lessons.json, in file order. */
    public ArrayList loadLessons(Context context) {
        ArrayList lessons = new ArrayList();
        LessonHelper helper = new LessonHelper();
        // Needs the application context to be an MPAppSession.
        helper.settings = ((MPAppSession) context.getApplicationContext()).getTracker();
        try (InputStream in = context.getAssets().open("lessons.json")) {
            // Reads the whole file at once as UTF-8 and expects a top-level JSON array of lessons.
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject lesson = array.getJSONObject(i);
                JSONArray itemsJson = lesson.getJSONArray("items");
                ArrayList items = new ArrayList();
                for (int j = 0; j < itemsJson.length(); j++) {
                    JSONObject item = itemsJson.getJSONObject(j);
                    // getString throws on a missing letter; optBoolean turns missing flags into
                    // false.
                    items.add(new LessonItem(item.getString("letter"), item.optBoolean("startsGroup"), item.optBoolean("skipsQuiz")));
                }
                lessons.add(new Lesson(lesson.getString("name"), items, helper.getFreeLetters(lesson)));
            }
        } catch (IOException | JSONException e) {
            // Any read or parse error stops the whole load, so no partial list is returned.
            throw new IllegalStateException("lessons.json", e);
        }
        return lessons;
    }

    /* The first count letters of a category, from the repository. */
    public List firstLetters(int count, String category) {
        ArrayList letters = new ArrayList();
        // Parses lessons.json again on every call; repository and context must both be set.
        for (Object each : this.repository.loadLessons(this.context)) {
            Lesson lesson = (Lesson) each;
            // Every lesson with this exact name adds letters, so a repeated name gives letters
            // from each.
            if (lesson.name.equals(category)) {
                // With count 3 and a lesson of 5 items, items 0 to 2 are taken; a count of 0 or
                // less takes none.
                for (int i = 0; i < Math.min(count, lesson.items.size()); i++) {
                    letters.add(new LetterItem(((LessonItem) lesson.items.get(i)).letter, category));
                }
            }
        }
        return letters;
    }

    /* The decode step of the key role. No decoder is written: the bytes are handed back as they are. */
    public byte[] decode(byte[] bytes) {
        return bytes;
    }
}
