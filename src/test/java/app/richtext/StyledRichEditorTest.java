/*
 * Builds a PTRichEditor in a Robolectric activity and stores every decoration-state event in told.
 * It selects "two" in "one two three", applies bold and then underline through the editor's style
 * objects, and checks each span's type and bounds along with the second event. It then applies
 * bold again to just the first letter of the bold word and checks that bold stays only on the
 * rest.
 */
package app.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import androidx.appcompat.app.AppCompatActivity;
import com.soldebex.pdf.widget.richtext.PTRichEditor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor's registered styles put their spans on the selected word and take them off again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StyledRichEditorTest {

    @Test
    public void boldAndUnderlineASelectedWord() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PTRichEditor editor = new PTRichEditor(activity, null);
        List<Object[]> told = new ArrayList<>();
        // Each event is stored as {style, on}; index 1 below is the underline event, because bold
        // was applied first.
        editor.setDecorationStateListener((style, on) -> told.add(new Object[] {style, on}));
        editor.setText("one two three");
        // 4..7 selects "two": index 4 is the "t" and the end index 7 is exclusive.
        editor.setSelection(4, 7);

        editor.bold.apply();
        editor.underline.apply();
        Editable text = editor.getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(4, text.getSpanStart(bold[0]));
        assertEquals(7, text.getSpanEnd(bold[0]));
        UnderlineSpan[] underline = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, underline.length);
        assertEquals(7, text.getSpanEnd(underline[0]));
        assertEquals(RichTextStyle.UNDERLINE, told.get(1)[0]);
        assertTrue((Boolean) told.get(1)[1]);

        // The range 4..5 covers only the "t" inside the bold span, and applying bold there leaves
        // a single span over 5..7, not two pieces.
        editor.setSelection(4, 5);
        editor.bold.apply();
        bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(5, text.getSpanStart(bold[0]));
        assertEquals(7, text.getSpanEnd(bold[0]));
    }
}
