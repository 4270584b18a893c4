package inject;

import javax.inject.Provider;

/** javax.inject's Provider under another name. */
public interface ValueProvider extends Provider {
}
