// Stand-in for a rounded-frame drawable: the bitmap over its bounds, corners rounded.
package drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class BitmapFrameDrawable extends BitmapDrawable {
    public final float radius;

    public BitmapFrameDrawable(Bitmap bitmap, float radius) {
        super(null, bitmap);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        Path corners = new Path();
        corners.addRoundRect(new RectF(getBounds()), this.radius, this.radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(corners);
        super.draw(canvas);
        canvas.restore();
    }
}
