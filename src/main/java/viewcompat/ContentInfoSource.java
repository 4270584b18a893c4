package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content handed to a view (pasted, dropped, inserted): its clip, source and flags.
 */
public interface ContentInfoSource {

    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}
