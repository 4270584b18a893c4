// Stand-in for Firebase analytics' connector: a is its measurement SDK, whose w is the worker.
package u5;

public final class b_2 implements a_2 {
    public final Sdk a;

    public b_2(Sdk a) {
        this.a = a;
    }

    /** The measurement SDK: w is its worker (measurement.h1_2). */
    public static final class Sdk {
        public final Object w;

        public Sdk(Object w) {
            this.w = w;
        }
    }
}
