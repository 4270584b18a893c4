package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of NetworkInfo: the stand-in model holds no field,
 * so it adds none.
 */
public final class NetworkInfoEncoder implements ObjectEncoder<NetworkInfo> {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    @Override
    public void encode(NetworkInfo value, ObjectEncoderContext context) {
    }
}
