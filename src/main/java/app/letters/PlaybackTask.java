package app.letters;

import android.media.MediaPlayer;

import app.lessons.LetterDetailPopup;

import callbacks.LetterCallback;

import java.io.Serializable;

/* Runs one of two deferred calls, chosen by kind. */
public final class PlaybackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String label;
    public final Serializable payload;
    public final Object extra;
    public final Object subject;

    @Override
    public final void run() {
        // Kind 0 prepares sound through SoundPlayer and any other kind shows a letter popup. The
        // fields are cast according to kind, so constructor arguments that do not match the kind
        // raise ClassCastException, which kind 0 only prints.
        switch (this.kind) {
            case 0:
                try {
                    ((SoundPlayer) this.target).prepareAndPostStart(this.label, (byte[]) this.payload, (Integer) this.extra, (MediaPlayer) this.subject);
                    return;
                } catch (Exception e) {
                    // Failures are only printed, as on the calling thread, since an exception
                    // thrown out of run would end the app on the executor thread.
                    e.printStackTrace();
                    return;
                }
            default:
                ((LetterDetailPopup) this.target).showLetter(this.label, (String) this.payload, (String) this.extra, (LetterCallback) this.subject);
                return;
        }
    }

    public PlaybackTask(Object target, String label, Serializable payload, Object extra, Object subject, int kind) {
        this.kind = kind;
        this.target = target;
        this.label = label;
        this.payload = payload;
        this.extra = extra;
        this.subject = subject;
    }
}
