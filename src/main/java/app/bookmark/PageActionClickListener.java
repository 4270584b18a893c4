/*
 * Handles clicks on the crop screen's buttons, with kind picking one action on the shared
 * CropFragment: leaving crop mode, selecting or clearing all pages, targeting all pages or the
 * current page's parity, or, for any other kind, applying the crop.
 */
package app.bookmark;

import android.view.View;

import com.soldebex.pdf.utils.f_2;

public final class PageActionClickListener implements View.OnClickListener {
  // Selects which button action this listener performs.
  public final int kind;
  public final CropFragment owner;

  public PageActionClickListener(CropFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        owner.applyCropMode(false, false);
        return;
      case 1:
        CropFragment.setSelectAll(owner, true);
        return;
      case 2:
        CropFragment.setSelectAll(owner, false);
        return;
      case 3:
        owner.pageSelected = true;
        CropFragment.setPageMode(owner, 1);
        owner.cropMode = 2;
        return;
      case 4:
        // Parity of the current page picks the mode. Page 4 gives mod 0, so even pages and page
        // mode 2; page 5 gives mod 1, so odd pages and page mode 3.
        final int mod = owner.currentPage % 2;
        if (mod == 0) {
          owner.evenPageSelected = true;
        } else {
          owner.oddPageSelected = true;
        }
        CropFragment.setPageMode(owner, mod != 0 ? 3 : 2);
        owner.cropMode = 3;
        return;
      default:
        owner.cropApplied = true;
        // An unfinished earlier task is cancelled before a new CropTask is started.
        if (owner.pendingTask != null && !owner.pendingTask.isDone()) {
          owner.pendingTask.cancel();
        }

        owner.isCropping = true;
        final var crop = owner.cropRects[owner.currentPage];
        // The cropView's percentage margins are merged into the current page's rect only when that
        // page already has one and a crop rect is drawn.
        if (crop != null && owner.cropView.hasCropRect()) {
          CropFragment.applyCropRect(crop, owner.cropView.getCropRectPercentageMargins());
        }

        final var activity = owner.getActivity();
        if (activity != null) {
          final var doc = owner.viewCtrl.getDoc();
          owner.viewCtrl.T();
          new CropTask(owner, activity, doc).execute();
        }

        f_2.b();
        final var analytics = AnalyticsLogger.createEvent(2);
        f_2.b();
        final String details;
        // cropMode 2 and 3 are the values set by kinds 3 and 4, so they log as all_pages and
        // even_or_odd_pages.
        switch (owner.cropMode) {
          case 1:
            details = "one_page";
            break;
          case 2:
            details = "all_pages";
            break;
          case 3:
            details = "even_or_odd_pages";
            break;
          default:
            details = "not_known";
            break;
        }

        analytics.put("details", details);

        return;
    }
  }
}
