package com.soldebex.pdf;

/** Listens to the view's preview rendering (set on PDFViewCtrl.g2). */
public class c0_2 {
}
