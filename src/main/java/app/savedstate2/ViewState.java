/*
 * Saves a screen's arguments Bundle through a Parcel and hands back copies of it to build the
 * screen again.
 */
package app.savedstate2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A screen's state as the arguments it is created with again. */
public final class ViewState implements Parcelable {
    public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
        @Override
        public ViewState createFromParcel(Parcel in) {
            ViewState state = new ViewState();
            // The class's loader lets Parcelable values inside the bundle be read back.
            state.arguments = in.readBundle(ViewState.class.getClassLoader());
            return state;
        }

        @Override
        public ViewState[] newArray(int size) {
            return new ViewState[size];
        }
    };

    public Bundle arguments = new Bundle();

    public Bundle createArguments(Context context) {
        // This is a shallow copy, so keys added to the returned bundle do not change the saved
        // arguments.
        return new Bundle(arguments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(arguments);
    }
}
