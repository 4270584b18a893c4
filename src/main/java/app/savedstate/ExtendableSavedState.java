/*
 * Saved view state that carries extra named Bundles alongside the parent's superstate. The Parcel
 * layout is the superstate, the entry count, the keys as a string array, then the Bundles as a
 * typed array, in map index order; the Parcel constructor reads it back in that order. For example
 * {"a"→b1, "b"→b2} is written as 2, ["a","b"], [b1,b2], and keys[i] is paired again with
 * values[i].
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r3_2;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
	public final SimpleArrayMap states;

	public ExtendableSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);

		// Read the states array from the Parcel
		int size = source.readInt();
		String[] keys = new String[size];
		source.readStringArray(keys);
		Bundle[] values = new Bundle[size];
		source.readTypedArray(values, Bundle.CREATOR);

		// Create the states map using the keys and values
		this.states = new SimpleArrayMap(size);
		for (int i = 0; i < size; i++) {
			this.states.put(keys[i], values[i]);
		}
	}

	/**
	 * Starts with an empty map for new saves; entries are added by callers through the public
	 * field.
	 */
	public ExtendableSavedState(Parcelable superState) {
		super(superState);
		this.states = new SimpleArrayMap();
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(getSuperState(), flags);

		// Write the states array to the Parcel
		SimpleArrayMap map = this.states;
		int size = map.size();
		dest.writeInt(size);
		String[] keys = new String[size];
		Bundle[] values = new Bundle[size];
		for (int i = 0; i < size; i++) {
			keys[i] = (String) map.keyAt(i);
			values[i] = (Bundle) map.valueAt(i);
		}
		dest.writeStringArray(keys);
		// Values go out in the same index order as the keys, which the Parcel constructor depends
		// on to re-pair them.
		dest.writeTypedArray(values, 0);
	}

	@Override public String toString() {
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states=" + this.states + "}";
	}

	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new r3_2(14);
}
