package com.soldebex.pdf.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;

/**
 * The grid of colour presets of a CustomColorModeDialogFragment (F): each cell shows a preset's text
 * colour on its background; C is the selected preset (-1 none), w selects one and takes its colours.
 */
public final class ColorPresetAdapter extends BaseAdapter {
    public final CustomColorModeDialogFragment F;
    public int C = -1;

    public ColorPresetAdapter(CustomColorModeDialogFragment fragment) {
        this.F = fragment;
    }

    /** Selects preset position: its background and text colours become the fragment's P0 and O0. */
    public void w(int position) {
        C = position;
        JsonObject preset = F.Y0.get(position).getAsJsonObject();
        F.P0 = preset.get("bg").getAsInt();
        F.O0 = preset.get("fg").getAsInt();
        F.L0.setColor(F.J0 ? F.O0 : F.P0);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return F.Y0.size();
    }

    @Override
    public Object getItem(int position) {
        return F.Y0.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        JsonObject preset = F.Y0.get(position).getAsJsonObject();
        GradientDrawable background = new GradientDrawable();
        background.setColor(preset.get("bg").getAsInt());
        background.setStroke(position == C ? 6 : 2, position == C ? Color.rgb(0x21, 0x96, 0xF3) : Color.GRAY);
        cell.setBackground(background);
        cell.setTextColor(preset.get("fg").getAsInt());
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(96);
        cell.setText("Aa");
        return cell;
    }
}
