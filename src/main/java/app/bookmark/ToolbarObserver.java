/*
 * Reacts to toolbar and annotation-filter changes, with target and extra holding the objects each
 * kind updates. A toolbar selection either reconfigures a PdfListFragment (titles, switchers, the
 * stored last toolbar, the view toolbar) or is handed to a ToolbarStateHolder. A filter rebuilds
 * an adapter's rows. A selected event becomes a config passed on to another Observer, and a style
 * group shows or hides a toolbar layout.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.annotfilter.AnnotFilter;
import app.annotfilter.AnnotFilterFragment;
import app.annotfilter.AuthorFilter;
import app.annotfilter.ColorFilter;
import app.annotfilter.TypeFilter;
import annotstyles.AnnotStyleGroup;
import values.Label;
import values.ListPair;
import app.filteritems.ListSpacer;
import values.NamedText;
import values.NamedValue;
import values.NumberedText;
import toolbarconfig.ToolbarConfig;
import app.toolbar.ToolEventHub;
import app.toolbarhost.ToolbarLayoutHolder;
import app.toolbarhost.ToolbarLayoutListener;
import app.toolbarhost.ToolbarSelectedEvent;
import toolbarstate.ToolbarSelection;
import app.toolbarswitcher.ToolbarStateHolder;
import toolbarview.ToolbarView;

import com.soldebex.pdf.dialog.toolbarswitcher.button.ToolbarSwitcherButton;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.a1_2;
import com.soldebex.pdf.utils.l_2;
import com.soldebex.pdf.utils.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Kind decides how onChanged casts the value and what target and extra must be: 0 and 2 take a
 * ToolbarSelection, 1 an AnnotFilter, 3 a ToolbarSelectedEvent, any other kind an
 * AnnotStyleGroup.
 */
public final class ToolbarObserver implements Observer {
  public final Object target;
  // Selects which observer behaviour this instance implements.
  public final int kind;
  /**
   * Holds what each branch needs besides target: the Activity for kind 0, the ToolbarStateHolder
   * for kind 2, the adapter for kind 1, the next Observer for kind 3, or a set of hidden item ids
   * for style groups.
   */
  public final Object extra;

  public ToolbarObserver(Object target, int kind, Object extra) {
    this.target = target;
    this.kind = kind;
    this.extra = extra;
  }

  @Override
  public void onChanged(Object value) {
    switch (kind) {
      // Kinds 0 and 2 share applyToolbarState, which switches on kind again to choose its target.
      case 0:
        applyToolbarState((ToolbarSelection) value);
        break;
      case 1:
        filterList((AnnotFilter) value);
        break;
      case 2:
        applyToolbarState((ToolbarSelection) value);
        break;
      case 3:
        refreshConfig((ToolbarSelectedEvent) value);
        break;
      default:
        refreshStyleGroup((AnnotStyleGroup) value);
        break;
    }
  }

