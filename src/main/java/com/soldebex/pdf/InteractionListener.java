/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.soldebex.pdf;

public interface InteractionListener {
}
