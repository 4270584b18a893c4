package overlay;

/**
 * Told when an intent of an ad's click was launched.
 */
public interface Callback {

    void onIntentLaunched();
}