  /**
   * A null selection is ignored. For kind 0, target is a PdfListFragment and extra an Activity;
   * kind 2 stores the selection in the ToolbarStateHolder from extra and refreshes it.
   */
  public void applyToolbarState(ToolbarSelection value) {
    switch (kind) {
      case 0:
        if (value != null) {
          var stateItem = value.getSelected();
          var config = stateItem.toolbar;
          PdfListFragment frag = (PdfListFragment) target;

          var savedStateFirst = frag.savedState;
          // A new ToolbarSelectedEvent is published to the hub only when there is no saved state
          // or the saved state asks for a reset; otherwise the hub's current value is left as it
          // is.
          if (savedStateFirst == null || savedStateFirst.reset) {
            var hub = frag.toolbarController.eventHub;
            hub.selectedEvent.setValue(new ToolbarSelectedEvent(config));
          }

          frag.resetToolbar();
          frag.updateMenuItems();
          frag.clearSelection();
          frag.updateAnnotToolbar();
          frag.hideBottomBar();

          var ctrl = frag.toolbarController;
          if (ctrl != null) {
            var savedState = frag.savedState;
            // Without saved state the toolbar items align to Gravity.END.
            var gravity = savedState != null ? savedState.toolbarGravity : Gravity.END;
            ((ToolbarView) ctrl.toolbar.holder).setToolbarItemGravity(gravity);
          }

          var activity = (Activity) extra;

          var topSwitcher = frag.topSwitcher;
          topSwitcher.setText(stateItem.getTitle(activity));

          var bottomSwitcher = frag.bottomSwitcher;
          bottomSwitcher.setText(stateItem.getTitle(activity));

          // With more than one toolbar, both switcher buttons become clickable, get y set to true
          // and have their x view shown. With one or none, they are disabled and x is set to GONE.
          if (value.toolbars.size() > 1) {
            frag.topSwitcher.setClickable(true);
            ToolbarSwitcherButton topButton = frag.topSwitcher;
            topButton.y = true;
            View topArrow = topButton.x;
            if (topArrow != null) {
              topArrow.setVisibility(View.VISIBLE);
            }

            var bottomSwitcherAfter = frag.bottomSwitcher;
            bottomSwitcherAfter.setClickable(true);
            ToolbarSwitcherButton bottomButton = frag.bottomSwitcher;
            bottomButton.y = true;
            View bottomArrow = bottomButton.x;
            if (bottomArrow != null) {
              bottomArrow.setVisibility(View.VISIBLE);
            }
          } else {
            frag.topSwitcher.setClickable(false);
            ToolbarSwitcherButton topButton = frag.topSwitcher;
            topButton.y = false;
            View topArrow = topButton.x;
            if (topArrow != null) {
              topArrow.setVisibility(View.GONE);
            }

            var bottomSwitcherAfter = frag.bottomSwitcher;
            bottomSwitcherAfter.setClickable(false);
            ToolbarSwitcherButton bottomButton = frag.bottomSwitcher;
            bottomButton.y = false;
            View bottomArrow = bottomButton.x;
            if (bottomArrow != null) {
              bottomArrow.setVisibility(View.GONE);
            }
          }

          // The selected tag is saved as the last opened toolbar when there is no saved state or
          // the saved state sets keepLastToolbar.
          final var savedState = frag.savedState == null || frag.savedState.keepLastToolbar;
          if (savedState) {
            String tag = config.tag;
            var prefs = a1_2.d(activity);
            var editor = prefs.edit();
            editor.putString("custom_toolbar_last_opened_toolbar", tag);
            editor.apply();
          }

          // On custom toolbars, "SoldeBex_View" calls hideViewToolbar before the showViewToolbar
          // below; every other tag hides the bottom bar.
          if (frag.isCustomToolbar()) {
            if (config.tag.equals("SoldeBex_View")) {
              frag.hideViewToolbar();
            } else {
              frag.bottomBar.setVisibility(View.GONE);
            }
          }
          // Only the "SoldeBex_View" tag shows the view toolbar; any other tag hides menuItem when
          // it exists.
          if (config.tag.equals("SoldeBex_View")) {
            frag.showViewToolbar();
          } else {
            if (frag.menuItem != null) {
              frag.menuItem.setVisible(false);
            }
          }
        }
        break;
      default:
        if (value != null) {
          var stateHolder = (ToolbarStateHolder) extra;
          stateHolder.state = value;
          stateHolder.refresh();
        }
        break;
    }
  }

