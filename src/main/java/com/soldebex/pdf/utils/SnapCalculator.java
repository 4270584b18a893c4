/*
 * Finds alignment snaps for an annotation being dragged on a PDF page. prefetchVisiblePages loads
 * each visible page's snappable annotations on an I/O thread and stores them per page on the main
 * thread. computeSnap later reads that cache for one page and compares the dragged rectangle with
 * the page center and with every other annotation in the same classifyAnnot group. It returns the
 * shifted rectangle, the snapped sides and two guide lines. Both methods share the public maps and
 * flags, and computeSnap finds nothing for a page until that page's prefetch has completed.
 */
package com.soldebex.pdf.utils;

import android.graphics.Point;
import android.util.Pair;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Instances hold mutable state in plain HashMaps, and the loads only update those maps from
 * callbacks delivered on the Android main thread.
 */
public final class SnapCalculator {
    // The map of page number to the snap candidates found on that page
    public final HashMap<Integer, List<SnapCandidate>> pageSnapPoints = new HashMap<>();
    // The map of page number to the observer of a page load still in progress
    public final HashMap<Integer, ConsumerSingleObserver> pendingPages = new HashMap<>();
    /**
     * Largest distance, tested with a strict less-than, at which an edge or center snaps: with the
     * default 24, a gap of 23.9 snaps and a gap of exactly 24 does not.
     */
    public double snapDistance = 24;
    /**
     * Defaults to false, so both prefetching and snapping stay off until a caller sets it.
     */
    public boolean snapEnabled;
    /**
     * While set, computeSnap returns SnapResult.NONE, but prefetchVisiblePages still fills the
     * cache.
     */
    public boolean paused;

