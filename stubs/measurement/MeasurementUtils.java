package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.l0_2;

/** Stand-in for Firebase measurement's utils: parameter values and handing a string to a receiver. */
public class MeasurementUtils {
    /** Whole numbers become Long, Float becomes Double, Boolean becomes 1 or 0; other types give null. */
    public Object normalizeParamValue(String name, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return value instanceof String || value instanceof Long || value instanceof Double ? value : null;
    }

    public void putParam(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }

    public void deliverString(String value, l0_2 receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        try {
            receiver.a(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning string value to wrapper", e);
        }
    }
}
