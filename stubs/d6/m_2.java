package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types c1_2 and i0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class m_2 implements ObjectEncoder<Object> {
    public static final m_2 a = new m_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
