// Stand-in for a SpinKit sprite (SpinKit library, see SpinKitView): a solid dot circling round,
// turned by the ProgressBar through the drawable level like SpinnerDrawable.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class LoadingSprite extends SpinnerDrawable {

    public LoadingSprite() {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float dot = Math.min(b.width(), b.height()) / 6f;
        double angle = Math.toRadians(getLevel() * 360.0 / 10000);
        float r = Math.min(b.width(), b.height()) / 2f - dot;
        canvas.drawCircle(b.exactCenterX() + r * (float) Math.cos(angle),
                b.exactCenterY() + r * (float) Math.sin(angle), dot, paint);
    }
}
