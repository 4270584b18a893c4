package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types h1_2 and f0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class j_2 implements ObjectEncoder<Object> {
    public static final j_2 a = new j_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
