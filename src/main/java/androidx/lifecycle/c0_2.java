package androidx.lifecycle;

/**
 * MutableLiveData that starts with a value, under its short name: d is getValue, l and n setValue.
 */
public class c0_2 extends MutableLiveData<Object> {

    public c0_2(Object value) { super(value); }

    public final Object d() { return getValue(); }

    public final void l(Object value) { setValue(value); }

    public final void n(Object value) { setValue(value); }
}
