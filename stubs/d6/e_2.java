package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types w0_2 and z_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class e_2 implements ObjectEncoder<Object> {
    public static final e_2 a = new e_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
