package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of Trace: the stand-in model holds no field,
 * so it adds none.
 */
public final class TraceEncoder implements ObjectEncoder<Trace> {
    public static final TraceEncoder INSTANCE = new TraceEncoder();

    @Override
    public void encode(Trace value, ObjectEncoderContext context) {
    }
}
