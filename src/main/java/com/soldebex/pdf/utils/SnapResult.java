package com.soldebex.pdf.utils;

import android.graphics.Point;
import android.util.Pair;

import com.soldebex.pdf.Rect;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Where a moved annotation snaps: the sides that snapped, its shifted rectangle and the vertical
 * and horizontal guidelines. NONE: no snap.
 */
public final class SnapResult {
    public static final SnapResult NONE = new SnapResult(Collections.emptySet(), null, Collections.emptyList());

    public final Set<SnapSide> sides;
    public final Rect rect;
    public final List<Pair<Point, Point>> guidelines;

    public SnapResult(Set<SnapSide> sides, Rect rect, List<Pair<Point, Point>> guidelines) {
        this.sides = sides;
        this.rect = rect;
        this.guidelines = guidelines;
    }
}
