package androidx.lifecycle;

/**
 * LiveData under its short name: d is getValue.
 */
public class a0_2 extends LiveData<Object> {

    public final Object d() { return getValue(); }
}
