package x9;

/** RxJava's ObservableOnSubscribe under its short name: e is subscribe. */
public interface d_2 {
    void e(ia.e_2 emitter);
}
