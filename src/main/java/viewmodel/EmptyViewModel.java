/*
 * Holds one MutableLiveData created without an initial value, so observers receive nothing until
 * it is first set.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class EmptyViewModel extends ViewModel {
    public final MutableLiveData<Object> liveData = new MutableLiveData<Object>();
}
