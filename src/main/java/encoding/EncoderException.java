package encoding;

/** An object could not be encoded (no encoder for its type). */
public class EncoderException extends java.io.IOException {
    public EncoderException(String message) {
        super(message);
    }
}
