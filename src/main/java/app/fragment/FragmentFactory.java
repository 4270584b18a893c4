/*
 * Builds a fragment of the given class: onPrepare runs first, then createArguments supplies the
 * Bundle that Fragment.instantiate attaches to it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory implements Parcelable
{
	public final Fragment createFragment(Context context, Class<?> clazz)
	{
		onPrepare();
		return Fragment.instantiate(context, clazz.getName(), createArguments(context));
	}
	
	public abstract void onPrepare();
	
	public abstract Bundle createArguments(Context context);
}
