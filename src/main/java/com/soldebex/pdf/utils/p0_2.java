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
}
