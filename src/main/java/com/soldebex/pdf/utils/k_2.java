package com.soldebex.pdf.utils;

/** How a page's annotation list (ColorResource kind 4) is updated. */
public final class k_2 {
}
