/*
 * Keeps toolbar layouts in step with their database rows, and also answers several unrelated
 * interface callbacks. prepareToolbar picks a mode and calls syncToolbarItems, which looks up the
 * toolbar row by tag. When the row exists, the stored item rows are merged into a copy of the
 * config. When it does not exist, the toolbar and its items are inserted and the given config is
 * returned. removeDuplicateButtons filters an item list on its own, isValidUtf8 is a standalone
 * byte-range check, and the remaining overrides answer each call without shared state.
 */
package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.xl1;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;
import com.soldebex.pdf.widget.toolbar.data.ToolbarDatabase;

import toolbar.DefaultToolbars;
import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

import app.util.CommonHelpers;
import h4.c1_2;
import h4.e1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import k1.b0_2;

public final class ToolbarManager implements versioning.VersionComparator, z5.a_2, ba.d_2, com.google.android.gms.internal.ads.j_2, z8_2, z80, w40, c1_2 {
    public static final ToolbarManager INSTANCE = new ToolbarManager();
    public static final ToolbarManager DEFAULT = new ToolbarManager();
    public static final ToolbarManager SHARED = new ToolbarManager();
    public static final ToolbarManager COMMON = new ToolbarManager();
    public static final ToolbarManager STANDARD = new ToolbarManager();
    public static final ToolbarManager GLOBAL = new ToolbarManager();

    public ToolbarManager() {}

    public ToolbarManager(int i) {}

    public ToolbarManager(CommonHelpers helpers) {}

    /**
     * Checks bytes[index, limit) as UTF-8 and returns true only when every sequence is complete
     * and well-formed; an empty range gives true. A malformed sequence ends with state -1 and a
     * cut-off one with a nonzero packed state, and both return false because valid stays false.
     * limit is not checked against the array length.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run
        for (; index < limit && bytes[index] >= 0; index++) {}
        boolean valid = false;
        int state;
        done: {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    advance: {
                        if (state < 0) {
                            malformed: {
                                // Signed values -62 to -33 are the two-byte leads 0xC2 to 0xDF.
                                // The overlong leads -64 and -63, and stray continuation bytes,
                                // fail this range test and fall through to state -1.
                                if (state < -32) {
                                    if (next >= limit) {
                                        break done;
                                    }
                                    if (state >= -62) {
                                        index = next + 1;
                                        // Continuation bytes 0x80 to 0xBF are the signed values
                                        // -128 to -65, which is why each continuation test is <=
                                        // -65.
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                } else {
                                    // Leads -32 to -17 start three-byte sequences. This branch
                                    // runs only when both following bytes lie before limit.
                                    if (state < -16) {
                                        if (next < limit - 1) {
                                            int third = next + 1;
                                            byte second = bytes[next];
                                            // Lead 0xE0 needs a second byte of at least 0xA0,
                                            // which rules out overlong forms. Lead 0xED needs one
                                            // below 0xA0, which rules out surrogates.
                                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                                index = third + 1;
                                                if (bytes[third] <= -65) {
                                                    continue;
                                                }
                                            }
                                            break malformed;
                                        }
                                    } else if (next < limit - 2) {
                                        int third = next + 1;
                                        int second = bytes[next];
                                        if (second <= -65) {
                                            // Adding 112 maps the second byte onto -16..47. The
                                            // lead's low four bits are shifted to the top and
                                            // added, and shifting the sum right by 30 gives 0 only
                                            // for valid pairs: lead 0xF0 needs a second byte of at
                                            // least 0x90, lead 0xF4 needs one below 0x90, and
                                            // leads 0xF5 and above always fail.
                                            second += 112;
                                            if (second + (state << 28) >> 30 == 0) {
                                                int fourth = third + 1;
                                                if (bytes[third] <= -65) {
                                                    next = fourth + 1;
                                                    if (bytes[fourth] <= -65) {
                                                        // break advance leaves next one past the fourth
                                                        // byte, and the loop resumes from there.
                                                        break advance;
                                                    }
                                                }
                                            }
                                        }
                                        break malformed;
                                    }
                                    // The sequence runs past the end of the input
                                    ToolbarManager ignored = m6_2.a_3;
                                    // Reached when the lead is valid but limit cuts the sequence
                                    // off. remaining is 0 or 1 for three-byte leads and 0 to 2 for
                                    // four-byte leads, so the assertion branch is never taken.
                                    state = bytes[next - 1];
                                    int remaining = limit - next;
                                    if (remaining != 0) {
                                        int shifted;
                                        if (remaining != 1) {
                                            if (remaining != 2) {
                                                throw new AssertionError();
                                            }
                                            byte second = bytes[next];
                                            byte third = bytes[next + 1];
                                            // The packed state keeps the nonzero lead in its low
                                            // byte, so a cut-off tail always returns false.
                                            // Example: {0x41, 0xE2, 0x82} with limit 3 skips 0x41;
                                            // next is 2, which is not below limit-1, so remaining
                                            // is 1 and the method returns false.
                                            if (state <= -12 && second <= -65 && third <= -65) {
                                                state ^= second << 8;
                                                shifted = third << 16;
                                                state = shifted ^ state;
                                                break done;
                                            }
                                        } else {
                                            byte second = bytes[next];
                                            if (state <= -12 && second <= -65) {
                                                shifted = second << 8;
                                                state = shifted ^ state;
                                                break done;
                                            }
                                        }
                                    } else if (state <= -12) {
                                        break done;
                                    }
                                }
                            }
                            // Malformed bytes, and cut-off tails whose lead or continuation test
                            // fails, end here with state -1.
                            state = -1;
                            break done;
                        }
                    }
                    index = next;
                }
            }
            // State 0, and so true, is reached only when the loop consumes the whole range.
            state = 0;
        }
        return state == 0 ? true : valid;
    }

    /**
     * The remote version is fetched first, with true; a nonzero value gives 1 and the local
     * version is never read. Otherwise a nonzero local version gives -1. Example: remote 0 and
     * local 4 give comparison -1.
     */
    @Override
    public versioning.CompareResult compareVersions(Context context, String str, versioning.VersionSource versionSource) {
        versioning.CompareResult result = new versioning.CompareResult();
        if ((result.remoteVersion = versionSource.getRemoteVersion(context, str, true)) != 0) {
            result.comparison = 1;
        } else if ((result.localVersion = versionSource.getLocalVersion(context, str)) != 0) {
            result.comparison = -1;
        }
        return result;
    }

