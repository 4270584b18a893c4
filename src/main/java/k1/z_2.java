package k1;

import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper.ValidationResult under its short name, message first. */
public final class z_2 extends RoomOpenHelper.ValidationResult {
    public z_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
