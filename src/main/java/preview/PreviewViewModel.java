package preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A document preview's state: the document, the load progress and the error, and two event streams
 * (the view's events in, the model's events out).
 */
public class PreviewViewModel extends ViewModel {
    public final PublishSubject<Object> inputEvents = PublishSubject.create();
    public final PublishSubject<Object> outputEvents = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Object> documentData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