    /**
     * The Bundle is ignored. The debug line is written only when the FirebaseCrashlytics tag is
     * loggable at level 3, which is Log.DEBUG.
     */
    @Override
    public void c(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Looks up the toolbar row whose id equals toolbarConfig.tag. If the row exists, the stored
     * item rows are read and then either appended to a copy of the config (useStoredItems) or used
     * to reset the order of each copied item. If it does not exist, the toolbar and all its
     * current items are written to the database.
     */
    public static ToolbarConfig syncToolbarItems(Context context, ToolbarConfig toolbarConfig, boolean useStoredItems) {
        ToolbarDatabase database = ToolbarDatabase.p(context);
        String tag = toolbarConfig.tag;
        String title = toolbarConfig.o(context);
        j9.b_2 toolbarDao = database.q();
        b0_2 toolbarQuery = b0_2.A(1, "SELECT * FROM ToolbarEntity WHERE id = ?");
        // A null tag goes to s(1) instead of j(1, tag), so the parameter is bound in both cases.
        if (tag == null) {
            toolbarQuery.s(1);
        } else {
            toolbarQuery.j(1, tag);
        }
        ((k1.x_2) toolbarDao.a_3).b();
        k1.x_2 toolbarDb = (k1.x_2) toolbarDao.a_3;
        Cursor cursor = b4.a_2.i0(toolbarDb, toolbarQuery, false);
        j9.c_2 toolbarEntity;
        try {
            int idIndex = b4.a_2.J(cursor, "id");
            int titleIndex = b4.a_2.J(cursor, "title");
            // Only the first row is read, and null columns stay null in the j9.c_2.
            if (cursor.moveToFirst()) {
                toolbarEntity = new j9.c_2(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
            } else {
                toolbarEntity = null;
            }
        } finally {
            // Running in finally, the cursor close and the B() call on the query happen even when
            // reading a column throws.
            cursor.close();
            toolbarQuery.B();
        }
        if (toolbarEntity != null) {
            j9.d_2 itemDao = database.r();
            // The rows come back sorted by the order column. The HashSet built from them folds
            // together entities that j9.e_2 treats as equal, and it iterates in hash order rather
            // than in that sort order.
            b0_2 itemQuery = b0_2.A(1, "SELECT * FROM ToolbarItemEntity WHERE toolbarId=? ORDER BY `order` ASC");
            if (tag == null) {
                itemQuery.s(1);
            } else {
                itemQuery.j(1, tag);
            }
            k1.x_2 itemDb = itemDao.a;
            itemDb.b();
            Cursor itemCursor = b4.a_2.i0(itemDb, itemQuery, false);
            ArrayList<j9.e_2> storedItems;
            try {
                int idIndex = b4.a_2.J(itemCursor, "id");
                int buttonIdIndex = b4.a_2.J(itemCursor, "buttonId");
                int toolbarIdIndex = b4.a_2.J(itemCursor, "toolbarId");
                int orderIndex = b4.a_2.J(itemCursor, "order");
                int buttonTypeIndex = b4.a_2.J(itemCursor, "buttonType");
                // The list is sized to the row count. Each entity's a is set from the id column
                // after it is constructed.
                storedItems = new ArrayList<>(itemCursor.getCount());
                while (itemCursor.moveToNext()) {
                    int buttonId = itemCursor.getInt(buttonIdIndex);
                    String toolbarId = itemCursor.isNull(toolbarIdIndex) ? null : itemCursor.getString(toolbarIdIndex);
                    j9.e_2 itemEntity = new j9.e_2(buttonId, itemCursor.getInt(orderIndex), itemCursor.getInt(buttonTypeIndex), toolbarId);
                    itemEntity.a = itemCursor.getInt(idIndex);
                    storedItems.add(itemEntity);
                }
            } finally {
                itemCursor.close();
                itemQuery.B();
            }
            HashSet<j9.e_2> itemSet = new HashSet<>(storedItems);
            // In appending mode the copy keeps its existing items. One ToolbarItem is added for
            // each stored entity whose e gives a non-null ToolbarButtonType through valueOf; a row
            // with a null result is skipped.
            if (useStoredItems) {
                ToolbarConfig copy = toolbarConfig.copy();
                for (j9.e_2 itemEntity : itemSet) {
                    ToolbarButtonType buttonType = ToolbarButtonType.valueOf(itemEntity.e);
                    if (buttonType != null) {
                        List items = copy.A;
                        items.add(new ToolbarItem(itemEntity.b, buttonType.title, buttonType.icon, itemEntity.d, buttonType, itemEntity.c, buttonType.isCheckable));
                    }
                }
                return copy;
            }
            ToolbarConfig copy = toolbarConfig.copy();
            // If two entities share the same b, the later one replaces the earlier one in the map.
            HashMap<Integer, j9.e_2> itemsByButtonId = new HashMap<>();
            for (j9.e_2 itemEntity : itemSet) {
                itemsByButtonId.put(itemEntity.b, itemEntity);
            }
            for (ToolbarItem toolbarItem : copy.A) {
                // Each matched key is removed after use, so a second copied item with the same id
                // keeps its own order. Example: a stored entity with b 5 and d 2, plus a copied
                // item with id 5 and order 0, leave that item with order 2. Items with no stored
                // row are left unchanged.
                if (itemsByButtonId.containsKey(toolbarItem.id)) {
                    int buttonId = toolbarItem.id;
                    toolbarItem.order = itemsByButtonId.get(buttonId).d;
                    itemsByButtonId.remove(Integer.valueOf(buttonId));
                }
            }
            return copy;
        }
        // With no stored toolbar, its row is written with the tag and the title from o(context).
        // Every item then becomes a j9.e_2 carrying the same tag.
        database.q().f(new j9.c_2(tag, title));
        List items = toolbarConfig.getItems();
        ArrayList<j9.e_2> itemEntities = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ToolbarItem toolbarItem = (ToolbarItem) items.get(i);
            itemEntities.add(new j9.e_2(toolbarItem.id, toolbarItem.order, toolbarItem.buttonType.getValue(), tag));
        }
        j9.e_2[] itemArray = new j9.e_2[items.size()];
        itemEntities.toArray(itemArray);
        j9.d_2 itemDao = database.r();
        k1.x_2 itemDb = itemDao.a;
        // The x call on itemDao.b runs between c() and n(). k() sits in finally, so it runs even
        // when the insert throws.
        itemDb.b();
        itemDb.c();
        try {
            itemDao.b.x(itemArray);
            itemDb.n();
        } finally {
            itemDb.k();
        }
        // This path returns the caller's own config, not a copy.
        return toolbarConfig;
    }

    /**
     * Scores by name. An OMX.google or c2.android prefix gives 1. For any other name, when
     * e6_2.a_3 is below 26, OMX.MTK.AUDIO.DECODER.RAW scores -1 and every other name scores 0;
     * when e6_2.a_3 is 26 or above, every other name scores 0.
     */
    @Override
    public int g_4(Object obj) {
        xl1 codecInfo = (xl1) obj;
        Pattern ignored = com.google.android.gms.internal.ads.k_2.a_3;
        String name = codecInfo.a_3;
        boolean startsWith = name.startsWith("OMX.google");
        int score = 1;
        if (!startsWith && !name.startsWith("c2.android")) {
            if (e6_2.a_3 < 26) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                score = -1;
            } else {
                score = 0;
            }
        }
        return score;
    }

