package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types d1_2 and j0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class n_2 implements ObjectEncoder<Object> {
    public static final n_2 a = new n_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
