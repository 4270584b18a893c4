/*
 * Declares an empty interface that has no methods for implementers to supply.
 */
package com.soldebex.pdf.utils;

public interface Callback {
}
