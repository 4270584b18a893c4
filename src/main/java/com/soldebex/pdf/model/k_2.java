package com.soldebex.pdf.model;

/** A line ending style (arrow, circle …) of the style picker. */
public class k_2 {
}
