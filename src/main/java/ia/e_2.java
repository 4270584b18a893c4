package ia;

/** RxJava's ObservableEmitter under its short name: c onNext, a onComplete, b onError. */
public interface e_2 {
    void c(Object value);

    void a();

    void b(Throwable error);
}
