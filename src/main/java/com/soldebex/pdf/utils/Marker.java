/*
 * Declares an empty interface with no methods or constants, so implementing it adds no behavior.
 */
package com.soldebex.pdf.utils;

public interface Marker {
}
