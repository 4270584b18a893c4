package measurement;

/** Stand-in for Firebase measurement's conditional user property: the property it sets. */
public class ConditionalProperty {
    public UserProperty property;
}
