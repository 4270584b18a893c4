package app.bookmark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows a page and the crop rectangle over it; a drag moves the edge nearest to the touch. The
 * rectangle is kept as margins, each a fraction of the page's width or height (left, top, right,
 * bottom), or none. The page shows turned by rotation quarter turns clockwise; the margins it is given
 * and gives are the unturned page's.
 */
public class CropView extends androidx.appcompat.widget.AppCompatImageView {
    private RectF margins = new RectF();
    private int edge = -1;
    private final Paint paint = new Paint();
    public int rotation;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(0, 120, 215));
    }

    public boolean hasCropRect() {
        return margins != null;
    }

    public RectF getCropRectPercentageMargins() {
        return turn(margins, rotation);
    }

    public void setCropRectPercentageMargins(RectF margins) {
        this.margins = turn(margins, 4 - rotation);
        invalidate();
    }

    /** The margins of a page seen turned back by quarterTurns clockwise: edge j takes the edge j + quarterTurns (left, top, right, bottom). */
    private static RectF turn(RectF m, int quarterTurns) {
        if (m == null) {
            return null;
        }
        float[] edges = {m.left, m.top, m.right, m.bottom};
        int r = (quarterTurns % 4 + 4) % 4;
        return new RectF(edges[r % 4], edges[(1 + r) % 4], edges[(2 + r) % 4], edges[(3 + r) % 4]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (margins == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX() / getWidth(), y = event.getY() / getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] distance = {Math.abs(x - margins.left), Math.abs(y - margins.top), Math.abs(1 - margins.right - x), Math.abs(1 - margins.bottom - y)};
            edge = 0;
            for (int i = 1; i < 4; i++) {
                if (distance[i] < distance[edge]) {
                    edge = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) {
            // An edge stays at least a tenth of the page away from the opposite one.
            if (edge == 0) margins.left = Math.max(0, Math.min(x, 0.9f - margins.right));
            else if (edge == 1) margins.top = Math.max(0, Math.min(y, 0.9f - margins.bottom));
            else if (edge == 2) margins.right = Math.max(0, Math.min(1 - x, 0.9f - margins.left));
            else if (edge == 3) margins.bottom = Math.max(0, Math.min(1 - y, 0.9f - margins.top));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (margins != null) {
            canvas.drawRect(margins.left * getWidth(), margins.top * getHeight(), (1 - margins.right) * getWidth(), (1 - margins.bottom) * getHeight(), paint);
        }
    }
}
