/*
 * Parcelable fragment factory that holds a single ViewState, writes and reads it as one
 * parcelable, and builds fragment arguments by delegating to it.
 */
package app.savedstate2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.fragment.FragmentFactory;
import app.loader.ParcelCreator;

public final class SavedViewState extends FragmentFactory {
    public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelCreator(24);

    public ViewState viewState = new ViewState();

    public SavedViewState(Parcel in) {
        ClassLoader loader = ViewState.class.getClassLoader();
        // Must mirror writeToParcel: reads back the one parcelable written there, replacing the
        // default set by the field initializer.
        viewState = (ViewState) in.readParcelable(loader);
    }

    @Override public void onPrepare() {}
    @Override public Bundle createArguments(Context context) {
        return viewState.createArguments(context);
    }

    @Override public int describeContents() { return 0; }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // Equality and hashCode both depend only on viewState, which keeps them consistent.
        return viewState.equals(((SavedViewState) o).viewState);
    }

    @Override public int hashCode() { return viewState.hashCode(); }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(viewState, flags);
    }
}
