package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of Event: the stand-in model holds no field,
 * so it adds none.
 */
public final class EventEncoder implements ObjectEncoder<Event> {
    public static final EventEncoder INSTANCE = new EventEncoder();

    @Override
    public void encode(Event value, ObjectEncoderContext context) {
    }
}
