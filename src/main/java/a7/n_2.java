package a7;

/** Gson's ObjectConstructor under its short name: n constructs a new instance. */
public interface n_2 {
    Object n();
}
