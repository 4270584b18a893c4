/*
 * Declares no methods; implementing it requires no handler code.
 */
package com.soldebex.pdf;

public interface TextSearchListener {
}
