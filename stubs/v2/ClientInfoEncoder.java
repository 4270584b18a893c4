package v2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for the Firebase transport's (cct) encoder of ClientInfo: the stand-in model holds no field,
 * so it adds none.
 */
public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    @Override
    public void encode(ClientInfo value, ObjectEncoderContext context) {
    }
}
