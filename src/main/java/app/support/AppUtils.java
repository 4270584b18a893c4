/*
 * Provides static helpers for several jobs: merging Kotlin coroutine contexts and running blocks
 * in a changed context, formatting millisecond durations, writing and reading baseline profile and
 * profile metadata files, checking SQLite tables, reading size-prefixed Parcel fields, converting
 * WorkManager values, collecting PDF optional-content layers, and small stream, text and array
 * utilities. The profile code shares DexProfileEntry records across several helpers:
 * toDexEntryName builds each dex key, writeDeltas and readDeltas store sorted ids as 16-bit gaps,
 * and writeHotBits and readProfileLines use the bitmap layout from bitPosition. Every Parcel
 * reader goes through readHeaderSize, so callers must pass in the header int they have just read.
 * The only instance methods answer ComponentRegistry lookups through getProvider and
 * setOfProvider.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.lifecycle.b1_2;

import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.s11;
import com.google.android.gms.internal.ads.ul1;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.ColorPt;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.ocg.Config;
import com.soldebex.pdf.ocg.Context;
import com.soldebex.pdf.ocg.Group;
import com.soldebex.pdf.utils.p0_2;
import com.soldebex.sdf.Obj;

import ads.DebugLoggingTask;

import kotlin.Unit;
import kotlin.Pair;

import app.util.CommonHelpers;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import continuations.ContinuationBase;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import continuations.SuspendBlock;

import kotlin.coroutines.CoroutineContext;
import coroutines.ContextCopyFold;
import coroutines.DispatchedScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlin.coroutines.ContinuationInterceptor;
import coroutines.UndispatchedMarker;
import coroutines.UndispatchedScope;
import coroutines.UndispatchedStart;

import crash.ThemeAttributes;

import defaults.DefaultInstance;

import dispatch.ResumeHelpers;

import duration.FormatToken;

import kotlin.coroutines.EmptyCoroutineContext;
import execution.ContextFolds;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import inject.ValueProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringBuilders;

import kotlinx.coroutines.internal.n_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Ref;

import layers.LayerItem;

import markers.IndexedMarker;

import measurement.LogChannel;
import measurement.Logger;


import app.print.PrintUtils;

import profile.DexProfileEntry;
import profile.ProfileSection;

import java.util.concurrent.Callable;
import android.os.StrictMode;

import registry.ComponentRegistry;

import runtime.RuntimeSupport;

import serialization.ParcelReadException;

import app.util3.SettingsParser;

import streams.AnnotUtils;

import strings.SizedStrings;

import symbols.NamedSymbol;

import strings.StringConcat;

import app.bookmark.FragmentHolder;


import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import java.util.LinkedHashSet;

/**
 * Abstract holder of static helpers; get and setOf are its only instance methods.
 */
public abstract class AppUtils implements ComponentRegistry {

    /**
     * Combines a coroutine's context with added. If neither side holds copyable elements (found by
     * folding with HAS_COPYABLE), plain plus is enough. Otherwise ContextCopyFold folds context
     * into a new context and can change leftover through the shared Ref. The rest of added is then
     * copied if it had copyable elements, and appended last, so its elements replace any with the
     * same key.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        boolean contextHasCopyable = (Boolean) context.fold(Boolean.FALSE, ContextFolds.HAS_COPYABLE);
        boolean addedHasCopyable = (Boolean) added.fold(Boolean.FALSE, ContextFolds.HAS_COPYABLE);
        if (!contextHasCopyable && !addedHasCopyable) {
            return context.plus(added);
        }
        // leftover is passed by reference into the fold below, so the fold can change which part
        // of added is still left to append.
        Ref.ObjectRef leftover = new Ref.ObjectRef();
        leftover.element = added;
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext folded = (CoroutineContext) context.fold(empty, new ContextCopyFold(leftover, isNewCoroutine));
        // Only copy the remaining added elements when added held copyable ones; otherwise they are
        // appended as they are.
        if (addedHasCopyable) {
            leftover.element = ((CoroutineContext) leftover.element).fold(empty, ContextFolds.COPY_ADDED);
        }
        return folded.plus((CoroutineContext) leftover.element);
    }

    /**
     * Formats a non-negative millisecond count. In the pattern, d, H, m, s and S are fields, y and
     * M always print 0, quoted text is literal, and any other character is copied as is. For
     * 3723004 ms with "HH:mm:ss.S" the fields are hours 1, minutes 2, seconds 3 and remaining 4,
     * and S gets width 3 because it follows s.
     */
    public static String formatDuration(long durationMillis, String format) {
        if (durationMillis < 0L || durationMillis > Long.MAX_VALUE) {
            throw new IllegalArgumentException(String.format("durationMillis must not be negative"));
        }
        // Holds FormatToken objects: a literal token wraps a StringBuilder that keeps growing
        // while text continues, and a field token holds a letter and a repeat count.
        ArrayList tokenList = new ArrayList(format.length());
        boolean inQuote = false;
        StringBuilder literal = null;
        FormatToken previous = null;
        for (int index = 0; index < format.length(); index++) {
            char charAt = format.charAt(index);
            // Inside quotes, every character except a quote goes into the open literal, field
            // letters included.
            if (inQuote && charAt != '\'') {
                literal.append(charAt);
                continue;
            }
            // value starts as "y" so that a 'y' falls through every test and is treated as a
            // field; every other branch overwrites it.
            String value = "y";
            if (charAt == '\'') {
                // A closing quote ends the literal; an opening quote starts a new literal token.
                // So two quotes in a row produce an empty literal, not a quote character.
                if (inQuote) {
                    inQuote = false;
                    literal = null;
                } else {
                    literal = new StringBuilder();
                    tokenList.add(new FormatToken(literal));
                    inQuote = true;
                }
                value = null;
            } else if (charAt == 'H') {
                value = "H";
            } else if (charAt == 'M') {
                value = "M";
            } else if (charAt == 'S') {
                value = "S";
            } else if (charAt == 'd') {
                value = "d";
            } else if (charAt == 'm') {
                value = "m";
            } else if (charAt == 's') {
                value = "s";
            } else if (charAt != 'y') {
                if (literal == null) {
                    literal = new StringBuilder();
                    tokenList.add(new FormatToken(literal));
                }
                literal.append(charAt);
                value = null;
            }
            // A letter equal to the last field token's letter raises that token's count instead of
            // adding a token, so "HH" is one H token with count 2. Setting literal to null makes
            // later text start a new literal token.
            if (value != null) {
                if (previous != null && previous.value.equals(value)) {
                    previous.count++;
                } else {
                    previous = new FormatToken(value);
                    tokenList.add(previous);
                }
                literal = null;
            }
        }
        // An opening quote with no closing quote is rejected only after the whole pattern has been
        // scanned.
        if (inQuote) {
            throw new IllegalArgumentException("Unmatched quote in format: ".concat(format));
        }
        FormatToken[] tokens = (FormatToken[]) tokenList.toArray(new FormatToken[tokenList.size()]);
        // A unit is split off only when the pattern uses it, largest unit first. Time for a
        // missing unit stays in the next one: with pattern "m" and 3723004 ms, minutes is 62 and
        // 3004 ms stay in remaining.
        long remaining = durationMillis;
        long days = 0L;
        if (FormatToken.containsTokenWithValue(tokens, "d")) {
            days = remaining / 86400000L;
            remaining -= 86400000L * days;
        }
        long hours = 0L;
        if (FormatToken.containsTokenWithValue(tokens, "H")) {
            hours = remaining / 3600000L;
            remaining -= 3600000L * hours;
        }
        long minutes = 0L;
        if (FormatToken.containsTokenWithValue(tokens, "m")) {
            minutes = remaining / 60000L;
            remaining -= 60000L * minutes;
        }
        long seconds = 0L;
        if (FormatToken.containsTokenWithValue(tokens, "s")) {
            seconds = remaining / 1000L;
            remaining -= 1000L * seconds;
        }
        StringBuilder result = new StringBuilder();
        // milliseconds directly after seconds are padded to at least three digits
        boolean lastWasSeconds = false;
        // Literal tokens are appended unchanged and leave lastWasSeconds alone. So in "s.S" the S
        // still counts as directly after seconds.
        for (FormatToken token : tokens) {
            Object value = token.value;
            int count = token.count;
            if (value instanceof StringBuilder) {
                result.append(value.toString());
            } else if (value.equals("y") || value.equals("M")) {
                result.append(padLong(0L, count));
                lastWasSeconds = false;
            } else if (value.equals("d")) {
                result.append(padLong(days, count));
                lastWasSeconds = false;
            } else if (value.equals("H")) {
                result.append(padLong(hours, count));
                lastWasSeconds = false;
            } else if (value.equals("m")) {
                result.append(padLong(minutes, count));
                lastWasSeconds = false;
            } else if (value.equals("s")) {
                result.append(padLong(seconds, count));
                lastWasSeconds = true;
            } else if (value.equals("S")) {
                // S takes whatever is left after the units the pattern uses. With no s in the
                // pattern, S is not raised to width 3.
                if (lastWasSeconds) {
                    result.append(padLong(remaining, Math.max(3, count)));
                } else {
                    result.append(padLong(remaining, count));
                }
                lastWasSeconds = false;
            }
        }
        return result.toString();
    }

