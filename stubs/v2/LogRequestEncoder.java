package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of LogRequest: the stand-in model holds no field,
 * so it adds none.
 */
public final class LogRequestEncoder implements ObjectEncoder<LogRequest> {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    @Override
    public void encode(LogRequest value, ObjectEncoderContext context) {
    }
}
