/*
 * Shows the rows in z, a mixed list of row objects, as views: getItemViewType sorts each row into
 * one of four view types by its class, onCreateViewHolder builds a bare view for that type, and
 * onBindViewHolder fills it with the row's text, checked state and enabled flag. Callers change z
 * and then call j, which redraws the whole list. A tap on a colour box goes to the host's
 * onColorClicked, and a tap on any other box goes to its onRowClicked.
 */
package com.soldebex.pdf.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.annotfilter.AnnotFilter;
import app.annotfilter.AnnotFilterFragment;
import app.filteritems.ListSpacer;
import values.Label;
import values.ListPair;
import values.NamedText;
import values.NamedValue;
import values.NumberedText;

/**
 * The annotation filter's list (its rows z, built by ToolbarObserver from the filter A): headers
 * (Label), a check box for each status (NamedValue), author (NamedText) and type (NumberedText), and
 * one row of colour check boxes (ListPair). A tap on a box is handed to the filter fragment.
 */
public class w_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AnnotFilterFragment host;
    public AnnotFilter A;
    public final java.util.ArrayList<Object> z = new java.util.ArrayList<>();

    public w_2(AnnotFilterFragment host) {
        this.host = host;
    }

    /** The rows changed. */
    public final void j() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return z.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = z.get(position);
        // ListSpacer maps to 0, Label to 1 and ListPair to 3. Every other row (NamedValue,
        // NamedText, NumberedText) maps to 2, which is a single CheckBox.
        return row instanceof ListSpacer ? 0 : row instanceof Label ? 1 : row instanceof ListPair ? 3 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new View(parent.getContext());
            // The spacer has no content, so this minimum height in pixels is its only size.
            view.setMinimumHeight(16);
        } else if (viewType == 1) {
            view = new TextView(parent.getContext());
            ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
        } else if (viewType == 2) {
            view = new CheckBox(parent.getContext());
        } else {
            view = new LinearLayout(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = z.get(position);
        if (row instanceof Label) {
            ((TextView) holder.itemView).setText(((Label) row).text);
        } else if (row instanceof ListPair) {
            LinearLayout colors = (LinearLayout) holder.itemView;
            // A recycled LinearLayout still holds the boxes of the row it showed before; without
            // this call, boxes would pile up.
            colors.removeAllViews();
            ListPair pair = (ListPair) row;
            for (Object color : pair.values) {
                CheckBox box = new CheckBox(colors.getContext());
                box.setText((String) color);
                // Each colour string, such as "#FF0000", is both the box's label and its
                // background, and the box is ticked when pair.keys holds that string.
                box.setBackgroundColor(Color.parseColor((String) color));
                box.setChecked(pair.keys.contains(color));
                box.setEnabled(pair.enabled);
                box.setOnClickListener(v -> host.onColorClicked((String) color));
                colors.addView(box);
            }
        } else if (!(row instanceof ListSpacer)) {
            CheckBox box = (CheckBox) holder.itemView;
            // The recycled box's listener points at its previous row, so it is cleared until the
            // new one is set below.
            box.setOnClickListener(null);
            if (row instanceof NamedValue) {
                box.setText(((NamedValue) row).name);
                box.setChecked(((NamedValue) row).required);
            } else if (row instanceof NamedText) {
                box.setText(((NamedText) row).name);
                box.setChecked(((NamedText) row).required);
            } else {
                box.setText(((NumberedText) row).label);
                box.setChecked(((NumberedText) row).required);
            }
            // All three option row classes are read as values.Option to get their enabled flag.
            box.setEnabled(((values.Option) row).enabled);
            box.setOnClickListener(v -> host.onRowClicked(row));
        }
    }
}
