/*
 * Viewer options for PDFViewCtrl, passed between components as a Parcelable. The activity
 * constructor derives the final fields from the device: density, a tile size from the point that
 * g2_2.F fills, and a cache bound from the heap limit. The other fields keep their defaults until
 * callers change them. The Parcel constructor and writeToParcel list the fields in one fixed
 * order, booleans as bytes 1 or 0, and a field added to one must be added to the other at the same
 * position.
 */
package app.savedstate2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.PageRefViewMode;
import com.soldebex.pdf.utils.g2_2;

import app.loader.ParcelCreator;

public final class ViewerSettings implements Parcelable {
	public boolean continuousMode = true;
	public final double halfDensity;
	public boolean smoothScroll = true;
	public final long maxCacheBytes;
	public boolean twoPageMode = true;
	public PageRefViewMode pageFitPrimary = PageRefViewMode.FIT_PAGE;
	public PageRefViewMode pageFitLandscape = pageFitPrimary;
	public PageRefViewMode pageFitOther = pageFitPrimary;
	public boolean rememberPosition = true;
	public int zoomMode = 1;
	public final double displayDensity;
	public boolean showPageNumbers = true;
	public boolean nightMode = false;
	public boolean annotationsEnabled = true;
	public boolean fastRender = true;
	public final int tileSize;
	public long cacheSizeBytes = 0x3200000; // 50 MB
	public double zoomStep = 0.1;
	public int threadCount = 3;
	public int renderThreads = 3;
	public int rotation = 0;
	public int displayMode = 0;
	public int highlightColor = -1709592;
	public int selectionColor = -14606047;
	public boolean optionFlag;

	public ViewerSettings(FragmentActivity activity) {
		boolean viewCtrlFlag = PDFViewCtrl.J3;
		// pageFitLandscape and pageFitOther end up referring to the same value as pageFitPrimary
		// until changed.
		pageFitLandscape = pageFitPrimary;
		pageFitOther = pageFitLandscape;
		displayDensity = activity.getResources().getDisplayMetrics().density;
		Point point = new Point(0, 0);
		g2_2.F(activity, point);
		// A quarter of the larger coordinate, for example 1080 by 2400 gives 600.
		tileSize = Math.max(point.x, point.y) / 4;
		// Divides the heap limit into whole mebibytes before taking a quarter, so a 512 MiB limit
		// gives 128, and 300.5 MiB truncates to 300 and gives 75.
		maxCacheBytes = (long)(Runtime.getRuntime().maxMemory() / 1048576L * 0.25d);
		// For example, a density of 2.75 gives 1.375.
		halfDensity = displayDensity * 0.5;
	}

	public ViewerSettings(Parcel in) {
		boolean viewCtrlFlag = PDFViewCtrl.J3;
		// Any nonzero byte reads as true, matching the 1 or 0 written for each boolean.
		continuousMode = in.readByte() != 0;
		halfDensity = in.readDouble();
		smoothScroll = in.readByte() != 0;
		maxCacheBytes = in.readLong();
		twoPageMode = in.readByte() != 0;
		// Each fit value is written as its value and read back through PageRefViewMode.fromValue, so those two must
		// stay consistent.
		pageFitPrimary = PageRefViewMode.fromValue(in.readInt());
		pageFitLandscape = PageRefViewMode.fromValue(in.readInt());
		pageFitOther = PageRefViewMode.fromValue(in.readInt());
		rememberPosition = in.readByte() != 0;
		zoomMode = in.readInt();
		displayDensity = in.readDouble();
		showPageNumbers = in.readByte() != 0;
		nightMode = in.readByte() != 0;
		annotationsEnabled = in.readByte() != 0;
		fastRender = in.readByte() != 0;
		tileSize = in.readInt();
		cacheSizeBytes = in.readLong();
		zoomStep = in.readDouble();
		threadCount = in.readInt();
		renderThreads = in.readInt();
		rotation = in.readInt();
		displayMode = in.readInt();
		highlightColor = in.readInt();
		selectionColor = in.readInt();
		optionFlag = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor; moving one write shifts every later read onto the
		// wrong field.
		dest.writeByte((byte) (continuousMode ? 1 : 0));
		dest.writeDouble(halfDensity);
		dest.writeByte((byte) (smoothScroll ? 1 : 0));
		dest.writeLong(maxCacheBytes);
		dest.writeByte((byte) (twoPageMode ? 1 : 0));
		dest.writeInt(pageFitPrimary.value);
		dest.writeInt(pageFitLandscape.value);
		dest.writeInt(pageFitOther.value);
		dest.writeByte((byte) (rememberPosition ? 1 : 0));
		dest.writeInt(zoomMode);
		dest.writeDouble(displayDensity);
		dest.writeByte((byte) (showPageNumbers ? 1 : 0));
		dest.writeByte((byte) (nightMode ? 1 : 0));
		dest.writeByte((byte) (annotationsEnabled ? 1 : 0));
		dest.writeByte((byte) (fastRender ? 1 : 0));
		dest.writeInt(tileSize);
		dest.writeLong(cacheSizeBytes);
		dest.writeDouble(zoomStep);
		dest.writeInt(threadCount);
		dest.writeInt(renderThreads);
		dest.writeInt(rotation);
		dest.writeInt(displayMode);
		dest.writeInt(highlightColor);
		dest.writeInt(selectionColor);
		dest.writeByte((byte) (optionFlag ? 1 : 0));
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	public static final Creator<ViewerSettings> CREATOR = new ParcelCreator(22);
}
