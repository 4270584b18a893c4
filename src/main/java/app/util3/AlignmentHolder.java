package app.util3;

import android.text.Layout;

/**
 * The alignment is fixed at construction and cannot be reassigned afterwards.
 */
public final class AlignmentHolder 
{
	public final Layout.Alignment alignment;
	/**
	 * Constructor
	 * @param alignment The target layout alignment
	 */
	public AlignmentHolder(Layout.Alignment alignment) 
	{
		this.alignment = alignment;
	}
}
