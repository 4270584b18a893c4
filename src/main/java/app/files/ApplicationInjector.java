package app.files;

/** Hilt's generated injector of MyApplication; MyApplication has no injected members. */
public interface ApplicationInjector {
}
