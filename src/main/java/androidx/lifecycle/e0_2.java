package androidx.lifecycle;

/**
 * MutableLiveData (with or without a first value) under its short name: e is observe, j removeObserver, i postValue, l setValue.
 */
public class e0_2 extends MutableLiveData<Object> {

    public e0_2() { }

    public e0_2(Object value) { super(value); }

    public final void e(LifecycleOwner owner, Observer observer) { observe(owner, observer); }

    public final void j(Observer observer) { removeObserver(observer); }

    public void i(Object value) { postValue(value); }

    public void l(Object value) { setValue(value); }
}
