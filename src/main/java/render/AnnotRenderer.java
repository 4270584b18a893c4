package render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.soldebex.pdf.PDFViewCtrl;

/** Something a tool draws over the page (AnnotationDrawUtils.drawAll draws them in order). */
public interface AnnotRenderer {
    void draw(Canvas canvas, PDFViewCtrl pdfViewCtrl, Matrix matrix, PointF canvasOffset);
}
