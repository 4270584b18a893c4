package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types z0_2 and b0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class f_2 implements ObjectEncoder<Object> {
    public static final f_2 a = new f_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
