package app.json;

/** What WebCompat's third constructor is given; no caller reads anything of it. */
public final class JsonContext {
}
