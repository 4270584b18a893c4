package com.soldebex.pdf.utils;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) and two stdlib calls under their short
 * name; each but f0 hands on to the real member.
 */
public final class p0_2 {

    public static void R(Throwable error) { io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error); }

    public static void k(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }

    public static void j(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void h(Object value) { Intrinsics.checkNotNull(value); }

    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /**
     * Drops the stack frames up to the last one of className, so the trace starts at its caller.
     */
    public static void f0(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }

    public static Object l(Throwable exception) { return ResultKt.createFailure(exception); }

    public static String P(char padChar, int length, String text) { return StringsKt.padStart(text, length, padChar); }

    /** The annotations of the group headed by primary: primary and its replies of type /Group, page by page. */
    public static java.util.ArrayList s(com.soldebex.pdf.PDFDoc doc, com.soldebex.pdf.Annot primary) {
        java.util.ArrayList group = new java.util.ArrayList();
        for (org.apache.pdfbox.pdmodel.PDPage page : doc.pd.getPages()) {
            try {
                for (org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation annot : page.getAnnotations()) {
                    org.apache.pdfbox.cos.COSDictionary dict = annot.getCOSObject();
                    if (com.soldebex.common.Engine.put(dict) == primary.a || dict.getDictionaryObject("IRT") == com.soldebex.common.Engine.get(primary.a) && "Group".equals(dict.getNameAsString("RT"))) {
                        group.add(new com.soldebex.pdf.Annot(com.soldebex.common.Engine.put(dict), doc));
                    }
                }
            } catch (java.io.IOException e) {
                f_2.f(e);
            }
        }
        return group;
    }

    public static void m0(Object result) { ResultKt.throwOnFailure(result); }

    /** The distance from (x1, y1) to (x2, y2). */
    public static double A(double x1, double y1, double x2, double y2) { return Math.hypot(x2 - x1, y2 - y1); }

    /**
     * The user bookmarks kept in the preferences for docId (key user_bookmarks_key + docId, a JSON
     * array of {title, page}) whose title holds name (all of them for a null or empty name).
     */
    public static java.util.ArrayList L(android.content.Context context, String docId, String name) {
        java.util.ArrayList list = new java.util.ArrayList<>();
        String json = context == null ? null : context.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0)
                .getString("user_bookmarks_key" + docId, null);
        try {
            org.json.JSONArray array = new org.json.JSONArray(json == null ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                app.bookmark.DestinationEntry entry = new app.bookmark.DestinationEntry(item.getString("title"), item.getInt("page"));
                if (name == null || name.isEmpty() || entry.title.contains(name)) {
                    list.add(entry);
                }
            }
        } catch (org.json.JSONException e) {
            list.clear();
        }
        return list;
    }

    /**
     * The document's own bookmarks from first on (each item before its children, then the next
     * one) whose title holds name; an item without a page of the document is left out.
     */
    public static java.util.ArrayList D(com.soldebex.pdf.Bookmark first, String name) {
        java.util.ArrayList list = new java.util.ArrayList<>();
        for (com.soldebex.pdf.Bookmark item = first; item != null && item.f(); item = item.c()) {
            try {
                com.soldebex.pdf.Action action = item.a();
                if (action.e() && action.d() == 0 && com.soldebex.pdf.Destination.IsValid(action.b().a)
                        && (name == null || name.isEmpty() || item.d().contains(name))) {
                    list.add(new app.bookmark.DestinationEntry(item, action.b().b().d()));
                }
            } catch (Exception e) {
                // an item the engine can't read is skipped
            }
            if (item.e()) {
                list.addAll(D(item.b(), name));
            }
        }
        return list;
    }
}
