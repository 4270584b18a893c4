package o6;

import com.google.firebase.encoders.config.EncoderConfig;

/** firebase-encoders' EncoderConfig under the short name Crashlytics' report encoder registration uses. */
public interface a_2<T extends a_2<T>> extends EncoderConfig<T> {
}
