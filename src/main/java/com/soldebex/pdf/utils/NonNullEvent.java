package com.soldebex.pdf.utils;

/**
 * Wraps a single non-null event value.
 */
public final class NonNullEvent {

    /**
     * Starts false and is never set here. Receivers set it to mark the value as used.
     */
    public boolean handled = false;
    public final Object value;

    /**
     * @param value the {@link Object} to be wrapped.
     * @throws IllegalArgumentException if {@code value} is {@code null}.
     */
    public NonNullEvent(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Null values in Event are not allowed.");
        }
        this.value = value;
    }
}
