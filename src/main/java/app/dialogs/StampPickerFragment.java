/*
 * Shows the standard stamps in a two-column grid and starts a StampLoadTask to render their
 * bitmaps. onViewCreated reads the appearances from the arguments, attaches a
 * ThumbnailSelectionListener for item clicks and picks the background color to draw on. It then
 * starts the task. onDestroy cancels that task with interruption, so a run still in progress stops
 * its loop once it sees the cancel flag.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.RubberStampListener;
import app.widget.ItemClickHelper;

import com.soldebex.pdf.model.t_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;

public class StampPickerFragment extends androidx.fragment.app.w_2 {
    public t_2[] stampAppearances;
    public RubberStampListener pickerHelper;
    public StampLoadTask loadTask;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The task is null if the view was never created.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_rubber_stamp_picker, container, false);
    }

    @Override
    public final void onViewCreated(View resultView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (getArguments() != null) {
            android.os.Parcelable[] parcelables = args.getParcelableArray("standard_stamp_appearances");
            // Arrays.copyOf retypes the Parcelable[] as t_2[]; it throws ArrayStoreException if
            // any element is not a t_2.
            this.stampAppearances = parcelables == null ? null : java.util.Arrays.copyOf(parcelables, parcelables.length, t_2[].class);
        }

        SimpleRecyclerView list = (SimpleRecyclerView) resultView.findViewById(R.id.stamp_list);
        Context context = getContext();
        list.setLayoutManager(new GridLayoutManager(context, 2));
        ItemClickHelper itemClickHelper = new ItemClickHelper();
        itemClickHelper.attachToRecyclerView(list);
        itemClickHelper.onItemClickListener = new ThumbnailSelectionListener(2, this);
        context = resultView.getContext();
        Context argbEvaluator = context;
        // -16777216 is opaque black (0xFF000000) and -1 is opaque white (0xFFFFFFFF); this is only
        // the fallback.
        int backgroundColor = g2_2.m0(argbEvaluator) ? -16777216 : -1;
        // A solid-color view background takes priority. Otherwise the theme's windowBackground is
        // used when it resolves to a color.
        if (getView() != null && getView().getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) getView().getBackground()).getColor();
        } else {
            TypedValue windowBackground = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.windowBackground, windowBackground, true);
            // 28..31 are the color value types of TypedValue
            if (windowBackground.type >= 28 && windowBackground.type <= 31) {
                // For color types, data holds the ARGB value.
                backgroundColor = windowBackground.data;
            }
        }

        ProgressBar progressBar = (ProgressBar) resultView.findViewById(R.id.progress_bar);
        loadTask = new StampLoadTask(context, list, progressBar, stampAppearances, backgroundColor);
        // Runs on AsyncTask's shared thread pool executor, not the default serial one.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
