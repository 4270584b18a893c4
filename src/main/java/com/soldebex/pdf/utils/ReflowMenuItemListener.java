/*
 * Turns a quick-menu click on highlight, underline, strikeout or squiggly into a ReflowJS.addAnnot
 * call evaluated on the control passed to the constructor. The click must pass o1_2.b and the
 * control's F must be set; then the stored colour and opacity for that annotation type are read
 * from the tool preferences and sent as JSON. Any other item returns false, leaving the click
 * unconsumed.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import java.util.HashMap;
import java.util.Map;

import app.savedstate2.AnalyticsHelper;
import app.bookmark.AnalyticsLogger;
import app.bookmark.ReflowAnnotTool;

import org.json.JSONObject;

public final class ReflowMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final o1_2 reflowCtrl;

    public ReflowMenuItemListener(o1_2 ctrl) {
        reflowCtrl = ctrl;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        o1_2 c = this.reflowCtrl;
        if (!o1_2.b(item)) {
            return false;
        }
        Map<String, String> analyticsMap = new HashMap<>();
        m0_2.q();
        n1_2 listener = c.F;
        if (listener == null) {
            return false;
        }

        // The cast has no type check; a listener of another type throws ClassCastException.
        ReflowAnnotTool tool = (ReflowAnnotTool) listener;

        // annotation type passed to the reflow script; 28 means none of the text markup items
        int type;
        if (item.getItemId() == R.id.qm_highlight) {
            type = 8;
        } else if (item.getItemId() == R.id.qm_underline) {
            type = 9;
        } else if (item.getItemId() == R.id.qm_strikeout) {
            type = 11;
        } else if (item.getItemId() == R.id.qm_squiggly) {
            type = 10;
        } else {
            type = 28;
        }

        if (type != 28) {
            int defaultColor = 0;
            float defaultOpacity = 0;
            JSONObject props = null;
            Context context = tool.annotToolContext.context;
            if (context != null) {
                // Any exception while reading preferences or building the JSON leaves props null,
                // and the script call still happens.
                try {
                    SharedPreferences prefs =
                            Tool.getToolPreferences(context);

                    defaultColor = prefs.getInt(AnalyticsHelper.getInstance().getColorKey(type, ""),
                            AnalyticsHelper.getInstance().getDefaultColor(context, type));

                    defaultOpacity = prefs.getFloat(AnalyticsHelper.getInstance().getOpacityKey(type, ""),
                            AnalyticsHelper.getInstance().getDefaultOpacity(context, type));

                    JSONObject props2 = new JSONObject();
                    props2.put("color", g2_2.C(defaultColor));
                    props2.put("opacity", defaultOpacity);

                    ToolManager i = tool.annotToolContext.toolManager;
                    if (i != null) {
                        props2.put("uniqueID", i.generateKey());
                    }
                    props = props2;
                }  catch (Exception e) {
                    // ignored
                }
            }

            String propsStr;
            // Null props appear as the text null in the script, since string concatenation turns
            // null into "null".
            if (props == null) {
                propsStr = null;
            } else {
                propsStr = props.toString();

            }

            String annotName = tool.annotId;
            // annotId is inserted as is, without quotes; for highlight the call reads
            // ReflowJS.addAnnot(8, <annotId>, {"color":...,"opacity":...,"uniqueID":...}).
            c.evaluateJavascript("javascript:ReflowJS.addAnnot(" + type + ", " + annotName + ", " + propsStr + ");", null);

            f_2.b();
            f_2.b();
            int itemId = item.getItemId();
            AnalyticsLogger.logEvent(2, f_2.d(itemId, null), null);
            // Returning true marks the click as consumed.
            return true;
        }
        return false;

    }
}