    public static String padLong(long value, int width) {
        return p0_2.P('0', width, Long.toString(value));
    }

    /**
     * Builds the key that names a dex file inside an APK in the profile. The two legacy versions
     * use ':' as the separator; every other version uses '!'. The rules are checked in order: an
     * empty apkName returns dexName; classes.dex is keyed by apkName alone; a name already holding
     * either separator is kept; a name ending in ".apk" is kept; anything else is combined as
     * apkName, separator and dexName. Kept names have the other separator replaced with this
     * version's.
     */
    public static String toDexEntryName(String apkName, String dexName, byte[] version) {
        String separator;
        if (Arrays.equals(version, RuntimeSupport.VERSION_LEGACY) || Arrays.equals(version, RuntimeSupport.VERSION_LEGACY_INLINE)) {
            separator = ":";
        } else {
            separator = "!";
        }
        // With no APK name, dexName is the whole key; only its separators are changed to match the
        // version.
        if (apkName.length() <= 0) {
            if ("!".equals(separator)) {
                return dexName.replace(":", "!");
            }
            if (":".equals(separator)) {
                return dexName.replace("!", ":");
            }
            return dexName;
        } else if (dexName.equals("classes.dex")) {
            return apkName;
        } else {
            // A name that already has a separator is treated as a full key. Swapping the separator
            // keeps keys consistent when one profile is rewritten in another version.
            if (dexName.contains("!") || dexName.contains(":")) {
                if ("!".equals(separator)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return dexName.replace("!", ":");
                }
                return dexName;
            } else if (dexName.endsWith(".apk")) {
                return dexName;
            } else {
                return StringBuilders.build(PrintUtils.newBuilderFrom(apkName), (Arrays.equals(version, RuntimeSupport.VERSION_LEGACY) || Arrays.equals(version, RuntimeSupport.VERSION_LEGACY_INLINE)) ? ":" : "!", dexName);
            }
        }
    }

    public static final IndexedMarker TYPE_TWO_FLAGS = new IndexedMarker(2);
    public static final IndexedMarker TYPE_FIVE_FLAGS = new IndexedMarker(5);
    public static final byte[] PROFILE_MAGIC = {112, 114, 111, 0};
    public static final byte[] PROFILE_METADATA_MAGIC = {112, 114, 109, 0};
    public static final NamedSymbol CONDITION_FALSE = new NamedSymbol("CONDITION_FALSE", 23);
    public static final DefaultInstance DEFAULT_INSTANCE = new DefaultInstance();

    /**
     * Returns the continuation wrapped for its dispatcher and caches the result in
     * interceptedCache, so later calls reuse the same wrapper. Only ContinuationBase instances are
     * wrapped or cached; any other continuation is returned unchanged. If the saved context has no
     * ContinuationInterceptor, the base itself is cached and returned. An interceptor that is not
     * a CoroutineDispatcher fails the cast.
     */
    public static final Continuation intercepted(Continuation continuation) {
        p0_2.k("<this>", continuation);
        ContinuationBase base;
        if (continuation instanceof ContinuationBase) {
            base = (ContinuationBase) continuation;
        } else {
            base = null;
        }
        if (base != null) {
            continuation = base.interceptedCache;
            if (continuation == null) {
                CoroutineContext savedContext = base.savedContext;
                p0_2.h(savedContext);
                ContinuationInterceptor interceptor = savedContext.get(ContinuationInterceptor.Key);
                if (interceptor != null) {
                    continuation = new kotlinx.coroutines.internal.b_2((CoroutineDispatcher) interceptor, base);
                } else {
                    continuation = base;
                }
                base.interceptedCache = continuation;
            }
        }
        return continuation;
    }

    /**
     * Gives a method's bit index in the per-dex method bitmap. Flag 2 bits take the first start
     * positions, and flag 4 bits follow them. With 10 methods, method 3 is bit 3 for flag 2 and
     * bit 13 for flag 4. Flag 1 has no bit, and any other flag throws.
     */
    public static int bitPosition(int flag, int column, int start) {
        if (flag == 1) {
            throw new IllegalStateException("HOT methods are not stored in the bitmap");
        } else if (flag == 2) {
            return column;
        } else {
            if (flag == 4) {
                return column + start;
            }
            throw new IllegalStateException(StringConcat.concat("Unexpected flag: ", flag));
        }
    }

    /**
     * Rewrites six-digit "color:#" values inside p or span tags that have no background-color,
     * passing each color through the viewer's H0 when a viewer exists. Everything else is copied
     * unchanged. copied counts how much of html has been moved into result.
     */
    public static String replaceHtmlColors(String html, FragmentHolder host) {
        StringBuilder result = new StringBuilder();
        Pattern tagPattern = Pattern.compile("<.*?>");
        Pattern colorPattern = Pattern.compile("color:#[0-9|a-f|A-F]{6}");
        Pattern backgroundPattern = Pattern.compile("background-color:#[0-9|a-f|A-F]{6}");
        Pattern paragraphPattern = Pattern.compile("<p.*?>");
        Pattern spanPattern = Pattern.compile("<span.*?>");
        Matcher tagMatcher = tagPattern.matcher(html);
        int copied = 0;
        while (tagMatcher.find()) {
            String tag = tagMatcher.group();
            // Each tag can hold several color matches. Their positions are relative to the tag, so
            // the tag's start is added to get an index into html.
            Matcher colorMatcher = colorPattern.matcher(tag);
            while (colorMatcher.find()) {
                int start = tagMatcher.start();
                String before = html.substring(copied, colorMatcher.start() + start);
                result.append(before);
                copied += before.length();
                // When a tag does not qualify, the text before the match is copied but copied is
                // not moved past the match. The match then goes out unchanged with the next copy.
                if (!backgroundPattern.matcher(tag).find() && (paragraphPattern.matcher(tag).find() || spanPattern.matcher(tag).find())) {
                    // Drops the 7-character "color:#" prefix and keeps the six hex digits.
                    String hex = colorMatcher.group().substring(7, 13);
                    String converted = "";
                    ColorPt colorPt = null;
                    int length = hex.length();
                    // Digits are parsed from the end of the string. For "FF8000", blue is "00",
                    // green "80" and red "FF", which gives 0, 128 and 255, each divided by 255
                    // before the ColorPt is built.
                    if (length == 6 || length == 8) {
                        double alpha = 0.0d;
                        if (length == 8) {
                            int alphaStart = length - 2;
                            alpha = Integer.parseInt(hex.substring(alphaStart, length), 16);
                            length = alphaStart;
                        }
                        int blueStart = length - 2;
                        double blue = Integer.parseInt(hex.substring(blueStart, length), 16);
                        int greenStart = blueStart - 2;
                        double green = Integer.parseInt(hex.substring(greenStart, blueStart), 16);
                        double red = Integer.parseInt(hex.substring(greenStart - 2, greenStart), 16);
                        try {
                            colorPt = hex.length() == 6 ? new ColorPt(red / 255.0d, green / 255.0d, blue / 255.0d) : new ColorPt(red / 255.0d, green / 255.0d, blue / 255.0d, alpha / 255.0d);
                        } catch (PDFNetException ignored) {
                        }
                    }
                    // If parsing or building the color threw, a default ColorPt is used instead.
                    if (colorPt == null) {
                        colorPt = new ColorPt();
                    }
                    // host must be a FragmentHolder. When its fragment has no viewer, the parsed
                    // color is written back without conversion.
                    PDFViewCtrl pdfViewCtrl = ((FragmentHolder) host).fragment.pdfViewCtrl;
                    if (pdfViewCtrl != null) {
                        colorPt = pdfViewCtrl.H0(colorPt);
                    }
                    StringBuilder replacement = new StringBuilder();
                    replacement.append("color:#");
                    try {
                        // Reads three values through m, scales them by 255, truncates to int and
                        // formats each as two uppercase hex digits. For example, 0.5 gives 127,
                        // which is "7F".
                        int redValue = (int) (colorPt.m(0) * 255.0d);
                        int greenValue = (int) (colorPt.m(1) * 255.0d);
                        int blueValue = (int) (colorPt.m(2) * 255.0d);
                        Object[] args = new Object[3];
                        args[0] = Integer.valueOf(redValue);
                        args[1] = Integer.valueOf(greenValue);
                        args[2] = Integer.valueOf(blueValue);
                        converted = String.format("%1$02X%2$02X%3$02X", args);
                    } catch (PDFNetException ignored) {
                    }
                    replacement.append(converted);
                    String replacementText = replacement.toString();
                    result.append(replacementText);
                    // copied moves forward by the length of the replacement. With six hex digits
                    // this is 13 characters, the same as the matched text.
                    copied += replacementText.length();
                }
            }
        }
        // Appends everything after the last place copied, including tags that were left unchanged.
        result.append(html.substring(copied));
        return result.toString();
    }