  /**
   * Rebuilds the adapter's rows in a fixed order: a spacer, then the status, author, type and
   * color sections. It then replaces the contents of adapter.z wholesale and calls j(). A null
   * filter leaves the adapter untouched.
   */
  private void filterList(AnnotFilter filter) {
    if (filter != null) {
      final var adapter = (w_2) extra;

      final var frag = (AnnotFilterFragment) target;

      ArrayList items = new ArrayList<>();
      items.add(new ListSpacer());

      var statusFilters = filter.statusFilters;
      // The status section, label included, is left out when there are no status filters.
      if (!statusFilters.isEmpty()) {
        final var statusTitle = frag.U()
            .getString(R.string.annotation_filter_title_status);
        items.add(new Label(statusTitle));
        for (var sf : statusFilters) {
          final var text = sf.label;
          final var checked = sf.checked;
          final var enabled = filter.statusEnabled;
          items.add(new NamedValue(text, text, checked, enabled));
        }
      }

      var authorFilters = filter.authorFilters;
      if (!authorFilters.isEmpty()) {
        boolean onlyGuest = false;
        // An author list holding just one entry with an empty name counts as guest-only, and the
        // whole author section is skipped.
        if (authorFilters.size() == 1) {
          onlyGuest = authorFilters.stream().anyMatch(af -> af.name.equals(""));
        }
        if (!onlyGuest) {
          String authorTitle = frag.U().getString(R.string.annotation_filter_title_author);
          items.add(new Label(authorTitle));
          NamedText namedTextGuest = null;
          for (AuthorFilter af : filter.authorFilters) {
            // An empty-named author is shown under the guest string and held back, so it is added
            // after all named authors.
            if (af.name.isEmpty()) {
              namedTextGuest = new NamedText(frag.U().getString(R.string.annotation_filter_author_guest), af.name, af.checked, filter.authorEnabled);
            } else {
              items.add(new NamedText(af.name, af.name, af.checked, filter.authorEnabled));
            }
          }
          if (namedTextGuest != null) {
            items.add(namedTextGuest);
          }
        }
      }

      // The type label is always added, even when there are no type filters or no context to name
      // them.
      String typeTitle = frag.U().getString(R.string.annotation_filter_title_type);
      items.add(new Label(typeTitle));
      for (TypeFilter tf : filter.typeFilters) {
        Context context = frag.getContext();
        // Type rows are skipped while the fragment has no context, since each name comes from
        // l_2.v(context, type).
        if (context != null) {
          String name = l_2.v(context, tf.type);
          items.add(new NumberedText(tf.type, name, tf.checked, filter.typeEnabled));
        }
      }

      String colorTitle = frag.U().getString(R.string.annotation_filter_title_color);
      items.add(new Label(colorTitle));
      var selectedColors = new ArrayList<String>();
      var colors = new ArrayList<String>();
      // All colors and the checked subset go into a single ListPair row; both lists follow the
      // set's iteration order.
      Set<ColorFilter> colorFilters = Collections.unmodifiableSet(filter.colorFilters);
      for (ColorFilter cf : colorFilters) {
        boolean selected = cf.checked;
        String color = cf.color;
        if (selected) {
          selectedColors.add(color);
        }
        colors.add(color);
      }
      items.add(new ListPair(selectedColors, colors, filter.colorEnabled));

      adapter.A = filter;
      var adapterItems = adapter.z;
      adapterItems.clear();
      adapterItems.addAll(items);
      adapter.j();
    }
  }

  /**
   * Works on config.copy() rather than the event's own config. It applies the hub's current tool
   * ids and visibility when each is present, then forwards the result to the Observer in extra. A
   * null event is ignored.
   */
  private void refreshConfig(ToolbarSelectedEvent event) {
    if (event != null) {
      var config = event.config.copy();
      var eventHub = (ToolEventHub) target;

      var tools = eventHub.tools.getValue();
      if (tools != null) {
        ToolbarConfig.applyTools(config.getItems(), tools.ids);
      }

      var visibility = eventHub.visibility.getValue();
      if (visibility != null) {
        boolean visible = visibility.visible;
        config = config.withVisible(visible);
      }

      var observerNext = (Observer) extra;
      observerNext.onChanged(config);
    }
  }

  /**
   * Does nothing until the holder is attached and its container has a layout.
   */
  private void refreshStyleGroup(AnnotStyleGroup group) {
    var layoutHolder = (ToolbarLayoutHolder) target;
    if (!layoutHolder.attached) return;

    var item = group.item;
    var ctrl = layoutHolder.container;
    var layout = ctrl.getLayout();
    if (layout == null) return;

    int visibility;
    // The layout is made INVISIBLE only when the group has an item whose id is in the hidden set
    // from extra. In every other case a ToolbarLayoutListener is registered and the layout is
    // shown.
    if (item != null && extra != null) {
      final var hiddenItems = (HashSet<?>) extra;
      if (hiddenItems.contains(item.id)) {
        visibility = View.INVISIBLE;
      } else {
        layout.addOnLayoutChangeListener(new ToolbarLayoutListener(this, group, layout));
        visibility = View.VISIBLE;
      }
    } else {
      layout.addOnLayoutChangeListener(new ToolbarLayoutListener(this, group, layout));
      visibility = View.VISIBLE;
    }
    layout.setVisibility(visibility);
  }
}
