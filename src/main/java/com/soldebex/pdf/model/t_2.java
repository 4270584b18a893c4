package com.soldebex.pdf.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A standard stamp as the picker shows it: its text (w) and look (y). A stamp without a look (y
 * null) is drawn plain each time; one with a look is drawn once into the stamp cache (a(Context)
 * names its file there).
 */
public class t_2 implements Parcelable {
    public final String w;
    public final f_2 y;

    public t_2(String text, f_2 look) {
        w = text;
        y = look;
    }

    /** The standard stamps, in the order the picker shows them. */
    public static t_2[] b() {
        f_2[] looks = f_2.a();
        return new t_2[]{new t_2("APPROVED", looks[0]), new t_2("NOT APPROVED", looks[1]), new t_2("DRAFT", looks[2]),
                new t_2("FINAL", looks[0]), new t_2("CONFIDENTIAL", looks[1]), new t_2("FOR COMMENT", looks[2]),
                new t_2("VOID", looks[1]), new t_2("SIGN HERE", looks[3])};
    }

    /** The standard stamp named text, or null. */
    public static t_2 c(String text) {
        for (t_2 stamp : b()) {
            if (stamp.w.equals(text)) {
                return stamp;
            }
        }
        return null;
    }

    /** The stamp's file name in the stamp cache (one file per text and look). */
    public String a(Context context) {
        return "standard_" + w.replaceAll("\\W", "_").toLowerCase(java.util.Locale.ROOT) + "_"
                + Integer.toHexString(y == null ? 0 : y.fillColor ^ y.textColor * 31 ^ y.borderColor * 961) + ".png";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(w);
        dest.writeParcelable(y, flags);
    }

    public static final Creator<t_2> CREATOR = new Creator<t_2>() {
        @Override
        public t_2 createFromParcel(Parcel in) {
            return new t_2(in.readString(), in.readParcelable(f_2.class.getClassLoader()));
        }

        @Override
        public t_2[] newArray(int size) {
            return new t_2[size];
        }
    };
}
