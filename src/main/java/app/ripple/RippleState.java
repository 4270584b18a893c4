/*
 * Holds the state that StatefulShapeDrawable instances share: the wrapped MaterialShapeDrawable
 * and whether it is drawn. newDrawable gives each new drawable its own RippleState copy.
 */
package app.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleState extends Drawable.ConstantState {

    public final MaterialShapeDrawable drawable;

    public boolean pressed;

    // Copies the state with a fresh copy of the wrapped drawable.
    public RippleState(RippleState copy) {

        // The copy wraps a new MaterialShapeDrawable instance built from the source's constant
        // state rather than the same instance, so bounds set on one do not move the other.
        drawable = (MaterialShapeDrawable) copy.drawable.getConstantState().newDrawable();

        pressed = copy.pressed;
    }

    @Override
    public final Drawable newDrawable() {
        // Passing a copy rather than this state means the new drawable's pressed flag changes on
        // its own.
        return new StatefulShapeDrawable(new RippleState(this));
    }

    public RippleState(MaterialShapeDrawable drawable) {

        this.drawable = drawable;

        pressed = false;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports that no configuration change affects this state.
        return 0;
    }
}