    /**
     * Casts to l60 and calls q(); an argument of any other type throws ClassCastException.
     */
    @Override
    public void g(Object obj) {
        ((l60) obj).q();
    }

    /**
     * Stored items are appended only for the favourite toolbar. Other toolbars
     * just take the stored order. tag must be non-null here.
     */
    public static ToolbarConfig prepareToolbar(Context context, ToolbarConfig toolbarConfig) {
        // equals is called on tag, so a null tag throws NullPointerException before
        // syncToolbarItems runs.
        return syncToolbarItems(context, toolbarConfig, toolbarConfig.tag.equals(DefaultToolbars.FAVORITE.tag));
    }

    /**
     * Returns a new two-element array on every call.
     */
    @Override
    public y8_2[] zza() {
        int ignored = xy.S;
        return new y8_2[]{new w9_2(), new h9_2()};
    }

    /**
     * Runs z6_2.x.zza() before unboxing the Long read from b7_2.l.
     */
    @Override
    public Object zza_2() {
        List ignored = e1_2.a;
        z6_2.x.zza();
        return ((Long) b7_2.l.b()).longValue();
    }

    /**
     * Accepts every object, null included, without looking at it.
     */
    @Override
    public boolean test(Object obj) {
        return true;
    }

    @Override
    public qj zza_4() {
        return null;
    }

