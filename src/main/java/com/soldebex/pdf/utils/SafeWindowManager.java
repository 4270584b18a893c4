/*
 * Wraps another WindowManager so that adding a view never throws: BadTokenException is dropped
 * silently, and any other Throwable is wrapped in an Exception and passed to f_2.f. The other
 * methods forward straight to the delegate, so errors from removing or updating views still reach
 * the caller.
 */
package com.soldebex.pdf.utils;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

//a defensive wrapper that ignores invalid window tokens and logs other failures when adding views
public final class SafeWindowManager implements WindowManager
{
	//Delegating member
	public final WindowManager delegate;

    public SafeWindowManager(WindowManager delegate) {
        this.delegate = delegate;
    }

	@Override
	public final void addView(View view, ViewGroup.LayoutParams params) {
        try {
            delegate.addView(view, params);
        } catch (WindowManager.BadTokenException badTokenException) {
        }
        catch (Throwable throwable) {
        	// The original Throwable, Errors included, is kept as the cause of the new Exception.
        	Exception e = new Exception(throwable);
            f_2.f(e);
        }
    }

	@Override
	public final Display getDefaultDisplay(){
		return this.delegate.getDefaultDisplay();
	}

	@Override
	public final void removeView(View view){
		this.delegate.removeView(view);
	}

	@Override
	public final void removeViewImmediate(View view){
		this.delegate.removeViewImmediate(view);
	}

	@Override
	public final android.graphics.Region getCurrentImeTouchRegion(){
		return this.delegate.getCurrentImeTouchRegion();
	}

	@Override
	public final void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId){
		this.delegate.requestAppKeyboardShortcuts(receiver, deviceId);
	}

	@Override
	public final void updateViewLayout(View view, ViewGroup.LayoutParams params){
		this.delegate.updateViewLayout(view, params);
	}
}
