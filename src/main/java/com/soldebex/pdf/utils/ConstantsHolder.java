package com.soldebex.pdf.utils;

import app.ui.color.ColorResource;

//A global constants storage entity
public abstract class ConstantsHolder
{
    /**
     * One shared instance built from 0.
     */
    public static final ColorResource EMPTY = new ColorResource(0);
}
