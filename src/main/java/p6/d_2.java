package p6;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * firebase-encoders' JSON encoder builder (JsonDataEncoderBuilder) under the short name Crashlytics'
 * report encoder registration uses: a is registerEncoder.
 */
public interface d_2 extends o6.a_2<d_2> {
    default <U> d_2 a(Class<U> type, ObjectEncoder<? super U> encoder) {
        return registerEncoder(type, encoder);
    }
}
