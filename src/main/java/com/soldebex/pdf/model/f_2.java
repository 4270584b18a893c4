package com.soldebex.pdf.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a custom stamp looks: its fill, text and border colours (ARGB). The stamp editor offers a
 * palette of these.
 */
public class f_2 implements Parcelable {
    public final int fillColor;
    public final int textColor;
    public final int borderColor;

    public f_2(int fillColor, int textColor, int borderColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
    }

    /** The palette the stamp editor offers when it is given none: green, red, blue and grey stamps. */
    public static f_2[] a() {
        return new f_2[]{new f_2(0xFFE8F5E9, 0xFF2E7D32, 0xFF2E7D32), new f_2(0xFFFFEBEE, 0xFFC62828, 0xFFC62828),
                new f_2(0xFFE3F2FD, 0xFF1565C0, 0xFF1565C0), new f_2(0xFFF5F5F5, 0xFF424242, 0xFF424242)};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fillColor);
        dest.writeInt(textColor);
        dest.writeInt(borderColor);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
