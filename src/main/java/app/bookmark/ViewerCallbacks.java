/*
 * Bundles ViewerFragment's menu builder callback, its window-inset listener and an RxJava
 * consumer, with kind choosing how accept treats its data. Inset handling pushes cutout-safe
 * insets to the PDF view fragment and records system insets on the fragment. accept either opens
 * tools for toolbar events or reports errors.
 */
package app.bookmark;

import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import viewmodel.ListHolder;
import app.redaction.ui.RedactSearchFragment;

import com.soldebex.pdf.utils.a1_2;
import com.soldebex.pdf.utils.f_2;

public final class ViewerCallbacks
    implements MenuBuilder.Callback, OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.Consumer {
  // Selects which of the callbacks below this instance serves.
  public final int kind;
  public final ViewerFragment fragment;

  public ViewerCallbacks(ViewerFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    fragment.refreshLayout();
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    // Returning false reports the menu item as not handled here.
    return false;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    final Context context = view != null ? view.getContext() : null;
    var newInsets = insets;
    // Default inset dispatch runs only when a1_2.e(context) is false; if it throws, the incoming
    // insets are used unchanged.
    if (context != null && !a1_2.e(context)) {
      try {
        newInsets = ViewCompat.onApplyWindowInsets(view, insets);
      } catch (Exception ex) {
        newInsets = insets;
      }
    }

    // The cutout is read from the incoming insets, not from the dispatched ones.
    final var displayCutout = insets.getDisplayCutout();
    final var pdfFragment = fragment.getPdfViewFragment();

    // PDF insets change only when there is a cutout, a PDF fragment and a bottom bar, and insets
    // are not locked. A visible bottom bar zeroes them; otherwise the cutout's safe top and bottom
    // are used from API 28, and 0 on older versions.
    if (displayCutout != null && pdfFragment != null && fragment.bottomBar != null && !fragment.insetsLocked) {
      if (fragment.bottomBar.getVisibility() == View.VISIBLE) {
        pdfFragment.setInsets(0, 0);
      } else {
        pdfFragment.setInsets(
            Build.VERSION.SDK_INT >= 28 ? displayCutout.getSafeInsetTop() : 0,
            Build.VERSION.SDK_INT >= 28 ? displayCutout.getSafeInsetBottom() : 0
        );
      }
    }

    // The recorded left and bottom system insets come from the dispatched insets.
    fragment.systemInsetLeft = newInsets.getSystemWindowInsetLeft();
    fragment.systemInsetBottom = newInsets.getSystemWindowInsetBottom();

    if (displayCutout != null) {
      final int sdkInt = Build.VERSION.SDK_INT;
      final int topInset = sdkInt >= 28 ? displayCutout.getSafeInsetTop() : 0;
      final int bottomInset = sdkInt >= 28 ? displayCutout.getSafeInsetBottom() : 0;
      fragment.setTopInset(topInset);
    }

    return newInsets;
  }

  @Override
  public void accept(Object data) {
    switch (kind) {
      case 3:
        handleToolbarEvent(data);
        break;
      // Any kind other than 3 treats data as a Throwable and passes it, wrapped in a new
      // Exception, to f_2.f.
      default:
        logError(data);
        break;
    }
  }

  private void logError(Object data) {
    final Throwable value = (Throwable) data;
    f_2.b();
    f_2.f(new Exception(value));
  }

  private void handleToolbarEvent(Object data) {
    // Only types 3 and 5 act, and each stops quietly when the PDF fragment is null, or, for type
    // 3, when its pdfViewCtrl is null; other types are ignored.
    final int value = ((ListHolder) data).type;
    switch (value) {
      case 3 -> {
        final var pdfFragment = fragment.getPdfViewFragment();
        if (pdfFragment == null) return;
        final var pdfView = pdfFragment.pdfViewCtrl;
        if (pdfView == null) return;
        final var searchFragment = new RedactSearchFragment();
        searchFragment.pdfViewCtrl = pdfView;
        searchFragment.setTargetAndCode(0, fragment.toolbarState.theme);
        fragment.showFragment(searchFragment);
      }
      case 5 -> {
        final var pdfFragment = fragment.getPdfViewFragment();
        if (pdfFragment == null) return;
        pdfFragment.addFragmentByTag("a8.f" + pdfFragment.getTag());
      }
    }
  }
}
