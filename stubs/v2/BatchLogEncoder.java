package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of BatchLog: the stand-in model holds no field,
 * so it adds none.
 */
public final class BatchLogEncoder implements ObjectEncoder<BatchLog> {
    public static final BatchLogEncoder INSTANCE = new BatchLogEncoder();

    @Override
    public void encode(BatchLog value, ObjectEncoderContext context) {
    }
}
