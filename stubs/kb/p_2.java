package kb;

/** Stand-in for a Google Mobile Ads internal interface app.util3.TriggerRegistry implements (none of its members is called). */
public interface p_2 {
}