    /**
     * Serializes the dex entries in the layout picked by version; an unknown version writes
     * nothing and returns false. The sectioned version writes a section count, a table of type,
     * offset, stored length and uncompressed length (or 0), then the section bodies. The
     * compressed versions frame compressed metadata; the two legacy versions write headers, names
     * and ids uncompressed. The magic and version bytes are not written here.
     */
    public static boolean writeProfile(ByteArrayOutputStream out, byte[] version, DexProfileEntry[] dexFiles) throws IOException {
        byte[] sectionedVersion = RuntimeSupport.VERSION_SECTIONED;
        if (Arrays.equals(version, sectionedVersion)) {
            ArrayList sections = new ArrayList(3);
            ArrayList sectionContents = new ArrayList(3);
            // dex file section
            ProfileSection dexSection;
            try (ByteArrayOutputStream sectionOut = new ByteArrayOutputStream()) {
                AnnotUtils.writeUInt16(sectionOut, dexFiles.length);
                int expectedSize = 2;
                // Each dex adds three 4-byte values, a 2-byte name length and the UTF-8 key.
                // expectedSize tracks the same widths, so any write of the wrong size makes the
                // check below throw. One dex with an 8-byte key gives 2 + 4 + 4 + 4 + 2 + 8 = 24
                // bytes.
                for (int index = 0; index < dexFiles.length; index++) {
                    DexProfileEntry dexFile = dexFiles[index];
                    expectedSize += 4;
                    AnnotUtils.writeUInt(sectionOut, dexFile.checksum, 4);
                    AnnotUtils.writeUInt(sectionOut, dexFile.typeIdCount, 4);
                    AnnotUtils.writeUInt(sectionOut, dexFile.numMethodIds, 4);
                    String dexEntryName = toDexEntryName(dexFile.apkName, dexFile.dexName, sectionedVersion);
                    int nameLength = dexEntryName.getBytes(StandardCharsets.UTF_8).length;
                    AnnotUtils.writeUInt16(sectionOut, nameLength);
                    expectedSize = expectedSize + 4 + 4 + 2 + nameLength;
                    sectionOut.write(dexEntryName.getBytes(StandardCharsets.UTF_8));
                }
                byte[] contents = sectionOut.toByteArray();
                if (expectedSize != contents.length) {
                    throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + contents.length);
                }
                dexSection = new ProfileSection(1, contents, false);
            }
            sections.add(dexSection);
            // class section
            ProfileSection classSection;
            try (ByteArrayOutputStream sectionOut = new ByteArrayOutputStream()) {
                int expectedSize = 0;
                for (int index = 0; index < dexFiles.length; index++) {
                    DexProfileEntry dexFile = dexFiles[index];
                    expectedSize += 2;
                    AnnotUtils.writeUInt16(sectionOut, index);
                    AnnotUtils.writeUInt16(sectionOut, dexFile.classSetSize);
                    // Each dex adds its index, a class count and 2 bytes per class. writeDeltas
                    // writes one value per entry of classIds, so classSetSize must equal
                    // classIds.length or the size check throws.
                    expectedSize = expectedSize + 2 + dexFile.classSetSize * 2;
                    writeDeltas(sectionOut, dexFile);
                }
                byte[] contents = sectionOut.toByteArray();
                if (expectedSize != contents.length) {
                    throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + contents.length);
                }
                classSection = new ProfileSection(3, contents, true);
            }
            sections.add(classSection);
            // method section
            ProfileSection methodSection;
            try (ByteArrayOutputStream sectionOut = new ByteArrayOutputStream()) {
                int expectedSize = 0;
                for (int index = 0; index < dexFiles.length; index++) {
                    DexProfileEntry dexFile = dexFiles[index];
                    // combinedFlags ORs every method's flags for this dex, so methods flagged 1
                    // and 2 give 3.
                    Iterator iterator = dexFile.methodFlags.entrySet().iterator();
                    int combinedFlags = 0;
                    while (iterator.hasNext()) {
                        combinedFlags |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                    }
                    byte[] hotBits;
                    try (ByteArrayOutputStream bitsOut = new ByteArrayOutputStream()) {
                        writeHotBits(bitsOut, dexFile);
                        hotBits = bitsOut.toByteArray();
                    }
                    byte[] inlineCaches;
                    try (ByteArrayOutputStream cacheOut = new ByteArrayOutputStream()) {
                        writeInlineCacheDeltas(cacheOut, dexFile);
                        inlineCaches = cacheOut.toByteArray();
                    }
                    expectedSize += 2;
                    AnnotUtils.writeUInt16(sectionOut, index);
                    // entrySize covers the 2-byte flags, the bitmap and the inline-cache block.
                    // With 10 methods (a 3-byte bitmap) and two flag-1 methods (8 cache bytes),
                    // entrySize is 13 and the record is 2 + 4 + 13 = 19 bytes.
                    int entrySize = hotBits.length + 2 + inlineCaches.length;
                    AnnotUtils.writeUInt(sectionOut, entrySize, 4);
                    AnnotUtils.writeUInt16(sectionOut, combinedFlags);
                    sectionOut.write(hotBits);
                    sectionOut.write(inlineCaches);
                    expectedSize = expectedSize + 4 + entrySize;
                }
                byte[] contents = sectionOut.toByteArray();
                if (expectedSize != contents.length) {
                    throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + contents.length);
                }
                methodSection = new ProfileSection(4, contents, true);
            }
            sections.add(methodSection);
            // offset of the first section after magic, version, count and the section table
            long offset = (long) (8 + 4 + (sections.size() * 16));
            AnnotUtils.writeUInt(out, sections.size(), 4);
            // With three sections the first body starts at 8 + 4 + 48 = 60. Each later offset adds
            // the stored length of the section before it, compressed length when the section is
            // compressed.
            for (int index = 0; index < sections.size(); index++) {
                ProfileSection section = (ProfileSection) sections.get(index);
                AnnotUtils.writeUInt(out, CommonHelpers.toLongIndex(section.type), 4);
                AnnotUtils.writeUInt(out, offset, 4);
                int length;
                // A compressed section records its compressed length and its original length. An
                // uncompressed one records its length and 0 in place of the original length.
                if (section.compressed) {
                    long uncompressedLength = (long) section.contents.length;
                    byte[] compressed = AnnotUtils.compress(section.contents);
                    sectionContents.add(compressed);
                    AnnotUtils.writeUInt(out, (long) compressed.length, 4);
                    AnnotUtils.writeUInt(out, uncompressedLength, 4);
                    length = compressed.length;
                } else {
                    sectionContents.add(section.contents);
                    AnnotUtils.writeUInt(out, (long) section.contents.length, 4);
                    AnnotUtils.writeUInt(out, 0L, 4);
                    length = section.contents.length;
                }
                offset += (long) length;
            }
            // Bodies are written in table order, so each one starts exactly at the offset recorded
            // for it.
            for (int index = 0; index < sectionContents.size(); index++) {
                out.write((byte[]) sectionContents.get(index));
            }
            return true;
        } else if (Arrays.equals(version, RuntimeSupport.VERSION_COMPRESSED)) {
            // Both compressed versions use this same framing: a 1-byte dex count, the metadata
            // size, the compressed size and the compressed bytes. They differ only in how
            // buildMetadata orders the entries.
            byte[] metadata = buildMetadata(dexFiles, version);
            AnnotUtils.writeUInt(out, dexFiles.length, 1);
            AnnotUtils.writeUInt(out, metadata.length, 4);
            byte[] compressed = AnnotUtils.compress(metadata);
            AnnotUtils.writeUInt(out, compressed.length, 4);
            out.write(compressed);
            return true;
        } else if (Arrays.equals(version, RuntimeSupport.VERSION_LEGACY_INLINE)) {
            AnnotUtils.writeUInt(out, dexFiles.length, 1);
            for (DexProfileEntry dexFile : dexFiles) {
                int methodsSize = dexFile.methodFlags.size() * 4;
                String dexEntryName = toDexEntryName(dexFile.apkName, dexFile.dexName, version);
                AnnotUtils.writeUInt16(out, dexEntryName.getBytes(StandardCharsets.UTF_8).length);
                AnnotUtils.writeUInt16(out, dexFile.classIds.length);
                AnnotUtils.writeUInt(out, methodsSize, 4);
                AnnotUtils.writeUInt(out, dexFile.checksum, 4);
                out.write(dexEntryName.getBytes(StandardCharsets.UTF_8));
                for (Integer methodId : (Set<Integer>) dexFile.methodFlags.keySet()) {
                    AnnotUtils.writeUInt16(out, methodId.intValue());
                    AnnotUtils.writeUInt16(out, 0);
                }
                for (int classId : dexFile.classIds) {
                    AnnotUtils.writeUInt16(out, classId);
                }
            }
            return true;
        } else if (Arrays.equals(version, RuntimeSupport.VERSION_COMPRESSED_INTERLEAVED)) {
            byte[] metadata = buildMetadata(dexFiles, version);
            AnnotUtils.writeUInt(out, dexFiles.length, 1);
            AnnotUtils.writeUInt(out, metadata.length, 4);
            byte[] compressed = AnnotUtils.compress(metadata);
            AnnotUtils.writeUInt(out, compressed.length, 4);
            out.write(compressed);
            return true;
        } else if (!Arrays.equals(version, RuntimeSupport.VERSION_LEGACY)) {
            return false;
        } else {
            // The oldest layout counts dex files and methods (not method bytes) in 2-byte fields
            // and writes method ids with no cache count.
            AnnotUtils.writeUInt16(out, dexFiles.length);
            for (DexProfileEntry dexFile : dexFiles) {
                String dexEntryName = toDexEntryName(dexFile.apkName, dexFile.dexName, version);
                AnnotUtils.writeUInt16(out, dexEntryName.getBytes(StandardCharsets.UTF_8).length);
                TreeMap methodFlags = dexFile.methodFlags;
                AnnotUtils.writeUInt16(out, methodFlags.size());
                AnnotUtils.writeUInt16(out, dexFile.classIds.length);
                AnnotUtils.writeUInt(out, dexFile.checksum, 4);
                out.write(dexEntryName.getBytes(StandardCharsets.UTF_8));
                for (Integer methodId : (Set<Integer>) methodFlags.keySet()) {
                    AnnotUtils.writeUInt16(out, methodId.intValue());
                }
                for (int classId : dexFile.classIds) {
                    AnnotUtils.writeUInt16(out, classId);
                }
            }
            return true;
        }
    }

    /**
     * The bitmap has two bits per method id, rounded up to whole bytes: 10 methods need 20 bits,
     * so (20 + 7) / 8 = 3 bytes. Bit n sets mask 1 << (n % 8) in byte n / 8, the order
     * BitSet.valueOf uses when readProfileLines reads it back. Flag 4 for method 3 of 10 is bit
     * 13, which is mask 32 in byte 1.
     */
    public static void writeHotBits(ByteArrayOutputStream out, DexProfileEntry dexFile) throws IOException {
        byte[] bitmap = new byte[(((dexFile.numMethodIds * 2) + 8) - 1) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dexFile.methodFlags.entrySet()) {
            int methodId = (Integer) entry.getKey();
            int flags = (Integer) entry.getValue();
            int numMethodIds = dexFile.numMethodIds;
            // Flag 1 has no bit of its own; it is written by writeInlineCacheDeltas instead.
            if ((flags & 2) != 0) {
                int position = bitPosition(2, methodId, numMethodIds);
                int byteIndex = position / 8;
                bitmap[byteIndex] = (byte) ((1 << (position % 8)) | bitmap[byteIndex]);
            }
            if ((flags & 4) != 0) {
                int position = bitPosition(4, methodId, numMethodIds);
                int byteIndex = position / 8;
                bitmap[byteIndex] = (byte) ((1 << (position % 8)) | bitmap[byteIndex]);
            }
        }
        out.write(bitmap);
    }

    /**
     * Reads a metadata file, starting after its magic and version, into the given dex entries and
     * returns them. Version 1 starts with a 1-byte dex count and version 2 with a 2-byte count.
     * Both continue with the uncompressed size, the compressed size and the compressed body. After
     * the body only end of file or a zero byte is accepted.
     */
    public static DexProfileEntry[] readProfileMetadata(FileInputStream input, byte[] metadataVersion, byte[] profileVersion, DexProfileEntry[] dexFiles) throws IOException {
        byte[] metadataV1 = RuntimeSupport.METADATA_VERSION_1;
        if (Arrays.equals(metadataVersion, metadataV1)) {
            // Version 1 metadata cannot be paired with the sectioned profile version.
            if (Arrays.equals(RuntimeSupport.VERSION_SECTIONED, profileVersion)) {
                throw new IllegalStateException("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            }
            if (!Arrays.equals(metadataVersion, metadataV1)) {
                throw new IllegalStateException("Unsupported meta version");
            }
            int dexCount = (int) AnnotUtils.readUInt(input, 1);
            long uncompressedSize = AnnotUtils.readUInt(input, 4);
            byte[] contents = AnnotUtils.readCompressed(input, (int) AnnotUtils.readUInt(input, 4), (int) uncompressedSize);
            // read returns -1 at end of file, so only a non-zero byte after the body counts as
            // extra content.
            if (input.read() > 0) {
                throw new IllegalStateException("Content found after the end of file");
            }
            try (ByteArrayInputStream stream = new ByteArrayInputStream(contents)) {
                return readMetadataV1(stream, dexCount, dexFiles);
            }
        }
        if (!Arrays.equals(metadataVersion, RuntimeSupport.METADATA_VERSION_2)) {
            throw new IllegalStateException("Unsupported meta version");
        }
        int dexCount = AnnotUtils.readUInt16(input);
        long uncompressedSize = AnnotUtils.readUInt(input, 4);
        byte[] contents = AnnotUtils.readCompressed(input, (int) AnnotUtils.readUInt(input, 4), (int) uncompressedSize);
        if (input.read() > 0) {
            throw new IllegalStateException("Content found after the end of file");
        }
        try (ByteArrayInputStream stream = new ByteArrayInputStream(contents)) {
            return readMetadataV2(stream, profileVersion, dexCount, dexFiles);
        }
    }

    /**
     * An empty body gives an empty array rather than the passed entries. All headers come first
     * (name length, class count, name), followed by each dex's delta-coded class ids. The count
     * and the order of names must match dexFiles exactly, or IllegalStateException is thrown.
     * Results are stored into the passed entries.
     */
    public static DexProfileEntry[] readMetadataV1(ByteArrayInputStream input, int dexCount, DexProfileEntry[] dexFiles) throws IOException {
        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }
        if (dexCount == dexFiles.length) {
            String[] names = new String[dexCount];
            int[] classSetSizes = new int[dexCount];
            for (int index = 0; index < dexCount; index++) {
                int nameLength = AnnotUtils.readUInt16(input);
                classSetSizes[index] = AnnotUtils.readUInt16(input);
                names[index] = new String(AnnotUtils.readBytes(input, nameLength), StandardCharsets.UTF_8);
            }
            for (int index = 0; index < dexCount; index++) {
                DexProfileEntry dexFile = dexFiles[index];
                if (dexFile.dexName.equals(names[index])) {
                    dexFile.classSetSize = classSetSizes[index];
                    dexFile.classIds = readDeltas(input, dexFile.classSetSize);
                } else {
                    throw new IllegalStateException("Order of dexfiles in metadata did not match baseline");
                }
            }
            return dexFiles;
        }
        throw new IllegalStateException("Mismatched number of dex files found in metadata");
    }

    /**
     * Each record holds a 2-byte field that is skipped, the key, a 4-byte type id count, a class
     * count and the delta class ids. Entries are matched by dex name, not by position, so the
     * order may differ from dexFiles. An empty body gives an empty array.
     */
    public static DexProfileEntry[] readMetadataV2(ByteArrayInputStream input, byte[] profileVersion, int dexCount, DexProfileEntry[] dexFiles) throws IOException {
        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }
        if (dexCount == dexFiles.length) {
            for (int index = 0; index < dexCount; index++) {
                AnnotUtils.readUInt16(input);
                String profileKey = new String(AnnotUtils.readBytes(input, AnnotUtils.readUInt16(input)), StandardCharsets.UTF_8);
                long typeIdCount = AnnotUtils.readUInt(input, 4);
                int classSetSize = AnnotUtils.readUInt16(input);
                DexProfileEntry match = null;
                if (dexFiles.length > 0) {
                    // The dex name is the text after the first '!' (or ':' if there is no '!'), so
                    // "base.apk!classes2.dex" matches dexName "classes2.dex". A key with no
                    // separator, or one starting with a separator, is compared whole.
                    int separatorIndex = profileKey.indexOf("!");
                    if (separatorIndex < 0) {
                        separatorIndex = profileKey.indexOf(":");
                    }
                    String dexName = profileKey;
                    if (separatorIndex > 0) {
                        dexName = profileKey.substring(separatorIndex + 1);
                    }
                    for (int candidate = 0; candidate < dexFiles.length; candidate++) {
                        if (dexFiles[candidate].dexName.equals(dexName)) {
                            match = dexFiles[candidate];
                            break;
                        }
                    }
                }
                if (match != null) {
                    match.typeIdCount = typeIdCount;
                    // Class ids are always read so the stream stays aligned, but they are stored
                    // only when the profile is the legacy version.
                    int[] classIds = readDeltas(input, classSetSize);
                    if (Arrays.equals(profileVersion, RuntimeSupport.VERSION_LEGACY)) {
                        match.classSetSize = classSetSize;
                        match.classIds = classIds;
                    }
                } else {
                    // A key matching no entry stops the whole read, after earlier matches have
                    // already been updated.
                    throw new IllegalStateException("Missing profile key: ".concat(profileKey));
                }
            }
            return dexFiles;
        }
        throw new IllegalStateException("Mismatched number of dex files found in metadata");
    }

    /**
     * Accepts only the compressed version. After the 1-byte count and the two sizes, the body is
     * decompressed and parsed by readProfileLines, and any other version throws.
     */
    public static DexProfileEntry[] readProfile(FileInputStream input, byte[] version, String apkName) throws IOException {
        if (Arrays.equals(version, RuntimeSupport.VERSION_COMPRESSED)) {
            int dexCount = (int) AnnotUtils.readUInt(input, 1);
            long uncompressedSize = AnnotUtils.readUInt(input, 4);
            byte[] contents = AnnotUtils.readCompressed(input, (int) AnnotUtils.readUInt(input, 4), (int) uncompressedSize);
            if (input.read() > 0) {
                throw new IllegalStateException("Content found after the end of file");
            }
            try (ByteArrayInputStream stream = new ByteArrayInputStream(contents)) {
                return readProfileLines(stream, apkName, dexCount);
            }
        } else {
            throw new IllegalStateException("Unsupported version");
        }
    }

    /**
     * Reads every dex header first (name length, class count, hot region size, checksum, method id
     * count, name). Then it reads each dex's body in order: hot method region, delta class ids and
     * method bitmap. Every entry gets the same apkName, and an empty body gives an empty array.
     */
    public static DexProfileEntry[] readProfileLines(ByteArrayInputStream input, String apkName, int dexCount) throws IOException {
        if (input.available() == 0) {
            return new DexProfileEntry[0];
        }
        DexProfileEntry[] dexFiles = new DexProfileEntry[dexCount];
        for (int index = 0; index < dexCount; index++) {
            int nameLength = AnnotUtils.readUInt16(input);
            int classSetSize = AnnotUtils.readUInt16(input);
            long hotMethodRegionSize = AnnotUtils.readUInt(input, 4);
            long checksum = AnnotUtils.readUInt(input, 4);
            long numMethodIds = AnnotUtils.readUInt(input, 4);
            dexFiles[index] = new DexProfileEntry(apkName, new String(AnnotUtils.readBytes(input, nameLength), StandardCharsets.UTF_8), checksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds, new int[classSetSize], new TreeMap());
        }
        int index = 0;
        while (index < dexCount) {
            DexProfileEntry dexFile = dexFiles[index];
            // regionEnd is how many bytes should remain once this dex's hot region has been read,
            // measured with available(), which for a ByteArrayInputStream is the exact unread
            // count. With 100 bytes left and a 12-byte region, regionEnd is 88.
            int regionEnd = input.available() - dexFile.hotMethodRegionSize;
            int methodId = 0;
            while (input.available() > regionEnd) {
                // Method ids are delta-coded, so ids 5 and then 9 are stored as 5 and 4. Each id
                // read here is marked with flag 1.
                methodId += AnnotUtils.readUInt16(input);
                dexFile.methodFlags.put(methodId, 1);
                // inline cache entries are skipped
                int inlineCacheCount = AnnotUtils.readUInt16(input);
                while (inlineCacheCount > 0) {
                    AnnotUtils.readUInt16(input);
                    // A dex reference count of 6 or 7 has nothing after it. Any other count is
                    // followed by that many groups, each a 1-byte dex index, a 1-byte class count
                    // and that many 2-byte class ids, which are read and dropped.
                    int dexRefCount = (int) AnnotUtils.readUInt(input, 1);
                    if (dexRefCount != 6 && dexRefCount != 7) {
                        while (dexRefCount > 0) {
                            AnnotUtils.readUInt(input, 1);
                            int classCount = (int) AnnotUtils.readUInt(input, 1);
                            while (classCount > 0) {
                                AnnotUtils.readUInt16(input);
                                classCount--;
                            }
                            dexRefCount--;
                        }
                        inlineCacheCount--;
                    } else {
                        inlineCacheCount--;
                    }
                }
            }
            // Having fewer bytes left than regionEnd means the loop read past the declared region,
            // and the file is rejected.
            if (input.available() == regionEnd) {
                dexFile.classIds = readDeltas(input, dexFile.classSetSize);
                int numMethodIds = dexFile.numMethodIds;
                // Uses the same bitmap layout as writeHotBits. Bitmap flags are ORed into any flag
                // 1 already recorded, so a hot method that also has both bits ends with 1 | 2 | 4
                // = 7.
                BitSet bits = BitSet.valueOf(AnnotUtils.readBytes(input, (((numMethodIds * 2) + 8) - 1) / 8));
                for (int method = 0; method < numMethodIds; method++) {
                    int flags = 2;
                    if (!bits.get(bitPosition(2, method, numMethodIds))) {
                        flags = 0;
                    }
                    if (bits.get(bitPosition(4, method, numMethodIds))) {
                        flags |= 4;
                    }
                    if (flags != 0) {
                        Integer existing = (Integer) dexFile.methodFlags.get(method);
                        if (existing == null) {
                            existing = 0;
                        }
                        dexFile.methodFlags.put(method, flags | existing.intValue());
                    }
                }
                index++;
            } else {
                throw new IllegalStateException("Read too much data during profile line parse");
            }
        }
        return dexFiles;
    }

    /**
     * Writes name length, class count, hot region size, checksum and method id count, then the
     * key, which is the order readProfileLines reads. The fixed part is 2 + 2 + 4 + 4 + 4 = 16
     * bytes, the 16 used in buildMetadata's size.
     */
    public static void writeEntryHeader(ByteArrayOutputStream out, DexProfileEntry dexFile, String dexEntryName) throws IOException {
        AnnotUtils.writeUInt16(out, dexEntryName.getBytes(StandardCharsets.UTF_8).length);
        AnnotUtils.writeUInt16(out, dexFile.classSetSize);
        AnnotUtils.writeUInt(out, dexFile.hotMethodRegionSize, 4);
        AnnotUtils.writeUInt(out, dexFile.checksum, 4);
        AnnotUtils.writeUInt(out, dexFile.numMethodIds, 4);
        out.write(dexEntryName.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes only methods whose flags include bit 1, each as the gap from the previous written id
     * followed by a zero cache count. methodFlags is a TreeMap, so ids come in ascending order.
     * Flag-1 methods 5 and 9 give 5, 0, 4, 0, and methods without flag 1 do not affect the gaps.
     */
    public static void writeInlineCacheDeltas(ByteArrayOutputStream out, DexProfileEntry dexFile) throws IOException {
        int previous = 0;
        for (Map.Entry entry : (Set<Map.Entry>) dexFile.methodFlags.entrySet()) {
            int methodId = (Integer) entry.getKey();
            if ((((Integer) entry.getValue()).intValue() & 1) == 0) {
                continue;
            }
            AnnotUtils.writeUInt16(out, methodId - previous);
            AnnotUtils.writeUInt16(out, 0);
            previous = methodId;
        }
    }

    /**
     * Writes each class id as its gap from the previous one, so [3, 7, 8] gives 3, 4, 1. The ids
     * must be ascending for every gap to be non-negative.
     */
    public static void writeDeltas(ByteArrayOutputStream out, DexProfileEntry dexFile) throws IOException {
        int previous = 0;
        for (Integer classId : dexFile.classIds) {
            AnnotUtils.writeUInt16(out, classId.intValue() - previous);
            previous = classId.intValue();
        }
    }

    /**
     * Undoes writeDeltas by keeping a running sum, so 3, 4, 1 gives [3, 7, 8]. A count of 0 reads
     * nothing and returns an empty array.
     */
    public static int[] readDeltas(ByteArrayInputStream input, int count) throws IOException {
        int[] values = new int[count];
        int current = 0;
        for (int index = 0; index < count; index++) {
            current += AnnotUtils.readUInt16(input);
            values[index] = current;
        }
        return values;
    }

    /**
     * Expected size per dex is key bytes + 16 header bytes + 2 per class + hotMethodRegionSize +
     * bitmap bytes. A key of 8 bytes, 2 classes, a region of 8 and 10 methods give 8 + 16 + 4 + 8
     * + 3 = 39. The size check throws when hotMethodRegionSize is not 4 times the number of flag-1
     * methods, or when the class counts disagree.
     */
    public static byte[] buildMetadata(DexProfileEntry[] dexFiles, byte[] version) throws IOException {
        int expectedSize = 0;
        for (DexProfileEntry dexFile : dexFiles) {
            expectedSize += toDexEntryName(dexFile.apkName, dexFile.dexName, version).getBytes(StandardCharsets.UTF_8).length + 16 + (dexFile.classSetSize * 2) + dexFile.hotMethodRegionSize + (((((dexFile.numMethodIds * 2) + 8) - 1) / 8) * 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(expectedSize);
        // The interleaved version writes each dex's header directly before its body. The other
        // version writes all headers and then all bodies, the layout readProfileLines reads.
        if (Arrays.equals(version, RuntimeSupport.VERSION_COMPRESSED_INTERLEAVED)) {
            for (DexProfileEntry dexFile : dexFiles) {
                writeEntryHeader(out, dexFile, toDexEntryName(dexFile.apkName, dexFile.dexName, version));
                writeInlineCacheDeltas(out, dexFile);
                writeDeltas(out, dexFile);
                writeHotBits(out, dexFile);
            }
        } else {
            for (DexProfileEntry dexFile : dexFiles) {
                writeEntryHeader(out, dexFile, toDexEntryName(dexFile.apkName, dexFile.dexName, version));
            }
            for (DexProfileEntry dexFile : dexFiles) {
                writeInlineCacheDeltas(out, dexFile);
                writeDeltas(out, dexFile);
                writeHotBits(out, dexFile);
            }
        }
        if (out.size() == expectedSize) {
            return out.toByteArray();
        }
        throw new IllegalStateException("The bytes saved do not match expectation. actual=" + out.size() + " expected=" + expectedSize);
    }

    /**
     * Finds the nearest UndispatchedScope up the caller chain and stores the context and oldValue
     * in it for later restoring. Returns null when the continuation has no stack frames, when the
     * context lacks UndispatchedMarker, or when a DispatchedScope or the end of the chain comes
     * first. The starting frame is checked only for being a DispatchedScope.
     */
    public static final UndispatchedScope maybeCreateContinuation(Continuation continuation, CoroutineContext context, Object oldValue) {
        UndispatchedScope scope = null;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(UndispatchedMarker.KEY) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        while (!(frame instanceof DispatchedScope)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
                break;
            }
            if (frame instanceof UndispatchedScope) {
                scope = (UndispatchedScope) frame;
                break;
            }
        }
        if (scope != null) {
            scope.threadStateToRestore.set(new Pair(context, oldValue));
        }
        return scope;
    }

    /**
     * Runs block with addition merged into the caller's context and takes one of three paths. With
     * the very same context object, the block starts directly in a plain scope. With a new context
     * for which the interceptor check holds, the block starts undispatched. Otherwise it is
     * created and resumed through the new context's dispatcher, and the scope's getResult is
     * returned.
     */
    public static final Object withContextImpl(CoroutineContext addition, Function2 block, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CoroutineContext newContext;
        // Only addition is checked for copyable elements. If it has none, plain plus is used even
        // when the caller's context has some.
        if (!(Boolean) addition.fold(Boolean.FALSE, ContextFolds.HAS_COPYABLE)) {
            newContext = context.plus(addition);
        } else {
            newContext = mergeContexts(context, addition, false);
        }
        Job job = newContext.get(Job.Key);
        // A cancelled job in the merged context throws its cancellation exception before the block
        // starts.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        Object result;
        // An identity comparison: only the same context object takes this path.
        if (newContext == context) {
            n_2 scope = new n_2(continuation, newContext);
            result = UndispatchedStart.start(scope, scope, block);
        } else {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            if (p0_2.c(newContext.get(interceptorKey), context.get(interceptorKey))) {
                // Thread context elements are switched in before the block starts and restored in
                // finally, even if the block throws.
                UndispatchedScope undispatched = new UndispatchedScope(continuation, newContext);
                Object oldState = RuntimeSupport.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedStart.start(undispatched, undispatched, block);
                } finally {
                    RuntimeSupport.restoreThreadContext(newContext, oldState);
                }
            } else {
                DispatchedScope dispatched = new DispatchedScope(continuation, newContext);
                try {
                    ResumeHelpers.resumeCancellable(intercepted(createCoroutine(dispatched, dispatched, block)), Unit.INSTANCE, null);
                } catch (Throwable th) {
                    dispatched.resumeWith(p0_2.l(th));
                    throw th;
                }
                result = dispatched.getResult();
            }
        }
        return result;
    }

    /**
     * block must be a SuspendBlock, or the cast throws. Its create binds receiver and completion
     * into a new continuation.
     */
    public static final Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        p0_2.k("completion", completion);
        return ((SuspendBlock) block).create(receiver, completion);
    }

    /**
     * Makes sure table exists with the expected columns. It runs createSql when sqlite_master has
     * no row for the table, checks each comma-separated name in requiredColumns, runs the add
     * statement for each missing upgrade column, and warns about columns left over. A missing
     * required column, or any SQLiteException while checking, is logged and rethrown.
     */
    public static void removeOldTableSQLite(Logger logger, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] columnUpgrades) {
        LogChannel warnChannel = logger.warnChannel;
        boolean tableExists = false;
        Cursor cursor = null;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            warnChannel.logWithArgs(table, e, "Error querying for table");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet existingColumns = new HashSet();
            // LIMIT 0 returns no rows, but the cursor still reports the column names. 22 is the
            // length of "SELECT * FROM " plus " LIMIT 0".
            StringBuilder query = new StringBuilder(table.length() + 22);
            query.append("SELECT * FROM ");
            query.append(table);
            query.append(" LIMIT 0");
            Cursor columnCursor = database.rawQuery(query.toString(), null);
            try {
                Collections.addAll(existingColumns, columnCursor.getColumnNames());
            } finally {
                columnCursor.close();
            }
            // Found names are removed from the set, so what remains at the end are extra columns.
            // The split does not trim, so "a, b" looks for a column named " b".
            for (String column : requiredColumns.split(",")) {
                if (!existingColumns.remove(column)) {
                    StringBuilder message = new StringBuilder(table.length() + 35 + String.valueOf(column).length());
                    message.append("Table ");
                    message.append(table);
                    message.append(" is missing required column: ");
                    message.append(column);
                    throw new SQLiteException(message.toString());
                }
            }
            if (columnUpgrades != null) {
                // pairs of column name and the statement that adds it
                for (int index = 0; index < columnUpgrades.length; index += 2) {
                    // Upgrade columns are removed from the set too, so they are not reported as
                    // extra. The array must hold full pairs: a trailing name with no statement is
                    // read past the end when that column is missing.
                    if (!existingColumns.remove(columnUpgrades[index])) {
                        database.execSQL(columnUpgrades[index + 1]);
                    }
                }
            }
            if (!existingColumns.isEmpty()) {
                warnChannel.logWithArgs(table, TextUtils.join(", ", existingColumns), "Table has extra columns. table, columns");
            }
        } catch (SQLiteException e) {
            // This also covers a table that already existed, even though the message says it was
            // just created.
            logger.errorChannel.logWithArg("Failed to verify columns on table that was just created", table);
            throw e;
        }
    }

    /**
     * Removes read and write permission for everyone, then grants both back to the owner only.
     * Each step that fails is logged as a warning, and the remaining steps still run.
     */
    public static void restrictDatabasePermissions(Logger logger, SQLiteDatabase database) {
        File file = new File(database.getPath());
        boolean readable = file.setReadable(false, false);
        LogChannel warnChannel = logger.warnChannel;
        if (!readable) {
            warnChannel.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            warnChannel.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            warnChannel.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            warnChannel.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Throws ParcelReadException when a field's size is not the expected one. The message gives
     * both sizes, the actual one also in hex.
     */
    public static void validateSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hexString = Integer.toHexString(size);
            int capacity = String.valueOf(hexString).length() + 46;
            String message = PrintUtils.appendAllTo(new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(size),
                    " (0x", hexString, ")");
            throw new ParcelReadException(message, parcel);
        }
    }

    /**
     * The same check as validateSize, but the size comes from the header through readHeaderSize,
     * which reads one more int when the header's upper half is all ones.
     */
    public static void enforceSize(Parcel parcel, int header, int expected) {
        int size = readHeaderSize(parcel, header);
        if (size != expected) {
            String hexString = Integer.toHexString(size);
            int capacity = String.valueOf(hexString).length() + 46;
            String message = PrintUtils.appendAllTo(new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(size),
                    " (0x", hexString, ")");
            throw new ParcelReadException(message, parcel);
        }
    }

    /**
     * Moves past a field's payload. With an extended header the size int is read first, so the
     * skip starts after it.
     */
    public static void skipField(Parcel parcel, int position) {
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize(parcel, position));
    }

    /**
     * Follows the pattern of the typed readers below. A size of 0 means the field is absent and
     * returns null with nothing read. Otherwise the value is read, and the position is set to
     * start plus size, so bytes inside the field that were not read are skipped.
     */
    public static IBinder readStrongBinder(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    public static String readString(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    public static Parcelable readParcelable(Parcel parcel, int position, Parcelable.Creator creator) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator decides how much it reads. Resetting the position keeps later fields aligned
        // either way.
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static Bundle readBundle(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    public static byte[] readByteArray(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    public static String[] readStringArray(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    public static ArrayList readStringArrayList(Parcel parcel, int position) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    public static Object[] readTypedArray(Parcel parcel, int position, Parcelable.Creator creator) {
        int size = readHeaderSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] items = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return items;
    }

    /**
     * A boolean is stored as a 4-byte int, and any non-zero value is true.
     */
    public static boolean readBoolean(Parcel parcel, int position) {
        enforceSize(parcel, position, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int position) {
        enforceSize(parcel, position, 4);
        return parcel.readInt();
    }

    /**
     * A long field must declare 8 bytes, not the 4 used by int and boolean.
     */
    public static long readLong(Parcel parcel, int position) {
        enforceSize(parcel, position, 8);
        return parcel.readLong();
    }

    // the size sits in the upper 16 bits unless they are all set, then it follows as an int
    public static int readHeaderSize(Parcel parcel, int position) {
        // Header 0x00080003 gives size 8 with no extra read. Header 0xFFFF0003 reads the next int
        // from the parcel as the size.
        return (position & 0xFFFF0000) != 0xFFFF0000 ? (position >> 16) & 65535 : parcel.readInt();
    }

    /**
     * Reads the header int that opens an object and returns where the object ends (payload start
     * plus size). Callers pass that value to enforceEndPosition after reading the fields. The low
     * 16 bits must equal 20293, or ParcelReadException is thrown.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readHeaderSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if ((65535 & header) == 20293) {
            int end = size + dataPosition;
            // An end below the start (a negative size or int overflow) or past dataSize is
            // rejected.
            if (end < dataPosition || end > parcel.dataSize()) {
                throw new ParcelReadException(SizedStrings.join(54, "Size read is invalid start=", dataPosition, " end=", end), parcel);
            }
            return end;
        }
        String hexString = String.valueOf(Integer.toHexString(header));
        throw new ParcelReadException(hexString.length() != 0 ? "Expected object header. Got 0x".concat(hexString) : new String("Expected object header. Got 0x"), parcel);
    }

    /**
     * Throws when reading stopped anywhere other than the end from readObjectHeader, whether
     * before it or after it.
     */
    public static void enforceEndPosition(Parcel parcel, int position) {
        if (parcel.dataPosition() != position) {
            throw new ParcelReadException(PrintUtils.concatWithInt(37, "Overread allowed size end=", position), parcel);
        }
    }

    /**
     * Unwraps GeneratedComponentManager layers recursively until it finds a GeneratedComponent, then
     * casts that to cls. The cast throws if the component is not of that type.
     */
    public static Object getComponent(Object componentHolder, Class cls) {
        if (componentHolder instanceof GeneratedComponent) {
            return cls.cast(componentHolder);
        }
        if (componentHolder instanceof GeneratedComponentManager) {
            return getComponent(((GeneratedComponentManager) componentHolder).generatedComponent(), cls);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }

    /**
     * format must take arg as its only argument. The tag gets the prefix from prefixTag.
     */
    public static void logFormatted(Object arg, String tag, String format) {
        Log.d(prefixTag(tag), String.format(format, arg));
    }

    /**
     * Returns the layout line holding the selection start, or -1 when the view has no layout yet
     * or there is no selection.
     */
    public static int getCursorLine(EditText editText) {
        int selectionStart = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        if (layout == null) {
            return -1;
        }
        if (selectionStart != -1) {
            return layout.getLineForOffset(selectionStart);
        }
        return -1;
    }

    public static String prefixTag(String tag) {
        return "TransportRuntime.".concat(tag);
    }

    /**
     * A line of -1 returns -1, so this can take getCursorLine's result directly. Any other line
     * needs an existing layout.
     */
    public static int getLineEnd(EditText editText, int line) {
        Layout layout = editText.getLayout();
        if (-1 != line) {
            return layout.getLineEnd(line);
        }
        return -1;
    }

    public static int getPreviousLineStart(EditText editText, int line) {
        String text = editText.getText().toString();
        Layout layout = editText.getLayout();
        if (line <= 0) {
            return 0;
        }
        int lineStart = layout.getLineStart(line);
        if (lineStart <= 0) {
            return lineStart;
        }
        // Character 10 is a line feed; when it comes just before lineStart, this line already
        // starts a new text line.
        char charAt = text.charAt(lineStart - 1);
        // walk back over wrapped lines until the previous character is a line break
        while (charAt != 10 && line > 0) {
            line--;
            lineStart = layout.getLineStart(line);
            if (lineStart <= 1) {
                return lineStart;
            }
            charAt = text.charAt(lineStart - 1);
        }
        return lineStart;
    }

    /**
     * Stored 0 becomes 1 and stored 1 becomes 2; every other value throws.
     */
    public static int convertBackoffPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
    }

    public static NetworkType convertNetworkType(int value) {
        if (value == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (value == 1) {
            return NetworkType.CONNECTED;
        }
        if (value == 2) {
            return NetworkType.UNMETERED;
        }
        if (value == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (value == 4) {
            return NetworkType.METERED;
        }
        // Value 5 is accepted only on API level 30 or higher. On older devices it throws like an
        // unknown value.
        if (Build.VERSION.SDK_INT < 30 || value != 5) {
            throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
        }
        return NetworkType.TEMPORARILY_UNMETERED;
    }

    public static int convertOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to OutOfQuotaPolicy");
    }

    /**
     * The exact inverse of convertWorkStateToInt, so 0 to 5 map both ways without loss.
     */
    public static WorkInfo.State convertWorkState(int value) {
        if (value == 0) {
            return WorkInfo.State.ENQUEUED;
        }
        if (value == 1) {
            return WorkInfo.State.RUNNING;
        }
        if (value == 2) {
            return WorkInfo.State.SUCCEEDED;
        }
        if (value == 3) {
            return WorkInfo.State.FAILED;
        }
        if (value == 4) {
            return WorkInfo.State.BLOCKED;
        }
        if (value == 5) {
            return WorkInfo.State.CANCELLED;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to State");
    }

    public static int convertWorkStateToInt(WorkInfo.State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }

    /**
     * Straight-line distance; (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Returns an immutable one-element list, and element may be null.
     */
    public static final List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        p0_2.j("singletonList(element)", singletonList);
        return singletonList;
    }

    /**
     * null is ignored, and any IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, and returns the total copied. A
     * 2500-byte input may come in reads of 1024, 1024 and 452. When closeStreamsOnCompletion is
     * true, both streams are closed in finally, even if copying throws.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreamsOnCompletion) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0L;
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += (long) read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (closeStreamsOnCompletion) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Calls ThemeAttributes.prepare; any Exception from it is logged and not thrown.
     */
    public static void reportCrash(android.content.Context context, Throwable throwable) {
        try {
            ThemeAttributes.prepare(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    public static void logDebug(String message) {
        Log.d("CAKE", message);
    }

    public static void logInfo(String message) {
        AnnotUtils.logInfo(message);
    }

    /**
     * Runs task with disk reads and writes allowed by StrictMode, restoring the caller's policy
     * afterwards. A failure is logged and gives null.
     */
    public static Object runWithContext(android.content.Context context, Callable task) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
            return task.call();
        } catch (Throwable throwable) {
            AnnotUtils.logWarning("Unexpected exception.", throwable);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        p0_2.k("<this>", throwable);
        p0_2.k("exception", exception);
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * A size of 0 gives an empty array; a negative size throws.
     */
    public static final Object[] arrayOfNulls(int size) {
        if (size >= 0) {
            return new Object[size];
        }
        throw new IllegalArgumentException("capacity must be non-negative.".toString());
    }

    /**
     * Clears the range from fromIndex up to but not including toIndex. Nothing changes when
     * fromIndex is not below toIndex.
     */
    public static final void fillWithNull(int fromIndex, int toIndex, Object[] array) {
        p0_2.k("<this>", array);
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Checks that the value takes two arguments before it is used as a Function2. Arity comes from
     * FunctionBase when available, otherwise from Function0 or Function1, which are tested before
     * the default of 2. On a mismatch, a ClassCastException is passed with this class's name to f0
     * and then thrown; null passes.
     */
    public static void checkFunction2Cast(Function2 function2) {
        if (function2 == null) {
            return;
        }
        int arity;
        if (function2 instanceof FunctionBase) {
            arity = ((FunctionBase) function2).getArity();
        } else if (function2 instanceof Function0) {
            arity = 0;
        } else if (function2 instanceof Function1) {
            arity = 1;
        } else {
            arity = 2;
        }
        if (arity != 2) {
            ClassCastException classCastException = new ClassCastException(function2.getClass().getName().concat(" cannot be cast to kotlin.jvm.functions.Function2"));
            p0_2.f0(AppUtils.class.getName(), classCastException);
            throw classCastException;
        }
    }

    public static androidx.activity.result.c_2 createResultLauncher(androidx.fragment.app.w_2 fragment, b1_2 invoker) {
        return new androidx.activity.result.c_2(fragment.E(), invoker);
    }

    /**
     * Starts a DebugLoggingTask only when nl.a.n() is true, the developer settings flag is
     * non-zero, and cx.c is false when read under the cx.b lock. If the setting cannot be read,
     * the failure is logged and treated as developer mode off.
     */
    public static void updateAdDebugLogging(android.content.Context context) {
        Object lock = cx.b;
        boolean developerMode = false;
        if ((Boolean) nl.a.n()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerMode = true;
                }
            } catch (Exception e) {
                AnnotUtils.logWarning("Fail to determine debug setting.", e);
            }
        }
        if (!developerMode) {
            return;
        }
        boolean alreadyUpdated;
        synchronized (cx.b) {
            alreadyUpdated = cx.c;
        }
        if (!alreadyUpdated) {
            s11 update = new DebugLoggingTask(context).start();
            AnnotUtils.logInfo("Updating ad debug logging enablement.");
            ul1.p(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Returns the document's optional-content layers as a tree of LayerItem, built by
     * collectLayers from the configuration's order array. A null doc, or a document without
     * optional content, gives an empty list.
     */
    public static ArrayList getOcgLayers(PDFViewCtrl ctrl, PDFDoc doc) {
        if (doc == null) {
            return new ArrayList<>();
        }
        ArrayList layers = new ArrayList<>();
        if (PDFDoc.HasOC(doc.w)) {
            long configHandle = PDFDoc.GetOCGConfig(doc.w);
            Config config;
            if (configHandle == 0L) {
                config = null;
            } else {
                config = new Config(configHandle, doc);
            }
            Obj order = Obj.a(Config.GetOrder(config.a), config.b);
            if (order != null) {
                collectLayers(order, ctrl, config, layers, 0, null);
            }
        }
        return layers;
    }

    /**
     * Walks one order array. A non-empty nested array becomes the children of the most recently
     * added item, one level deeper, after first adding a label item when its first element passes
     * p(). Any other entry that is not p() becomes an item if its group is valid. Its visibility
     * comes from the viewer's context (false without a viewer) and its locked state from config.
     */
    public static void collectLayers(Obj order, PDFViewCtrl ctrl, Config config, ArrayList layers, int depth, LayerItem parent) {
        for (int index = 0; index < order.B(); index++) {
            Obj child = order.f(index);
            if (child.l() && child.B() > 0L) {
                // a nested array may start with a label naming the group
                if (child.f(0).p()) {
                    Group group = new Group(child.f(0));
                    layers.add(new LayerItem(group, child.f(0).e(), null, false, depth, parent));
                }
                // A nested array with no item before it in this list is dropped, because it has no
                // parent to attach to.
                if (layers.size() > 0) {
                    LayerItem last = (LayerItem) layers.get(layers.size() - 1);
                    collectLayers(child, ctrl, config, last.children, depth + 1, last);
                }
            } else if (!child.p()) {
                Group group = new Group(child);
                long groupHandle = group.a;
                // Entries whose group is not valid are skipped and add nothing.
                if (Group.IsValid(groupHandle)) {
                    LayerItem item = new LayerItem(group, Group.GetName(groupHandle),
                            ctrl != null ? Context.GetState(ctrl.getOCGContext().a, groupHandle) : false,
                            Group.IsLocked(groupHandle, config.a), depth, parent);
                    layers.add(item);
                }
            }
        }
    }

    /**
     * Reads an int count followed by that many pairs of a UTF string URI and a boolean. null input
     * gives an empty set. On IOException the stack trace is printed and the triggers read so far
     * are returned. LinkedHashSet keeps the triggers in the order they were read.
     */
    public static Set<Constraints.ContentUriTrigger> deserializeTriggers(byte[] bytes) {
        Set<Constraints.ContentUriTrigger> triggerSet = new LinkedHashSet<>();
        if (bytes == null) {
            return triggerSet;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectStream = null;
        try {
            objectStream = new ObjectInputStream(byteStream);
            for (int count = objectStream.readInt(); count > 0; count--) {
                Uri uri = Uri.parse(objectStream.readUTF());
                boolean triggerForDescendants = objectStream.readBoolean();
                triggerSet.add(new Constraints.ContentUriTrigger(uri, triggerForDescendants));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return triggerSet;
    }

    /**
     * A case-insensitive match compares upper-case forms first and then the lower-case forms of
     * those. This catches letters whose upper-case forms differ but whose lower-case forms agree.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    // deletes the files below a directory; the directory itself is kept
    public static boolean clearRecursively(File file) {
        // A path that does not exist is not a directory, so it reaches delete and still returns
        // true.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when a directory cannot be listed; that is the only way this
            // method returns false.
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (File child : files) {
                // success stays true only while every child returns true. The loop goes on after a
                // failure, so the other files are still cleared.
                if (clearRecursively(child) && success) {
                    success = true;
                } else {
                    success = false;
                }
            }
            return success;
        }
        file.delete();
        return true;
    }

    /**
     * Looks up a provider for type and returns its value, or null when getProvider returns null.
     */
    @Override
    public Object get(Class type) {
        ValueProvider provider = getProvider(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * Unlike get, there is no null check. setOfProvider's result is read directly and its value
     * cast to Set.
     */
    @Override
    public Set setOf(Class type) {
        return (Set) setOfProvider(type).get();
    }
}
