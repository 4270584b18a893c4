package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase measurement's converter between events, parameter maps and proto parameters. */
public class EventConverter {
    public void setParamValue(k2_2 param, Object value) {
        param.value = value;
    }

    public HashMap toParamMap(Bundle bundle, boolean keepNulls) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || keepNulls) {
                map.put(key, value);
            }
        }
        return map;
    }

    public EventRecord toEvent(b_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : event.c.entrySet()) {
            bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new EventRecord(event.a, new EventParams(bundle), "app", event.b);
    }
}
