/*
 * Recreates ExtendableSavedState objects from a Parcel for Android's Parcelable machinery and
 * builds arrays of them.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;

/**
 * Merged Parcelable creator; kind 14 makes ExtendableSavedState, the only kind called.
 */
public final class r3_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public r3_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Called when no class loader is supplied; null is passed on in its place.
        return new ExtendableSavedState(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as newArray must.
        return new ExtendableSavedState[size];
    }
}
