package w8;

import android.graphics.Bitmap;

import java.io.File;

/** A preset's look: its image file (b), else an empty state (d, a drawable), else a style (e) with its icon (f), else a bitmap (c). */
public class c_2 {
    public File b;
    public Bitmap c;
    public int d;
    public com.soldebex.pdf.model.c_2 e;
    public Bitmap f;
}
