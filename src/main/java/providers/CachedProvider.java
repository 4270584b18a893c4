package providers;

import dagger.internal.DoubleCheck;

import inject.ValueProvider;

/** Dagger's DoubleCheck: the wrapped provider runs once and its value is kept. */
public final class CachedProvider implements ValueProvider {
    public final javax.inject.Provider provider;

    public CachedProvider(ValueProvider delegate) {
        provider = DoubleCheck.provider(delegate);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
