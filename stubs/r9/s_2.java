package r9;

/** Stand-in for an interface of a library merged into app.util3.TriggerRegistry (its short name doesn't tell which); none of its members is called. */
public interface s_2 {
}
