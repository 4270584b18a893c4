package com.soldebex.pdf.model;

/** A measurement ruler's scale of the style picker. */
public class q_2 {
}
