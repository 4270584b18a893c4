package preview;

import android.view.View;

import androidx.lifecycle.Observer;

import app.files3.TaskWorker;

/** Shows a preview's state in its layout (the TaskWorker's payload); kind: 0 document, 1 progress, 2 error. */
public final class PreviewObserver implements Observer<Object> {
    public final TaskWorker owner;
    public final int kind;

    public PreviewObserver(TaskWorker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        View container = ((PreviewLayout) owner.payload).container;
        switch (kind) {
            case 0:
                container.setVisibility(value != null ? View.VISIBLE : View.GONE);
                break;
            case 1:
                // The preview takes no touches until loading is done.
                container.setEnabled((Integer) value >= 100);
                break;
            default:
                if (value != null) {
                    container.setVisibility(View.GONE);
                }
                break;
        }
    }
}
