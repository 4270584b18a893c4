package setup;

/** What a ViewCompatHelper can be made with; none of its roles reads it. */
public final class Dependencies {
}
