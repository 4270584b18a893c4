package h4;

/** Stand-in for Firebase measurement's flag default: zza_2 gives the flag's default value. */
public interface c1_2 {
    Object zza_2();
}
