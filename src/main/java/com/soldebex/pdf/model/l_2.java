package com.soldebex.pdf.model;

/** A line style (solid, dashed …) of the style picker. */
public class l_2 {
}
