package app.bookmark;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

/**
 * The state a tap on the reflow pager is handled with: the pager and its page count, whether a
 * gesture is running or the next tap is to be skipped, whether edge taps turn pages (through
 * handler's messages 1 next, 2 previous) and who hears other taps; the context and tool manager
 * markups of the reflowed text are made with.
 */
public class AnnotToolContext {

    public ViewPager pager;
    public int pageCount;
    public Handler handler;
    public Object activeGesture;
    public boolean skipNextTap;
    public boolean tapToTurnPages;
    public TapListener tapListener;
    public android.content.Context context;
    public com.soldebex.pdf.tools.ToolManager toolManager;
}
