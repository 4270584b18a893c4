package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types n1_2 and a0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class i_2 implements ObjectEncoder<Object> {
    public static final i_2 a = new i_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
