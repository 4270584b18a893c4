package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.model.f_2;
import com.soldebex.pdf.model.s_2;
import com.soldebex.pdf.model.t_2;

import java.io.FileOutputStream;

/**
 * The SDK's annotation appearance helpers (only those the code calls).
 */
public final class l_2 {

    /** A stamp without a look, drawn plain: its text in black on the background colour, height pixels high. */
    public static Bitmap L(int backgroundColor, int height, Context context, String text) {
        return N(text, null, new f_2(backgroundColor, 0xFF000000, backgroundColor), height);
    }

    /** Draws the standard stamp into the stamp cache (under its name a(context)); a failure leaves the cache as it was. */
    public static void M(Context context, t_2 stamp, int height) {
        Bitmap bitmap = N(stamp.w, null, stamp.y, height);
        try (FileOutputStream out = new FileOutputStream(s_2.c(context, stamp.a(context)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            com.soldebex.pdf.utils.f_2.f(e);
        } finally {
            bitmap.recycle();
        }
    }

    /** A stamp image height pixels high: text (and a smaller second line, when there is one) in a rounded frame. */
    public static Bitmap N(String text, String secondText, f_2 look, int height) {
        boolean twoLines = secondText != null && !secondText.isEmpty();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFakeBoldText(true);
        paint.setTextSize(height * (twoLines ? 0.4f : 0.55f));
        float width = Math.max(paint.measureText(text), twoLines ? paint.measureText(secondText) * 0.6f : 0) + height * 0.6f;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(width)), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float stroke = Math.max(1f, height / 16f);
        RectF frame = new RectF(stroke / 2, stroke / 2, bitmap.getWidth() - stroke / 2, height - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(look.fillColor);
        canvas.drawRoundRect(frame, height / 6f, height / 6f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(look.borderColor);
        canvas.drawRoundRect(frame, height / 6f, height / 6f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(look.textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, bitmap.getWidth() / 2f, twoLines ? height * 0.5f : height * 0.7f, paint);
        if (twoLines) {
            paint.setTextSize(height * 0.25f);
            canvas.drawText(secondText, bitmap.getWidth() / 2f, height * 0.82f, paint);
        }
        return bitmap;
    }

    /**
     * Whether the annotation has an appearance (an /AP entry) that can be drawn on its own.
     */
    public static boolean c(Annot annot) {
        return annot.h().c("AP") != null;
    }

    /** The name of annotation type (Annot.i()) as the user reads it. */
    public static String v(android.content.Context context, int type) {
        String[] names = context.getResources().getStringArray(com.soldebex.pdf.tools.R.array.annotation_type_names);
        return type >= 0 && type < names.length ? names[type] : names[names.length - 1];
    }
}