    /**
     * Works on a copy, so the caller's list is unchanged. It first drops every CUSTOM_CHECKABLE,
     * CUSTOM_UNCHECKABLE and EDIT_TOOLBAR item, then keeps only the first item of each remaining
     * button type, in the original order.
     */
    public static ArrayList removeDuplicateButtons(List list) {
        ArrayList<ToolbarItem> items = new ArrayList<>(list);
        Iterator<ToolbarItem> iterator = items.listIterator();
        while (iterator.hasNext()) {
            ToolbarButtonType buttonType = iterator.next().buttonType;
            if (buttonType != ToolbarButtonType.CUSTOM_CHECKABLE && buttonType != ToolbarButtonType.CUSTOM_UNCHECKABLE
                    && buttonType != ToolbarButtonType.EDIT_TOOLBAR) {
                continue;
            }
            iterator.remove();
        }
        ArrayList<ToolbarItem> uniqueItems = new ArrayList<>();
        // Example: button types X, EDIT_TOOLBAR, X, Y give the first X followed by Y. A null
        // button type is kept once, like any other value.
        HashSet<ToolbarButtonType> seenTypes = new HashSet<>();
        for (ToolbarItem toolbarItem : items) {
            if (!seenTypes.contains(toolbarItem.buttonType)) {
                uniqueItems.add(toolbarItem);
                seenTypes.add(toolbarItem.buttonType);
            }
        }
        return uniqueItems;
    }
}
