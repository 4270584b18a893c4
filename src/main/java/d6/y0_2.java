package d6;

/** Gson's UnsafeAllocator under its short name: r makes an instance without running a constructor. */
public abstract class y0_2 {
    public abstract Object r(Class type) throws Exception;
}
