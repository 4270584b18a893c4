/*
 * Fills MenuAdapterBase.items with a separator and three buttons and calls its move and drop
 * handlers directly. onItemMove reports whether a move happened; moving onto position 0 is
 * refused, so the separator stays first. A drop at its own position leaves orderChanged false. A
 * drop between different positions sets it and puts the adapter's own list into the view model's
 * menuItems.
 */
package menueditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import toolbar.model.MenuEntry;
import toolbar.model.ToolbarButton;
import toolbar.model.ToolbarSeparator;

/** Reordering the menu editor's list: the leading divider stays first, and only a real move counts as a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuAdapterBaseTest {

    @Test
    public void movesKeepTheDividerFirstAndADropPublishesTheOrder() {
        MenuAdapterBase adapter = new MenuAdapterBase();
        adapter.viewModel = new MenuCreatorViewModel(RuntimeEnvironment.getApplication());
        MenuEntry divider = new ToolbarSeparator(0, "Pinned");
        MenuEntry a = new ToolbarButton(1), b = new ToolbarButton(2), c = new ToolbarButton(3);
        adapter.items.addAll(Arrays.asList(divider, a, b, c));

        assertFalse(adapter.onItemMove(2, 0));
        // Moving index 1 to 3 shifts b and c up one, giving divider, b, c, a.
        assertTrue(adapter.onItemMove(1, 3));
        assertEquals(Arrays.asList(divider, b, c, a), adapter.items);

        adapter.onItemDrop(2, 2);
        assertFalse(adapter.orderChanged);
        adapter.onItemDrop(1, 3);
        assertTrue(adapter.orderChanged);
        assertSame(adapter.items, adapter.viewModel.menuItems.getValue());
    }
}
