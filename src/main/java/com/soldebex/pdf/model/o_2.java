package com.soldebex.pdf.model;

/** A chosen entry: a is the key it is looked up by. */
public class o_2 {
    public int a;
}
