package com.soldebex.pdf.model;

/** A border style (solid, cloudy …) of the style picker. */
public class r_2 {
}
