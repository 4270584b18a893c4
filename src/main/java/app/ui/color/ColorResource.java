/*
 * Packs several unrelated roles into one class whose four public fields are reinterpreted
 * according to kind, which each constructor sets. The roles are a color inflated from an XML
 * gradient or selector, an HSV color with change listeners, a source that emits one page's
 * annotations, a stack-trace trimmer, bounded pools of Rect, PointF and Path objects, a parsed
 * HTTP status line, and a forwarder of annotation style changes. Methods cast primary and
 * secondary to the types their own role expects, so they only work on instances built for that
 * role. The pool methods share state through index and the pooled array, guarded by locking on
 * primary.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.google.android.gms.internal.measurement.j3_2;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.g2_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Protocol;

import app.bookmark.AnnotFragment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;

public final class ColorResource implements
    crash.StackTraceTrimmer, io.reactivex.rxjava3.core.SingleOnSubscribe, com.soldebex.pdf.model.b_2
{
    // Selects which of the combined roles this instance plays.
    public int kind;
    /**
     * Per role: the inflated Shader or null, the HSV float[3], the PDFDoc, the trimmer array, the
     * pool lock object, the okhttp Protocol, or the AnnotFragment whose selection is styled.
     */
    public Object primary;
    /**
     * Per role: the listener list, the ColorStateList, the pool array (null after clear or reset),
     * the middle-out fallback trimmer, the status message, the AnnotEditHost, or the value passed
     * to the page-source constructor.
     */
    public Object secondary;
    /**
     * Per role: the current ARGB color (kind 0) or the alpha given to HSVToColor, the page number,
     * the 1024-frame length limit, the count of pooled objects, the status code, or the style mode
     * handed to applyStyle.
     */
    public int index;

    /**
     * Builds a Rect pool, since kind 2 falls to the default branch of the (int, int) constructor.
     */
    public ColorResource() {
        this(2, 0);
    }

    public ColorResource(Object updateMode) {
        kind = 9;
        primary = new float[]{0,0,0};
        secondary = new ArrayList<>();
        float[] hsv = (float[]) primary;
        // Color 0 converts to hue, saturation and value all 0, and its alpha is 0, so toColor
        // starts out returning fully transparent black.
        Color.colorToHSV(0, hsv);
        index = (Color.alpha(0));
    }

    /**
     * Keeps the stored hue and saturation, substitutes the given value, converts to RGB and
     * weights the 0-255 channels with luminance coefficients before scaling to 0..1, with no gamma
     * linearization. Example: hue 120, saturation 1, value 1 is pure green, giving 0.7152 * 255 /
     * 255 = 0.7152.
     */
    public float luminance(float value) {
        float hsv[] = new float[3];
        hsv[0] = ((float[])primary)[0];
        hsv[1] = ((float[])primary)[1];
        hsv[2] = value;
        int color = Color.HSVToColor(hsv);
        return (0.2126f * Color.red(color) + 0.7152f * Color.green(color) + 0.0722f * Color.blue(color)) / 255.0f;
    }

    /**
     * Calls each listener in secondary with this instance, skipping the one identical to
     * excluding; passing null notifies all of them.
     */
    public final void notifyListeners(colorpicker.ColorChangeListener excluding) {
        for (colorpicker.ColorChangeListener l : (List<colorpicker.ColorChangeListener>)secondary) {
            if (l != excluding) {
                l.onColorChanged(this);
            }
        }
    }

    /**
     * Reads the first start tag of the XML resource and dispatches on its name: a gradient becomes
     * a Shader-backed instance, a selector a ColorStateList-backed one whose index starts at the
     * list's default color. Both use kind 0, so toColor returns index. Any other root tag, or a
     * document with no start tag, throws XmlPullParserException.
     */
    public static ColorResource inflate(@NonNull Resources r, @XmlRes int resid, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        final XmlResourceParser parser = r.getXml(resid);
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();
        switch (name) {
            case "gradient":
                return inflateGradientColor(r, parser, attrs, theme);
            case "selector":
                final ColorStateList value = ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme);
                return new ColorResource(null, value, value.getDefaultColor(), 0);
            default:
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Expects the parser on the gradient start tag. Reads geometry, type, colors, tile mode and
     * radius from the GradientColor styleable (the integer arguments are its attribute indexes),
     * collects child item color/offset pairs, then builds a sweep, radial or linear shader. The
     * result is kind 0 with the shader in primary and index 0.
     */
    @NonNull
    private static ColorResource inflateGradientColor(@NonNull Resources r, @NonNull XmlResourceParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
        }

        TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, androidx.core.R.styleable.GradientColor);
        float startX = TypedArrayUtils.getNamedFloat(a, parser, "startX", 8, 0f);
        float startY = TypedArrayUtils.getNamedFloat(a, parser, "startY", 9, 0f);
        float endX = TypedArrayUtils.getNamedFloat(a, parser, "endX", 10, 0f);
        float endY = TypedArrayUtils.getNamedFloat(a, parser, "endY", 11, 0f);
        float centerX = TypedArrayUtils.getNamedFloat(a, parser, "centerX", 3, 0f);
        float centerY = TypedArrayUtils.getNamedFloat(a, parser, "centerY", 4, 0f);
        int type = TypedArrayUtils.getNamedInt(a, parser, "type", 2, GradientDrawable.LINEAR_GRADIENT);
        // Colors are read only when the raw attribute is present; otherwise they stay
        // Color.TRANSPARENT.
        int startColor = TypedArrayUtils.hasAttribute(parser, "startColor") ? a.getColor(0, Color.TRANSPARENT) : Color.TRANSPARENT;
        boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
        int centerColor = TypedArrayUtils.hasAttribute(parser, "centerColor") ? a.getColor(7, Color.TRANSPARENT) : Color.TRANSPARENT;
        int endColor = TypedArrayUtils.hasAttribute(parser, "endColor") ? a.getColor(1, Color.TRANSPARENT) : Color.TRANSPARENT;
        int tileMode = TypedArrayUtils.getNamedInt(a, parser, "tileMode", 6, 0);
        float gradientRadius = TypedArrayUtils.getNamedFloat(a, parser, "gradientRadius", 5, 0f);

        // Recycled before the item loop, which obtains a fresh TypedArray for each item.
        a.recycle();

        // Items must be direct children: with the gradient tag at depth d, its items sit at d + 1.
        final int innerDepth = parser.getDepth() + 1;

        final ArrayList<Float> offsetList = new ArrayList<>(20);
        final ArrayList<Integer> colorList = new ArrayList<>(20);

        int depth;
        int innerType;
        // Stops at end of document or at an END_TAG shallower than the items, which is the
        // gradient's own closing tag. Example: gradient at depth 1 gives innerDepth 2; items at
        // depth 2 are read, tags nested inside them at depth 3 are skipped, and the closing
        // gradient tag at depth 1 ends the loop.
        while ((innerType = parser.next()) != XmlPullParser.END_DOCUMENT
            && ((depth = parser.getDepth()) >= innerDepth || innerType != XmlPullParser.END_TAG)) {
            if (innerType == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                a = TypedArrayUtils.obtainAttributes(r, theme, attrs, androidx.core.R.styleable.GradientColorItem);
                boolean hasColor = a.hasValue(0);
                boolean hasOffset = a.hasValue(1);

                // An item missing either attribute aborts the whole inflation rather than being
                // skipped.
                if (hasColor && hasOffset) {
                    final int color = a.getColor(0, Color.TRANSPARENT);
                    final float offset = a.getFloat(1, 0f);
                    a.recycle();

                    colorList.add(color);
                    offsetList.add(offset);
                } else {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
            }
        }

        j3_2 colorPair = null;

        // Any item list takes precedence, and startColor, centerColor and endColor are then
        // ignored.
        if (colorList.size() > 0) {
            colorPair = new j3_2(colorList, offsetList);
        }

        if (colorPair == null) {
            // Without items, a centerColor attribute selects the three-color form; otherwise start
            // and end colors are used alone.
            if (hasCenterColor) {
                colorPair = new j3_2(startColor, centerColor, endColor);
            } else {
                colorPair = new j3_2(startColor, endColor);
            }
        }

        final Shader shader;
        switch (type) {
            // Sweep ignores tileMode and the start and end points.
            case GradientDrawable.SWEEP_GRADIENT: {
                shader = new SweepGradient(centerX, centerY, (int[]) colorPair.x, (float[]) colorPair.y);
                break;
            }
            case GradientDrawable.RADIAL_GRADIENT: {
                // A missing radius defaults to 0 and is rejected here, as is a negative one.
                if (gradientRadius <= 0) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }

                Shader.TileMode shaderType = Shader.TileMode.CLAMP;

                // Tile mode 1 maps to REPEAT and 2 to MIRROR; 0 and any other value keep CLAMP.
                switch (tileMode) {
                    case 1:
                        shaderType = Shader.TileMode.REPEAT;
                        break;
                    case 2:
                        shaderType = Shader.TileMode.MIRROR;
                        break;
                }

                shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorPair.x, (float[]) colorPair.y, shaderType);
                break;
            }
            // LINEAR_GRADIENT and any unrecognized type land here and use the start and end
            // points.
            default: {
                Shader.TileMode shaderType = Shader.TileMode.CLAMP;

                switch (tileMode) {
                    case 1:
                        shaderType = Shader.TileMode.REPEAT;
                        break;
                    case 2:
                        shaderType = Shader.TileMode.MIRROR;
                        break;
                }

                shader = new LinearGradient(startX, startY, endX, endY, (int[]) colorPair.x, (float[]) colorPair.y, shaderType);
            }
        }

        return new ColorResource(shader, null, 0, 0);
    }

    /**
     * Kind 0 stores a ready ARGB value in index; every other kind is treated as the HSV form, with
     * index as alpha and primary as the float[3]. Example: index 255 with hsv {0, 1, 1} yields
     * opaque red 0xFFFF0000.
     */
    public final int toColor() {
        switch (kind) {
            case 0 : {
                return index;
            }
            default: {
                return Color.HSVToColor(index, (float[]) primary);
            }
        }
    }
    /**
     * Page-annotation source: subscribe reads page primaryPageNum of pdfDoc; subscribe does not
     * read the value stored in secondary.
     */
    public ColorResource(com.soldebex.pdf.utils.k_2 updateMode, int primaryPageNum, PDFDoc pdfDoc) {
        kind = 4;
        secondary = updateMode;
        index = primaryPageNum;
        primary = pdfDoc;
    }
    // Collects the annotations of the page under a read lock and emits them keyed by page number.
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter listener) {
        g2_2.Z0();
        boolean localOpen = false;
        HashMap<Integer, List<com.soldebex.pdf.utils.h_2>> list = new HashMap<>();
        try {
            ((PDFDoc) primary).Y();
            // Set only after Y() returns normally, so the finally block calls g2_2.b1 only when
            // the matching Y() call succeeded.
            localOpen = true;
            Page page = ((PDFDoc) primary).A(index);
            // A null page, or one for which j() is false, leaves the map empty, and the empty map
            // is still emitted.
            if (page != null && page.j()) {
                int annotCount = page.e();
                ArrayList<com.soldebex.pdf.utils.h_2> candidates = new ArrayList<>();
                // Checking isDisposed on each pass stops the scan early once the subscriber is
                // gone; the partial list is still stored.
                for (int k = 0; k < annotCount && !listener.isDisposed(); ++k) {
                    Annot curAnnot = page.a(k);
                    if (!curAnnot.l()) continue;
                    // The key is the annotation's a field written in decimal; annotations for
                    // which l() is false were skipped just above.
                    String key = Long.toString(curAnnot.a);
                    Rect rect = curAnnot.g();
                    candidates.add(new com.soldebex.pdf.utils.h_2(key, curAnnot.i(), rect.A(), rect.D(), rect.B(), rect.G())
                    );
                }
                list.put(index, candidates);
            }
        }
        catch (PDFNetException e) {
            listener.onError(e);
        }
        finally {
            if (localOpen) {
                g2_2.b1((PDFDoc) primary);
            }
        }
        listener.onSuccess(list);
    }
    /**
     * Drops the pool array and count under the pool lock; obtain calls then create new objects
     * because index is 0, and the next PointF or Rect recycle call allocates a fresh 4096-slot
     * array.
     */
    public final void clear() {
        synchronized (primary) {
            secondary = null;
            index = (0);
        }
    }

    /**
     * Trimmer chain: index 1024 is the maximum trace length, and a MiddleOutTrimmer built with the
     * same limit is the last resort.
     */
    public ColorResource(crash.StackTraceTrimmer[] updateMode) {
        kind = 1;
        primary = updateMode;
        index = (1024);
        secondary = new crashtrim.MiddleOutTrimmer(1024, 11, 0);
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] localStackTrace) {
        // Traces already within the limit are returned as is, without running any trimmer.
        if (localStackTrace.length <= index) {
            return localStackTrace;
        }
        StackTraceElement[] result = localStackTrace;
        // Trimmers run in array order until the latest result fits within index frames.
        for (crash.StackTraceTrimmer incident : (crash.StackTraceTrimmer[]) primary) {
            if (result.length <= index) break;
            result = incident.trim(localStackTrace);
        }
        // If no trimmer brought the trace within the limit, the middle-out trimmer in secondary is
        // applied to the last result.
        return result.length > index
            ? ((crashtrim.MiddleOutTrimmer) secondary).trim(result)
            : result;
    }

    @Override
    public final void onChangeOverlayText(String annotStyle) {

    }
    /**
     * Pops the most recently recycled Rect from the top of the stack, clearing its slot so the
     * pool no longer references it; an empty pool or empty slot yields a new Rect.
     */
    public final android.graphics.Rect obtainRect() {
        synchronized (primary) {
            int s = index;
            if (s > 0) {
                int lastIndex = s - 1;
                android.graphics.Rect result = ((android.graphics.Rect[]) secondary)[lastIndex];
                ((android.graphics.Rect[])secondary)[lastIndex] = null;
                index = (s - 1);
                return result != null ? result : new android.graphics.Rect();
            }
            return new android.graphics.Rect();
        }
    }
    /**
     * Pushes points from the front of the list, up to the free capacity of the 4096-slot pool,
     * skipping nulls; capacity is computed before locking and rechecked per item under the lock.
     * Example: with 4090 pooled and a list of 10, only the first 6 are considered. Coordinates are
     * left as they are, since obtainPointF overwrites them.
     */
    public final void recyclePointFs(ArrayList<PointF> annotStyle) {
        int max = (4096) - index;
        if (max > 0) {
            max = Math.min(annotStyle.size(), max);
            for (int i = 0; i < max; ++i) {
                PointF sm = annotStyle.get(i);
                if (sm != null) {
                    synchronized (primary) {
                        if (((PointF[])secondary) == null) {
                            secondary = new PointF[(4096)];
                        }
                        if (index < (4096)) {
                            ((PointF[])secondary)[index] = sm;
                            index = (index + 1);
                        }
                    }
                }
            }
        }
    }
    public final void recycleRect(android.graphics.Rect annotStyle) {
        // Zeroed before pooling, so obtainRect hands out an empty rect.
        annotStyle.set(0, 0, 0, 0);
        synchronized (primary) {
            if (((android.graphics.Rect[]) secondary) == null) {
                secondary = new android.graphics.Rect[4096];
            }
            // When the pool already holds 4096 rects, this one is simply not kept.
            if (index < 4096) {
                ((android.graphics.Rect[])secondary)[index] = annotStyle;
                index = index + 1;
            }
        }
    }
    /**
     * Same effect as clear: pool emptied and its array released under the lock.
     */
    public final void reset() {
        synchronized (primary) {
            secondary = null;
            index = 0;
        }
    }
    /**
     * Parses an HTTP/1.0, HTTP/1.1 or ICY status line into a kind 10 instance; code holds the
     * offset where the three-digit status begins (9 or 4) and c ends up as the status. Example:
     * "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found"; "ICY 200" gives HTTP_1_0, 200
     * and an empty message. Malformed input raises ProtocolException, rethrown through sneakyThrow
     * so no throws clause is needed.
     */
    @NonNull
    public static ColorResource parseStatusLine(String statusLine) {
        try {
            Protocol protocol;
            String message;
            int code;
            int c;
            if (statusLine.startsWith("HTTP/1.")) {
                // Requires a space right after the minor version digit, so "HTTP/1.1200" is
                // rejected.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // Minor version digit; only 0 and 1 are accepted.
                c = statusLine.charAt(7) - '0';
                code = 9;
                switch (c) {
                    case 0:
                        protocol = Protocol.HTTP_1_0;
                        break;
                    case 1:
                        protocol = Protocol.HTTP_1_1;
                        break;
                    default:
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                }
            } else {
                if (statusLine.startsWith("ICY ")) {
                    protocol = Protocol.HTTP_1_0;
                    code = 4;
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
            }

            // At least three characters must follow the offset to hold the status code.
            if (statusLine.length() < code + 3) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            try {
                message = "";
                c = Integer.parseInt(statusLine.substring(code, code + 3));
                // Anything after the code must begin with a space; the rest of the line, possibly
                // empty, is the message.
                if (statusLine.length() > code + 3) {
                    if (statusLine.charAt(code + 3) != ' ') {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }

                    message = statusLine.substring(code + 4);
                }

                return new ColorResource(protocol, c, message);
            } catch (NumberFormatException nfe) {
                // A non-numeric code such as "HTTP/1.1 2x0" ends in the same ProtocolException.
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } catch (ProtocolException e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Forwards to the viewer's tool manager when one exists; with no tool manager the change is
     * dropped.
     */
    @Override
    public final void onChangeRichContentEnabled(boolean annotStyle) {
        ToolManager customToolManager = ((annotedit.AnnotEditHost) secondary).viewerProvider.getToolManager();
        if (customToolManager != null) {
            customToolManager.setRichContentEnabledForFreeText(annotStyle);
        }
    }
    /**
     * Status-line form, which toString turns back into text.
     */
    public ColorResource(Protocol updateMode, int secondSceneUpdateMode, String sceneID) {
        kind = 10;
        primary = updateMode;
        index = secondSceneUpdateMode;
        secondary = sceneID;
    }
    @Override
    public final void onChangeAnnotFont(com.soldebex.pdf.model.h_2 annotStyle) {

    }
    @Override
    public final void onChangeTextAlignment(int annotStyle, int key) {

    }
    @Override
    public final void onChangeDateFormat(String annotStyle) {

    }
    @Override
    public final void onChangeAnnotLineStartStyle(com.soldebex.pdf.model.k_2 annotStyle) {

    }
    @Override
    public final void onChangeAnnotLineEndStyle(com.soldebex.pdf.model.k_2 annotStyle) {

    }
    @Override
    public final void onChangeAnnotLineStyle(com.soldebex.pdf.model.l_2 annotStyle) {

    }
    @Override
    public final void onChangeAnnotIcon(String annotStyle) {

    }
    @Override
    public final void onChangeAnnotBorderStyle(com.soldebex.pdf.model.r_2 annotStyle) {

    }
    /**
     * Ignores the new value and calls applyStyle with index, the mode fixed at construction, on
     * the fragment's currently selected annotations; fill color, text color and thickness below
     * work the same way.
     */
    @Override
    public final void onChangeAnnotStrokeColor(int annotStyle) {
        annotedit.StyleHandler annotStyle2 = ((annotedit.AnnotEditHost) secondary).styleHandler;
        ArrayList selectedAnnots = ((AnnotFragment) primary).getSelectedAnnots();
        annotStyle2.applyStyle(index, selectedAnnots);
    }
    @Override
    public final void onChangeAnnotFillColor(int annotStyle) {
        annotedit.StyleHandler annotStyle2 = ((annotedit.AnnotEditHost) secondary).styleHandler;
        ArrayList selectedAnnots = ((AnnotFragment) primary).getSelectedAnnots();
        annotStyle2.applyStyle(index, selectedAnnots);
    }
    @Override
    public final void onChangeAnnotTextColor(int annotStyle) {
        annotedit.StyleHandler annotStyle2 = ((annotedit.AnnotEditHost) secondary).styleHandler;
        ArrayList selectedAnnots = ((AnnotFragment) primary).getSelectedAnnots();
        annotStyle2.applyStyle(index, selectedAnnots);
    }
    @Override
    public final void onChangeAnnotOpacity(float annotStyle, boolean key) {

    }
    @Override
    public final void onChangeAnnotThickness(float annotStyle, boolean key) {
        annotedit.StyleHandler annotStyle2 = ((annotedit.AnnotEditHost) secondary).styleHandler;
        ArrayList selectedAnnots = ((AnnotFragment) primary).getSelectedAnnots();
        annotStyle2.applyStyle(index, selectedAnnots);
    }
    @Override
    public final void onChangeAnnotTextSize(float annotStyle, boolean key) {

    }
    @Override
    public final void onChangeRulerProperty(com.soldebex.pdf.model.q_2 annotStyle) {

    }
    @Override
    public final void onChangeSnapping(boolean annotStyle) {
        ToolManager customToolManager = ((annotedit.AnnotEditHost) secondary).viewerProvider.getToolManager();
        if (customToolManager != null) {
            customToolManager.setSnappingEnabledForMeasurementTools(annotStyle);
        }
    }
    /**
     * True only for selector-inflated instances: no shader, a ColorStateList present, and that
     * list varies by state.
     */
    public final boolean hasStatefulColor() {
        return ((Shader) primary) == null && ((ColorStateList) secondary) != null && ((ColorStateList) secondary).isStateful();
    }
    /**
     * Reuses the top pooled point and overwrites its coordinates with x and y; an empty pool
     * allocates a new point outside the lock.
     */
    public final PointF obtainPointF(float x, float y) {
        synchronized (primary) {
            int s = index;
            if (s > 0) {
                int lastIndex = s - 1;
                PointF result = ((PointF[]) secondary)[lastIndex];
                ((PointF[])secondary)[lastIndex] = null;
                index = (s - 1);
                if (result == null) {
                    result = new PointF();
                }
                result.set(x, y);
                return result;
            }
        }
        return new PointF(x, y);
    }
    /**
     * Looks up the color for the given state, falling back to the list's default, and stores it in
     * index; returns true only when it differs from the previous color. Example: index red and a
     * pressed state mapped to blue makes index blue and returns true; the same state again returns
     * false.
     */
    public final boolean updateColorForState(int[] state) {
        if (hasStatefulColor()) {
            int color = ((ColorStateList) secondary).getColorForState(state, ((ColorStateList) secondary).getDefaultColor());
            if (color != index) {
                index = color;
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Kind 10 rebuilds the status line; any protocol other than HTTP_1_0 is written as
        // HTTP/1.1, and a null message is omitted. Example: HTTP_1_1, 404, "Not Found" gives
        // "HTTP/1.1 404 Not Found".
        switch (kind) {
            case 10 : {
                StringBuilder result = new StringBuilder();
                result.append((Protocol) primary == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1").append(' ').append(index);
                if ((String) secondary != null) {
                    result.append(' ').append((String) secondary);
                }
                return result.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * General constructor used by inflate, storing every field as given.
     */
    public ColorResource(Object primary, Object secondary, int index, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
    }

    /**
     * Pool constructor: kind 5 makes a Path pool, 6 a PointF pool, 3 leaves every reference field
     * null, and any other kind a Rect pool; each pool gets its own lock object and a 4096-slot
     * array. The second argument is ignored.
     */
    public ColorResource(int kind, int unused) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                break;
            }
            case 5: {
                primary = new Object();
                secondary = new Path[4096];
                break;
            }
            case 6: {
                primary = new Object();
                secondary = new PointF[4096];
                break;
            }
            default: {
                primary = new Object();
                secondary = new android.graphics.Rect[4096];
                break;
            }
        }
    }

    /**
     * Style forwarder: the host is stored in secondary and the fragment in primary, the reverse of
     * the parameter names.
     */
    public ColorResource(annotedit.AnnotEditHost primary, AnnotFragment secondary, int updateMode) {
        kind = 7;
        this.secondary = primary;
        this.primary = secondary;
        index = updateMode;
    }

    /**
     * Path pool, matching kind 5 of the (int, int) constructor; the argument is ignored.
     */
    public ColorResource(int updateMode) {
        kind = 5;
        primary = new Object();
        secondary = new android.graphics.Path[4096];
    }
    /**
     * Pops the top pooled Path, or creates one when the pool is empty or the slot is null.
     */
    public final Path obtainPath() {
        synchronized (primary) {
            int s = index;
            if (s > 0) {
                int lastIndex = s - 1;
                Path result = ((Path[])secondary)[lastIndex];
                ((Path[])secondary)[lastIndex] = null;
                index = (s - 1);
                return result != null ? result : new Path();
            }
        }
        return new Path();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw before the call for flow
        // analysis.
        throw (T) thrown;
    }
}
