package b4;

import androidx.room.util.DBUtil;

import p1.c_2;

/** Room's DBUtil under another name: resetState is dropFtsSyncTriggers. */
public final class AnnotUtils {
    public static void resetState(c_2 connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
