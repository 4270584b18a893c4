/*
 * Holds four ImageView references that callers fill and read directly.
 */
package com.soldebex.pdf.utils;

import android.widget.ImageView;

public final class ImageViewSet
{
	 public ImageView primaryIcon;
     public ImageView secondaryIcon;
     public ImageView tertiaryIcon;
     public ImageView quaternaryIcon;
}
