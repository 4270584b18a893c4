package components;

/** Hilt's GeneratedComponentManager under another name: provideComponent is generatedComponent. */
public interface ComponentHolder {
    Object provideComponent();
}
