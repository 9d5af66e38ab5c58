/*
 * Runs the app's start as a smoke test and asserts nothing. It launches LessonsActivity with a
 * launcher intent, prints one line per menu entry and draws the whole window into a PNG. Each line
 * holds the lesson name, or the letter with a lock marker, or the group or quiz prefix. The
 * printed menu and the image are its only output.
 */
package app.lessons;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/* The start: launches the launcher activity as the launcher would, prints the menu and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class, launch).setup().get();
        for (Object each : activity.fragment.adapter.items) {
            LessonEntry entry = (LessonEntry) each;
            // Indexed by entry.type, so only types 0 to 4 can be printed, and type 0 gets no
            // prefix at all.
            String[] kinds = {"", "  letter ", "  group", "  quiz after ", "lesson "};
            // Lessons (type 4) show their name; every other entry shows its item's letter, or
            // nothing when it has no item.
            String text = entry.type == 4 ? entry.lesson.name : entry.item == null ? "" : entry.item.letter;
            if (entry.type == 1) {
                // Only letters (type 1) are asked whether they are unlocked.
                text += activity.fragment.adapter.isUnlocked(entry) ? "" : " (locked)";
            }
            System.out.println(kinds[entry.type] + text);
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view still has a zero width or height. The native
        // graphics mode on the class is what makes the draw below produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, otherwise opening the stream throws and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
