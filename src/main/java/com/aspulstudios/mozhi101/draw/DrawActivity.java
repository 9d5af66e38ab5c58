/*
 * Shows a letter image as the whole screen and plays the letter's sound once. Category and letter
 * come from the starting intent, and the SoundPlayer takes its tracker and settings store from the
 * application.
 */
package com.aspulstudios.mozhi101.draw;

import android.os.Bundle;
import android.widget.ImageView;

import app.letters.AssetUtils;
import app.letters.SoundPlayer;
import app.tamil.categories.BaseActivity;

import com.aspulstudios.mozhi101.shared.MPAppSession;

/* The draw screen: shows the chosen letter and plays it once. */
public class DrawActivity extends BaseActivity {
    public ImageView letterView;
    public SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Null if the extra is missing; the lessons menu passes both, as the menu test checks.
        String category = getIntent().getStringExtra("category");
        String letter = getIntent().getStringExtra("letter");
        this.letterView = new ImageView(this);
        this.letterView.setImageBitmap(AssetUtils.loadLetterBitmap(this, category, letter));
        setContentView(this.letterView);
        MPAppSession application = (MPAppSession) getApplication();
        // Needs the application to be an MPAppSession to get the tracker and settings store.
        this.soundPlayer = new SoundPlayer(this, application.getTracker(), application.getSettingsStore());
        // Runs on every onCreate, so recreating the activity plays the letter again.
        this.soundPlayer.playLetter(category, letter, false);
    }
}
