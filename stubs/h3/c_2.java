package h3;

/** Stand-in for Google Mobile Ads' AdListener: e loaded, b failed to load, g opened, a closed, B clicked. */
public abstract class c_2 {
    public void e() {
    }

    public void b(k_2 adError) {
    }

    public void g() {
    }

    public void a() {
    }

    public void B() {
    }
}
