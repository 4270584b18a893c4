package serialization;

import android.os.Parcel;

/** A parcel that does not hold what the reader expects; the message tells where it stopped. */
public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
