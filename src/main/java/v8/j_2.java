package v8;

/** Holds the preset bar (a) that LiveDataObserver kind 5 updates. */
public class j_2 {
    public final x8.f_2 a;

    public j_2(x8.f_2 a) {
        this.a = a;
    }
}
