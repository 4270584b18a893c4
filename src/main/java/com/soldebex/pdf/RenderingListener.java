/*
 * Declares no methods; implementers take on nothing from it.
 */
package com.soldebex.pdf;

public interface RenderingListener {
}
