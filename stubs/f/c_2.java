package f;

/**
 * Stand-in for Google Mobile Ads' merged callbacks: as an InterstitialAdLoadCallback, m is the
 * failed load and o the loaded ad; as a FullScreenContentCallback, p shown, n failed to show, l
 * dismissed.
 */
public abstract class c_2 {
    public c_2() {
    }

    public c_2(b_2 owner) {
    }

    public void m(h3.k_2 adError) {
    }

    public void o(Object ad) {
    }

    public void p() {
    }

    public void n() {
    }

    public void l() {
    }
}
