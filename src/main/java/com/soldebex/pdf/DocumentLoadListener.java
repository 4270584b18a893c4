/*
 * Declares nothing; an implementing class must write no methods.
 */
package com.soldebex.pdf;

public interface DocumentLoadListener {
}
