package com.soldebex.pdf.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Rect;

/**
 * A box flashed over a page of the view: g makes it over a rect of the page (PDF units), c shows it
 * on the view and lets it fade out.
 */
public final class k2_2 {
    private k2_2() {
    }

    public static ColorDrawable g(PDFViewCtrl view, Rect rect, int page, int color) {
        double[] a = view.convPagePtToScreenPt(rect.A(), rect.D(), page);
        double[] b = view.convPagePtToScreenPt(rect.B(), rect.G(), page);
        ColorDrawable box = new ColorDrawable(color);
        box.setBounds((int) Math.min(a[0], b[0]), (int) Math.min(a[1], b[1]), (int) Math.max(a[0], b[0]), (int) Math.max(a[1], b[1]));
        return box;
    }

    public static void c(ColorDrawable box, PDFViewCtrl view) {
        view.getOverlay().add(box);
        ObjectAnimator fade = ObjectAnimator.ofInt(box, "alpha", 255, 0);
        fade.setDuration(1000);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getOverlay().remove(box);
            }
        });
        fade.start();
    }
}
