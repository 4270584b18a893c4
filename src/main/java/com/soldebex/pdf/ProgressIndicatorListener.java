/*
 * Declares no methods, so implementing it adds no calls to handle.
 */
package com.soldebex.pdf;

public interface ProgressIndicatorListener {
}
