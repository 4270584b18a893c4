/*
 * Draws a MaterialShapeDrawable only while the view state has enabled together with pressed,
 * focused or hovered, and draws nothing otherwise. All state sits in a RippleState: onStateChange
 * updates its pressed flag and draw reads it. Shape, tint, alpha, colour filter, bounds and
 * opacity calls go to the wrapped drawable. mutate swaps in a private copy of the state, and
 * getConstantState returns the state so newDrawable can build a separate instance.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class StatefulShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {

    /**
     * Shared with any drawable created from the same constant state until mutate replaces it.
     */
    public RippleState state;

    public StatefulShapeDrawable(RippleState state) {
        this.state = state;
    }

    public StatefulShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this(new RippleState(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    @Override
    public final void draw(Canvas canvas) {
        RippleState state = this.state;
        // While the flag is false nothing at all is drawn, not even a transparent shape.
        if (state.pressed) state.drawable.draw(canvas);
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public final int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public final boolean isStateful() {
        // Returning true makes Drawable.setState deliver each state set to onStateChange, and the
        // pressed flag depends on that.
        return true;
    }

    @Override
    public final Drawable mutate() {
        // Each call replaces the state with a fresh copy, so later changes here no longer reach
        // drawables that still share the earlier state.
        state = new RippleState(state);
        return this;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The wrapped drawable must get the same bounds, or draw would paint it at its own earlier
        // bounds.
        state.drawable.setBounds(bounds);
    }

    @Override
    public final boolean onStateChange(int[] states) {
        boolean handled = super.onStateChange(states);
        // A change reported by the wrapped drawable also counts as handled, so the caller redraws.
        boolean structureChanged = this.state.drawable.setState(states);
        if (structureChanged) handled = true;

        // The ripple is only drawn while enabled and pressed, focused or hovered
        boolean isPressed = RippleUtils.hasEnabledActiveState(states);
        RippleState state = this.state;
        // handled becomes true only when the flag flips: enabled plus pressed sets it, and losing
        // pressed with no focus or hover clears it.
        if (state.pressed != isPressed) {
            state.pressed = isPressed;
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        state.drawable.setColorFilter(cf);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return state.drawable.getShapeAppearanceModel();
    }

    @Override
    public final void setTint(int tintColor) {
        state.drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        state.drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }
}
