package core;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener. */
public interface InitializationListener {
    void onInitializationComplete(Object status);
}
