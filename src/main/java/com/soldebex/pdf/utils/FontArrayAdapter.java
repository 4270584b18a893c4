/*
 * Binds a list of FontResource entries to a spinner, showing each entry's displayName drawn in the
 * typeface loaded from its filePath. The list given to the constructor goes to the ArrayAdapter
 * superclass and is also kept in items, which getView, getDropDownView and getPosition read.
 * setDropDownViewResource has to be called before the drop-down opens, because getDropDownView
 * inflates the layout it records.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldebex.pdf.model.FontResource;

import java.util.ArrayList;
import java.util.List;

/**
 * A customizable adapter which takes a list of typefaces.
 * Used when populating a spinner.
 */
public final class FontArrayAdapter extends ArrayAdapter
{
    public final Context context;
    public List<FontResource> items;
    public final int itemResource;
    public int dropDownResource;

    public FontArrayAdapter(Context context, ArrayList<FontResource> typefaces)
    {
        super(context, android.R.layout.simple_spinner_item, typefaces);

        this.context = context;
        this.items = typefaces;
        this.itemResource = android.R.layout.simple_spinner_item;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        Context context = this.context;
        // A new view is inflated on every call, so the drop-down never reuses convertView.
        convertView = LayoutInflater.from(context).inflate(this.dropDownResource, parent, false);
        if (convertView instanceof TextView) {
            TextView textView = (TextView) convertView;
            FontResource font = this.items.get(position);
            textView.setText(font.displayName);

            // If the file cannot be loaded as a font, the exception is swallowed and the text
            // keeps its default typeface.
            try{
                Typeface face = Typeface.createFromFile(font.filePath);
                textView.setTypeface(face);
            }
            catch (Exception ex){
            }
        }
        // Position 0 is replaced by an empty View, so the first entry can appear in the closed
        // spinner through getView but not as a row in the open drop-down.
        if (position == 0)
        {
            return new View(context);
        }
        else
        {
            return convertView;
        }
    }

    /**
     * Returns the index of the first entry whose filePath equals the given font's, so a different
     * FontResource object with the same path still matches. Null or no match gives -1, and a
     * non-FontResource argument fails the cast.
     */
    @Override
    public int getPosition(Object type)
    {
        if (type == null) {
            return -1;
        }
        FontResource font = (FontResource) type;
        String filePath = font.filePath;
        for (int index = 0; index < this.items.size(); index++) {
            FontResource item = items.get(index);
            String itemId = item.filePath;
            if (itemId.equals(filePath)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses convertView when the spinner supplies one and inflates the item layout only
        // otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(this.itemResource, parent, false);
        }
        if (convertView instanceof TextView) {
            TextView textView = (TextView) convertView;
            FontResource font = this.items.get(position);
            textView.setText(font.displayName);

            try{
                Typeface face = Typeface.createFromFile(font.filePath);
                textView.setTypeface(face);
            }
            catch (Exception ex){
            }
        }
        return convertView;
    }

    public List getItems()
    {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }

    /**
     * Records the layout in addition to passing it to the superclass, since getDropDownView
     * inflates this field itself.
     */
    @Override
    public void setDropDownViewResource(int resource)
    {
        super.setDropDownViewResource(resource);
        this.dropDownResource = resource;
    }
}
