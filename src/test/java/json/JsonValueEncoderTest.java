/*
 * Encodes a LinkedHashMap, whose insertion order fixes the order of fields in the expected text,
 * through a JsonValueEncoder built from registered object and value encoders. The Integer object
 * encoder would write a field named never, so the plain 7 in the output shows that numbers are
 * written before registered encoders are consulted. The int array becomes a JSON array, the byte
 * array a Base64 string, and the enum goes through its value encoder. The null entry z is absent,
 * and the SimpleEntry goes through MapEntryEncoder.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JSON encoder picks a form by its ordered checks: numbers, arrays and maps before registered encoders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the manifest's MyApplication is left out: README.md
public class JsonValueEncoderTest {

    private final StringWriter out = new StringWriter();

    private JsonValueEncoder encoder() {
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(Integer.class, (ObjectEncoder<Integer>) (v, ctx) -> ctx.add("never", v));
        objectEncoders.put(AbstractMap.SimpleEntry.class, new MapEntryEncoder(1));
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, (ValueEncoder<String>) (v, ctx) -> ctx.add(v));
        // Uses the ordinal, so NEW, ordinal 0, comes out as state0.
        valueEncoders.put(Thread.State.class, (ValueEncoder<Thread.State>) (v, ctx) -> ctx.add("state" + v.ordinal()));
        return new JsonValueEncoder(out, objectEncoders, valueEncoders, new MapEntryEncoder(0), true);
    }

    @Test
    public void writesEachKindInItsFormAndRefusesWhatItCannotWrite() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("n", 7);
        map.put("a", new int[] {1, 2});
        map.put("b", new byte[] {1, 2, 3});
        map.put("e", Thread.State.NEW);
        map.put("z", null);
        map.put("entry", new AbstractMap.SimpleEntry<>("k", 1.5));
        JsonValueEncoder encoder = encoder();
        encoder.encodeObject(map);
        // Flushed before reading, since output may stay in the writer until then.
        encoder.writer.flush();
        assertEquals("{\"n\":7,\"a\":[1,2],\"b\":\"AQID\",\"e\":\"state0\",\"entry\":{\"key\":\"k\",\"value\":1.5}}", out.toString());

        Map<Object, Object> numberKey = new HashMap<>();
        numberKey.put(1, "x");
        // Only String keys are accepted; the Integer key 1 is rejected with the message checked
        // below.
        EncodingException e = assertThrows(EncodingException.class, () -> encoder().encodeObject(numberKey));
        assertEquals("Only String keys are currently supported in maps, got 1 of type class java.lang.Integer instead.", e.getMessage());
        // StringBuilder has no registered encoder and is none of the built-in kinds, so it is
        // refused.
        assertThrows(EncodingException.class, () -> encoder().encodeObject(new StringBuilder("unregistered")));
    }
}
