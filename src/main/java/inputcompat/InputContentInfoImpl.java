package inputcompat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content an input method commits (an image, say): the platform's InputContentInfo.
 */
public final class InputContentInfoImpl {

    public final InputContentInfo info;

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