    public final void prefetchVisiblePages(PDFViewCtrl pdfViewCtrl) {
        // Nothing is cached while snapping is disabled, so pages visible at that moment are only
        // loaded by a later call made after enabling.
        if (!snapEnabled) {
            return;
        }

        PDFDoc doc = pdfViewCtrl.getDoc();
        if (doc != null) {
            int[] visiblePages = null;
            // If the visible page list cannot be read, the call ends without scheduling any work.
            try {
                visiblePages = pdfViewCtrl.getVisiblePages();
            } catch (Exception e) {
                // no visible pages to prefetch
            }
            if (visiblePages != null) {
                for (int pageNum : visiblePages) {
                    // Each page is requested once: it is skipped while its load is pending and
                    // after its candidates are cached, so only removing its entry from
                    // pageSnapPoints lets a later call load it again.
                    if (pendingPages.containsKey(pageNum) || pageSnapPoints.containsKey(pageNum)) {
                        continue;
                    }

                    // collect the page's snap candidates in the background, deliver them on the main thread
                    Single<ArrayList<SnapCandidate>> loading = Single.fromCallable(() -> {
                        ArrayList<SnapCandidate> pagePoints = new ArrayList<>();
                        try {
                            // This lambda runs on an I/O thread because of the subscribeOn call
                            // below, so the document and its annotations are read from that
                            // thread.
                            Page page = doc.A(pageNum);
                            if (page != null) {
                                int numAnnot = page.getNumAnnots();
                                for (int i = 0; i < numAnnot; ++i) {
                                    Annot annot = page.getAnnot(i);
                                    // Only valid annotations whose type falls in a nonzero
                                    // classifyAnnot group are kept, since computeSnap would skip
                                    // the others anyway.
                                    if (annot != null && annot.isValid() && classifyAnnot(annot.i()) != 0) {
                                        // The id is the decimal string of the annotation's a
                                        // field; computeSnap builds the same string for the
                                        // dragged annotation so it can leave that annotation out
                                        // of its own matches.
                                        pagePoints.add(new SnapCandidate(Long.toString(annot.a), annot.getRect(), annot.i()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception during the scan returns whatever candidates were
                            // gathered before it, so a page can be cached with a partial list
                            // instead of failing.
                            return pagePoints;
                        }

                        return pagePoints;
                    }).subscribeOn(Schedulers.io());
                    // Results are handed to the main thread, so the maps are only written there.
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Single<ArrayList<SnapCandidate>> observedLoading = loading.observeOn(mainThread);
                    // On success the list is stored under its page number and the page's pending
                    // marker is cleared.
                    Single<ArrayList<SnapCandidate>> pageLoad = observedLoading.doOnSuccess(candidates -> {
                        pageSnapPoints.put(pageNum, (List<SnapCandidate>) candidates);
                        pendingPages.remove(pageNum);
                    });
                    // A failed load reaches only the empty error handler, so its pendingPages
                    // entry is never removed and later calls keep skipping that page.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(candidates -> {
                        pageSnapPoints.put(pageNum, (List<SnapCandidate>) candidates);
                        pendingPages.remove(pageNum);
                    }, throwable -> {
                        // a failed load leaves the page without snap candidates
                    });
                    pageLoad.subscribe(observer);
                    // The entry marks the page as in flight, so repeated calls skip it until its
                    // result arrives.
                    pendingPages.put(pageNum, observer);
                }
            }
        }
    }

    // Groups annotation types that may snap to each other; 0 means the type never snaps
    public static int classifyAnnot(int type) {
        // Type 19 forms group 3 on its own, type 2 forms group 1, types 3 through 7 share group 2,
        // and any other value maps to 0. For example, 5 and 7 both give 2, so they can snap to
        // each other, while 2 and 5 cannot.
        if (type != 19) {
            switch (type) {
                case 2:
                    return 1;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return 2;
                default:
                    return 0;
            }
        }
        return 3;
    }

    /**
     * Returns SnapResult.NONE when the page has no cached candidates, when snapping is disabled or
     * paused, or when the shift is zero on both axes. On each axis a page-center snap blocks
     * candidate snaps, and a candidate center snap clears and blocks edge snaps, so at most one
     * kind survives per axis. The chosen signed distance is subtracted from originalRect. For
     * example, with snapDistance 24, an originalRect.A() of 110 against a candidateLeft of 100
     * gives minLeftDiff 10, and the returned rect is built from 110 - 10 = 100.
     */
    public final SnapResult computeSnap(
        PDFViewCtrl pdfViewCtrl, Annot currentAnnot, Rect originalRect, int pageNum,
        boolean snapCenterX, boolean snapCenterY, boolean snapLeft,
        boolean snapBottom, boolean snapRight, boolean snapTop
    ) throws PDFNetException {
        // This stays null until prefetchVisiblePages has finished for this page, which makes the
        // whole call return NONE.
        List<SnapCandidate> candidates = pageSnapPoints.get(pageNum);
        SnapResult result = SnapResult.NONE;

        if (candidates != null && !candidates.isEmpty() && snapEnabled && !paused) {
            // Built the same way as the SnapCandidate ids, so the dragged annotation can be
            // recognised in the candidate list.
            String currentAnnotId = Long.toString(currentAnnot.a);

            // Each pair holds the two end points of one guide line. Both start at (0,0), and a
            // pair stays there when nothing snaps on its axis, yet both pairs are still returned.
            Pair<Point, Point> vPoints = new Pair<>(new Point(), new Point());
            Pair<Point, Point> hPoints = new Pair<>(new Point(), new Point());

            // Every value from a0 below is shifted by these scroll offsets before it is compared
            // with originalRect.
            float scrollX = pdfViewCtrl.getScrollX();
            float scrollY = pdfViewCtrl.getScrollY();

            Page page = pdfViewCtrl.getDoc().A(pageNum);
            Rect pageRect = new Rect(Page.GetVisibleContentBox(page.a));

            // The visible content box corners, passed through a0, give the page bounds that the
            // page-center snap measures against.
            double[] translatedPageTopLeft = pdfViewCtrl.a0(pageRect.A(), pageRect.D(), pageNum);
            double[] translatedPageBottomRight = pdfViewCtrl.a0(pageRect.B(), pageRect.G(), pageNum);

            double probablePageLeft = translatedPageTopLeft[0] + scrollX;
            double probablePageTop = translatedPageTopLeft[1] + scrollY;
            double probablePageRight = translatedPageBottomRight[0] + scrollX;
            double probablePageBottom = translatedPageBottomRight[1] + scrollY;

            // Double.MAX_VALUE is the "no snap found" sentinel for every distance below. Later
            // checks test for it with ==, so cancelling a snap means resetting the distance to
            // exactly this value.
            double minCenterDiffX = Double.MAX_VALUE;
            double minCenterDiffY = Double.MAX_VALUE;
            // distance of the center of the page
            double pageCenterDiffX = Double.MAX_VALUE;
            double pageCenterDiffY = Double.MAX_VALUE;

            double minLeftDiff = Double.MAX_VALUE;
            double minRightDiff = Double.MAX_VALUE;
            double minTopDiff = Double.MAX_VALUE;
            double minBottomDiff = Double.MAX_VALUE;

            // Page-center snapping runs only when snapCenterX is set, but it tests both axes. A
            // miss puts the distance back to the sentinel, which is what later lets candidate
            // centers and edges be tried on that axis.
            if (snapCenterX) {
                double originalCenterX = (originalRect.A() + originalRect.B()) / 2;
                double pageCenterX = (probablePageRight + probablePageLeft) / 2;
                pageCenterDiffX = originalCenterX - pageCenterX;

                // For example, centers at 310 and 300 give a distance of 10, which is below the
                // default 24, so a vertical guide is placed through the page center, running from
                // probablePageTop to probablePageBottom.
                if (Math.abs(pageCenterDiffX) < snapDistance && Math.abs(pageCenterDiffX) < Double.MAX_VALUE) {
                    vPoints.first.x = (int) pageCenterX;
                    vPoints.first.y = (int) probablePageTop;
                    vPoints.second.x = (int) pageCenterX;
                    vPoints.second.y = (int) probablePageBottom;
                } else {
                    pageCenterDiffX = Double.MAX_VALUE;
                }

                double originalCenterY = (originalRect.D() + originalRect.G()) / 2;
                double pageCenterY = (probablePageBottom + probablePageTop) / 2;
                pageCenterDiffY = originalCenterY - pageCenterY;
                if (Math.abs(pageCenterDiffY) < snapDistance && Math.abs(pageCenterDiffY) < Double.MAX_VALUE) {
                    hPoints.first.x = (int) probablePageLeft;
                    hPoints.first.y = (int) pageCenterY;
                    hPoints.second.x = (int) probablePageRight;
                    hPoints.second.y = (int) pageCenterY;
                } else {
                    pageCenterDiffY = Double.MAX_VALUE;
                }
            }

            // Candidates are scanned in list order, and a candidate replaces the current best on
            // an axis only when it is strictly closer, so ties keep the earlier match.
            for (SnapCandidate candidate : candidates) {
                // the annotation being moved does not snap to itself
                if (candidate.id.equals(currentAnnotId)) {
                    continue;
                }

                // Only annotations in the same nonzero group may snap together: two annotations in
                // group 2 match, while groups 2 and 3, or anything in group 0, do not.
                int currentClassification = classifyAnnot(currentAnnot.i());
                int candidateClassification = classifyAnnot(candidate.type);

                boolean canSnap = false;
                if (currentClassification != 0 && candidateClassification != 0) {
                    canSnap = currentClassification == candidateClassification;
                }

                if (!canSnap) {
                    continue;
                }

                // The candidate's stored corners go through a0 and the scroll offsets in the same
                // way as the page box.
                double[] translatedCandidateTopLeft = pdfViewCtrl.a0(candidate.x1, candidate.y1, pageNum);
                double[] translatedCandidateBottomRight = pdfViewCtrl.a0(candidate.x2, candidate.y2, pageNum);

                double candidateLeft = translatedCandidateTopLeft[0] + scrollX;
                double candidateTop = translatedCandidateTopLeft[1] + scrollY;
                double candidateRight = translatedCandidateBottomRight[0] + scrollX;
                double candidateBottom = translatedCandidateBottomRight[1] + scrollY;

                // Center to center snapping
                if (snapCenterY) {
                    // Candidate centers are tried only when no page-center snap was kept on this
                    // axis.
                    if (pageCenterDiffX == Double.MAX_VALUE) {
                        double originalCenterX = (originalRect.A() + originalRect.B()) / 2;
                        double candidateCenterX = (candidateRight + candidateLeft) / 2;
                        double centerDiff = originalCenterX - candidateCenterX;
                        if (Math.abs(centerDiff) < snapDistance && Math.abs(centerDiff) < Math.abs(minCenterDiffX)) {
                            vPoints.first.x = (int) candidateCenterX;
                            vPoints.first.y = (int) Math.max(candidateTop, originalRect.D());
                            vPoints.second.x = (int) candidateCenterX;
                            vPoints.second.y = (int) Math.min(candidateBottom, originalRect.G());
                            minCenterDiffX = centerDiff;
                            // A center match cancels any edge match found on this axis for earlier
                            // candidates. Because minCenterDiffX is no longer the sentinel, later
                            // candidates also skip edge checks on this axis.
                            minLeftDiff = Double.MAX_VALUE;
                            minRightDiff = Double.MAX_VALUE;
                        }
                    }

                    if (pageCenterDiffY == Double.MAX_VALUE) {
                        double originalCenterY = (originalRect.D() + originalRect.G()) / 2;
                        double candidateCenterY = (candidateBottom + candidateTop) / 2;
                        double centerDiff = originalCenterY - candidateCenterY;
                        if (Math.abs(centerDiff) < snapDistance && Math.abs(centerDiff) < Math.abs(minCenterDiffY)) {
                            hPoints.first.x = (int) Math.min(originalRect.A(), candidateLeft);
                            hPoints.first.y = (int) candidateCenterY;
                            hPoints.second.x = (int) Math.max(originalRect.B(), candidateRight);
                            hPoints.second.y = (int) candidateCenterY;
                            minCenterDiffY = centerDiff;
                            minTopDiff = Double.MAX_VALUE;
                            minBottomDiff = Double.MAX_VALUE;
                        }
                    }
                }

                // Edge of an object snapping
                // edge snapping on an axis is only tried when no center snapping happened on that axis

                if (minCenterDiffX == Double.MAX_VALUE && pageCenterDiffX == Double.MAX_VALUE) {
                    // Both of the candidate's vertical edges are tested against originalRect.A(),
                    // and the second test wins only when strictly closer. For example, an A() of
                    // 103 against a candidateLeft of 100 and a candidateRight of 101 keeps the
                    // right edge with a distance of 2.
                    if (snapLeft) {
                        double originalObjectLeftDiff = originalRect.A() - candidateLeft;
                        if (Math.abs(originalObjectLeftDiff) < snapDistance && Math.abs(originalObjectLeftDiff) < Math.abs(minLeftDiff)) {
                            vPoints.first.x = (int) candidateLeft;
                            vPoints.first.y = (int) Math.max(candidateTop, originalRect.D());
                            vPoints.second.x = (int) candidateLeft;
                            vPoints.second.y = (int) Math.min(candidateBottom, originalRect.G());
                            minLeftDiff = originalObjectLeftDiff;
                        }

                        originalObjectLeftDiff = originalRect.A() - candidateRight;
                        if (Math.abs(originalObjectLeftDiff) < snapDistance && Math.abs(originalObjectLeftDiff) < Math.abs(minLeftDiff)) {
                            vPoints.first.x = (int) candidateRight;
                            vPoints.first.y = (int) Math.max(candidateTop, originalRect.D());
                            vPoints.second.x = (int) candidateRight;
                            vPoints.second.y = (int) Math.min(candidateBottom, originalRect.G());
                            minLeftDiff = originalObjectLeftDiff;
                        }
                    }

                    // The same two tests are made for originalRect.B() and tracked separately in
                    // minRightDiff, so the two sides can be compared at the end.
                    if (snapRight) {
                        double originalObjectRightDiff = originalRect.B() - candidateLeft;
                        if (Math.abs(originalObjectRightDiff) < snapDistance && Math.abs(originalObjectRightDiff) < Math.abs(minRightDiff)) {
                            vPoints.first.x = (int) candidateLeft;
                            vPoints.first.y = (int) Math.max(candidateTop, originalRect.D());
                            vPoints.second.x = (int) candidateLeft;
                            vPoints.second.y = (int) Math.min(candidateBottom, originalRect.G());
                            minRightDiff = originalObjectRightDiff;
                        }
                        originalObjectRightDiff = originalRect.B() - candidateRight;
                        if (Math.abs(originalObjectRightDiff) < snapDistance && Math.abs(originalObjectRightDiff) < Math.abs(minRightDiff)) {
                            vPoints.first.x = (int) candidateRight;
                            vPoints.first.y = (int) Math.max(candidateTop, originalRect.D());
                            vPoints.second.x = (int) candidateRight;
                            vPoints.second.y = (int) Math.min(candidateBottom, originalRect.G());
                            minRightDiff = originalObjectRightDiff;
                        }
                    }
                }

                // On this axis, originalRect.D() is matched in minTopDiff and originalRect.G() in
                // minBottomDiff, each against both candidateTop and candidateBottom.
                if (minCenterDiffY == Double.MAX_VALUE && pageCenterDiffY == Double.MAX_VALUE) {
                    if (snapTop) {
                        double originalObjectTopDiff = originalRect.D() - candidateTop;
                        if (Math.abs(originalObjectTopDiff) < snapDistance && Math.abs(originalObjectTopDiff) < Math.abs(minTopDiff)) {
                            hPoints.first.x = (int) Math.min(originalRect.A(), candidateLeft);
                            hPoints.first.y = (int) candidateTop;
                            hPoints.second.x = (int) Math.max(originalRect.B(), candidateRight);
                            hPoints.second.y = (int) candidateTop;
                            minTopDiff = originalObjectTopDiff;
                        }

                        originalObjectTopDiff = originalRect.D() - candidateBottom;
                        if (Math.abs(originalObjectTopDiff) < snapDistance && Math.abs(originalObjectTopDiff) < Math.abs(minTopDiff)) {
                            hPoints.first.x = (int) Math.min(originalRect.A(), candidateLeft);
                            hPoints.first.y = (int) candidateBottom;
                            hPoints.second.x = (int) Math.max(originalRect.B(), candidateRight);
                            hPoints.second.y = (int) candidateBottom;
                            minTopDiff = originalObjectTopDiff;
                        }
                    }

                    if (snapBottom) {
                        double originalObjectBottomDiff = originalRect.G() - candidateTop;
                        if (Math.abs(originalObjectBottomDiff) < snapDistance && Math.abs(originalObjectBottomDiff) < Math.abs(minBottomDiff)) {
                            hPoints.first.x = (int) Math.min(originalRect.A(), candidateLeft);
                            hPoints.first.y = (int) candidateTop;
                            hPoints.second.x = (int) Math.max(originalRect.B(), candidateRight);
                            hPoints.second.y = (int) candidateTop;
                            minBottomDiff = originalObjectBottomDiff;
                        }

                        originalObjectBottomDiff = originalRect.G() - candidateBottom;
                        if (Math.abs(originalObjectBottomDiff) < snapDistance && Math.abs(originalObjectBottomDiff) < Math.abs(minBottomDiff)) {
                            hPoints.first.x = (int) Math.min(originalRect.A(), candidateLeft);
                            hPoints.first.y = (int) candidateBottom;
                            hPoints.second.x = (int) Math.max(originalRect.B(), candidateRight);
                            hPoints.second.y = (int) candidateBottom;
                            minBottomDiff = originalObjectBottomDiff;
                        }
                    }
                }
            }

            // Holds at most one side per axis, so it ends with zero, one or two entries.
            Set<SnapSide> snapSides = new HashSet<>();

            double deltaX;
            double deltaY;

            // pick the closer side if a snapping occurred on both sides
            if (minLeftDiff != Double.MAX_VALUE && minRightDiff != Double.MAX_VALUE) {
                // A tie in absolute distance goes to minRightDiff, and the signed distance becomes
                // the horizontal shift.
                if (Math.abs(minLeftDiff) < Math.abs(minRightDiff)) {
                    deltaX = minLeftDiff;
                    snapSides.add(SnapSide.LEFT);
                } else {
                    deltaX = minRightDiff;
                    snapSides.add(SnapSide.RIGHT);
                }
            } else if (minLeftDiff != Double.MAX_VALUE) {
                deltaX = minLeftDiff;
                snapSides.add(SnapSide.LEFT);
            } else if (minRightDiff != Double.MAX_VALUE) {
                deltaX = minRightDiff;
                snapSides.add(SnapSide.RIGHT);
            } else if (minCenterDiffX != Double.MAX_VALUE) {
                deltaX = minCenterDiffX;
                snapSides.add(SnapSide.CENTER_HORIZONTAL);
            } else if (pageCenterDiffX != Double.MAX_VALUE) {
                deltaX = pageCenterDiffX;
                snapSides.add(SnapSide.CENTER_HORIZONTAL_PAGE);
            } else {
                deltaX = 0;
            }

            // The vertical axis makes the same choice, with a tie going to the minBottomDiff
            // branch.
            if (minTopDiff != Double.MAX_VALUE && minBottomDiff != Double.MAX_VALUE) {
                if (Math.abs(minTopDiff) < Math.abs(minBottomDiff)) {
                    deltaY = minTopDiff;
                    snapSides.add(SnapSide.BOTTOM);
                } else {
                    deltaY = minBottomDiff;
                    snapSides.add(SnapSide.TOP);
                }
            } else if (minTopDiff != Double.MAX_VALUE) {
                deltaY = minTopDiff;
                snapSides.add(SnapSide.BOTTOM);
            } else if (minBottomDiff != Double.MAX_VALUE) {
                deltaY = minBottomDiff;
                snapSides.add(SnapSide.TOP);
            } else if (minCenterDiffY != Double.MAX_VALUE) {
                deltaY = minCenterDiffY;
                snapSides.add(SnapSide.CENTER_VERTICAL);
            } else if (pageCenterDiffY != Double.MAX_VALUE) {
                deltaY = pageCenterDiffY;
                snapSides.add(SnapSide.CENTER_VERTICAL_PAGE);
            } else {
                deltaY = 0;
            }

            // If both shifts are exactly zero the rectangle would not move, so NONE is returned
            // even when a line already matched exactly.
            if (deltaX != 0 || deltaY != 0) {
                // The copy leaves originalRect unchanged, and its four values are then rewritten
                // with the shift subtracted: a shift of 10 moves A() 110 and B() 150 to 100 and
                // 140.
                Rect rectAfterSnap = new Rect(originalRect.A(), originalRect.D(), originalRect.B(), originalRect.G());
                rectAfterSnap.W(originalRect.A() - deltaX);
                rectAfterSnap.X(originalRect.B() - deltaX);
                rectAfterSnap.Y(originalRect.D() - deltaY);
                rectAfterSnap.Z(originalRect.G() - deltaY);

                // The list holds the vertical guide first and the horizontal guide second.
                List<Pair<Point, Point>> guidelines = new ArrayList<>();
                guidelines.add(vPoints);
                guidelines.add(hPoints);

                return new SnapResult(
                    snapSides,
                    rectAfterSnap,
                    guidelines
                );
            }
        }

        // result is never reassigned, so every path that reaches here returns SnapResult.NONE.
        return result;
    }
}
