package result;

/** Kotlin's Unit under another name (kotlin.Unit is final): the one value a coroutine body ends with. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
