package flags;

/**
 * Reads a long-valued flag.
 */
public interface LongFlagReader {

    Object readLongFlag();
}
