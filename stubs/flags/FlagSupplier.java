package flags;

/** Stand-in for Firebase measurement's flag supplier: zza_2 gives the flag's value. */
public interface FlagSupplier {
    Object zza_2();
}
