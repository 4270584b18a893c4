/*
 * Recreates objects from a parcel through each type's Parcel constructor, and makes typed arrays
 * for them, choosing the type by the kind set at construction.
 */
package app.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate2.SavedViewState;
import app.savedstate2.ViewerSettings;

/** R8 merged the SDK's Parcelable creators into one, chosen by kind: 22 ViewerSettings, 24 SavedViewState. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Only 22 is tested, so every other kind, not just 24, reads a SavedViewState.
        switch (kind) {
            case 22:
                return new ViewerSettings(in);
            default:
                return new SavedViewState(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // newArray follows the same kind test as createFromParcel, so the array type matches the
        // objects created.
        switch (kind) {
            case 22:
                return new ViewerSettings[size];
            default:
                return new SavedViewState[size];
        }
    }
}
