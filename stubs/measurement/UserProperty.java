package measurement;

/** Stand-in for Firebase measurement's user property: a name and a value (null means removal). */
public class UserProperty {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
