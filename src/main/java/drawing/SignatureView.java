/*
 * Collects finger strokes as paths and paints them through AnnotDrawer's renderer. onTouchEvent
 * extends the current path and invalidates, then onDraw redraws every recorded path into the
 * renderer's bitmap and copies it onto the canvas. Colour and width changes show on old strokes
 * too, since each draw repaints them all with the one paint.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pad a signature is drawn on with a finger: each stroke is a path of annotDrawer (made at the
 * first stroke), drawn in the pen colour and width; bitmap is the last drawing.
 */
public class SignatureView extends View {
    public AnnotDrawer annotDrawer;
    public Bitmap bitmap;
    /** Told when the first stroke is drawn. */
    public Runnable onDrawn;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path current;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF000000);
        // The width is in dp: at density 2, 4 dp becomes 8 px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        // Uses the same dp scaling as the constructor: 3 at density 1.5 gives 4.5 px.
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** Forgets the stroke being drawn. */
    public void reset() {
        // Only the active path is dropped; strokes already in annotDrawer stay and are still
        // drawn.
        current = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Made lazily, so onDraw draws nothing until the first touch.
        if (annotDrawer == null) {
            annotDrawer = new AnnotDrawer();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                annotDrawer.pathRecorder.add(current);
                if (onDrawn != null) {
                    onDrawn.run();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            // Up, cancel and any other action end the stroke, so moves are ignored until the next
            // down.
            default:
                current = null;
        }
        invalidate();
        // Returning true claims the gesture, so the view goes on getting the moves that follow the
        // down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (annotDrawer != null) {
            // The bitmap is the renderer's own, reused and erased on each draw.
            bitmap = annotDrawer.renderer.draw(annotDrawer.pathRecorder, paint, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
