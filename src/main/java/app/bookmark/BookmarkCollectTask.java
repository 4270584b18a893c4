/*
 * Collects, on a background thread, one DestinationEntry per bookmark whose action passes the e()
 * and d() == 0 checks and whose destination passes Destination.IsValid, filling left and top from
 * the destination object according to its fit type. collectDestinations loops from a bookmark
 * through c() and recurses through b() whenever e() holds, appending to the shared destinations
 * list as it goes. If the task is not cancelled, onPostExecute swaps that list into the owner's
 * adapter entries under a lock and refreshes the adapter, so owner must be set before the task
 * finishes.
 */
package app.bookmark;

import android.os.AsyncTask;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Action;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.Destination;
import com.soldebex.sdf.DictIterator;
import com.soldebex.sdf.Obj;

import java.util.ArrayList;

/**
 * Walks a bookmark tree and collects the target position of every valid go-to destination.
 */
public final class BookmarkCollectTask extends AsyncTask<Void, Void, Void> {
    /**
     * Start point of the first collectDestinations call; the loop moves on from it through c(), so
     * more than this one bookmark can be visited.
     */
    public final Bookmark root;
    /**
     * Read only in onPostExecute; if it is still null then, the collected entries are dropped.
     */
    public BookmarkOwner owner;

    /**
     * Filled only during doInBackground and read in onPostExecute afterwards, in visiting order.
     */
    public final ArrayList<DestinationEntry> destinations = new ArrayList<>();

    public BookmarkCollectTask(Bookmark root) {
        this.root = root;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        try {
            collectDestinations(root);
        } catch (PDFNetException e) {
            // A PDFNetException that escapes the walk discards every entry gathered so far, so the
            // adapter receives an empty list rather than a partial one.
            destinations.clear();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // AsyncTask calls onPostExecute on the main thread only when the task was not cancelled,
        // so a cancelled walk leaves the adapter untouched.
        if (owner != null) {
            // Clear and addAll run under one lock on the entries list, so other code synchronizing
            // on it never sees the list half replaced; refresh runs after the lock is released.
            synchronized (owner.adapter.entries) {
                owner.adapter.entries.clear();
                owner.adapter.entries.addAll(destinations);
            }
            owner.adapter.refresh();
        }
    }

    /**
     * Visits bookmark and each one reached by repeated c() calls while f() is true. Recursion
     * depth grows with the nesting of b() links, so deeply nested input uses a deeper call stack.
     */
    public final void collectDestinations(Bookmark bookmark) throws PDFNetException {
        while (bookmark.f()) {
            // Checked once per visited bookmark; the break ends only the current level, and each
            // enclosing level stops at its own next check.
            if (isCancelled()) {
                break;
            }
            Action action = bookmark.a();
            // Bookmarks failing this test add no entry, but the e()/b() descent below still runs
            // for them.
            if (action.e()
                    && action.d() == 0) {
                Destination dest = action.b();
                long destPtr = dest.a;
                // The entry is created only after IsValid passes, so an invalid destination adds
                // nothing to the list.
                if (Destination.IsValid(destPtr)) {
                    DestinationEntry entry = new DestinationEntry(bookmark,
                            dest.b().d());
                    try {
                        // Coordinates are read only when l() or m() is true, and l() takes
                        // precedence because m() is tested only in the else branches.
                        Obj desObj = Obj.a(destPtr, dest.b);
                        if (desObj.l() || desObj.m()) {
                            int fitType = Destination.GetFitType(destPtr);
                            // Each fit type needs a fixed B() value before reading: 5 for type 0
                            // (f(2) to left, f(3) to top), 3 for types 2 and 6 (f(2) to top), 3
                            // for types 3 and 7 (f(2) to left), 6 for type 4. Any other fit type
                            // or B() value leaves left and top as constructed.
                            switch (fitType) {
                                case 0:
                                    if (desObj.l()) {
                                        if (desObj.B() == 5) {
                                            // Each value is copied only when o() is true for it,
                                            // so left can be set while top keeps its constructed
                                            // value, or the reverse.
                                            if (desObj.f(2).o()) {
                                                entry.left = desObj.f(2).j();
                                            }
                                            if (desObj.f(3).o()) {
                                                entry.top = desObj.f(3).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        // In the m() branch every item is tested with the same
                                        // rules and later matches overwrite earlier ones; for
                                        // example items whose f(2) values are 10 then 20 give left
                                        // 20. A matching item with o() false keeps an earlier
                                        // item's value.
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 5) {
                                                    if (item.f(2).o()) {
                                                        entry.left = item.f(2).j();
                                                    }
                                                    if (item.f(3).o()) {
                                                        entry.top = item.f(3).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                                    break;
                                case 2:
                                    if (desObj.l()) {
                                        if (desObj.B() == 3) {
                                            if (desObj.f(2).o()) {
                                                entry.top = desObj.f(2).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 3) {
                                                    if (item.f(2).o()) {
                                                        entry.top = item.f(2).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                                    break;
                                case 3:
                                    if (desObj.l()) {
                                        if (desObj.B() == 3) {
                                            if (desObj.f(2).o()) {
                                                entry.left = desObj.f(2).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 3) {
                                                    if (item.f(2).o()) {
                                                        entry.left = item.f(2).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                                    break;
                                case 6:
                                    if (desObj.l()) {
                                        if (desObj.B() == 3) {
                                            if (desObj.f(2).o()) {
                                                entry.top = desObj.f(2).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 3) {
                                                    if (item.f(2).o()) {
                                                        entry.top = item.f(2).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                                    break;
                                case 7:
                                    if (desObj.l()) {
                                        if (desObj.B() == 3) {
                                            if (desObj.f(2).o()) {
                                                entry.left = desObj.f(2).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 3) {
                                                    if (item.f(2).o()) {
                                                        entry.left = item.f(2).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                                    break;
                                case 4:
                                    // Only the first and last coordinates are kept; the middle ones are read but unused.
                                    if (desObj.l()) {
                                        if (desObj.B() == 6) {
                                            if (desObj.f(2).o()) {
                                                entry.left = desObj.f(2).j();
                                            }
                                            if (desObj.f(3).o()) {
                                                desObj.f(3).j();
                                            }
                                            if (desObj.f(4).o()) {
                                                desObj.f(4).j();
                                            }
                                            if (desObj.f(5).o()) {
                                                entry.top = desObj.f(5).j();
                                            }
                                        }
                                    } else if (desObj.m()) {
                                        DictIterator itr = desObj.g();
                                        while (itr.a()) {
                                            Obj item = itr.B();
                                            if (item.l()) {
                                                if (item.B() == 6) {
                                                    if (item.f(2).o()) {
                                                        entry.left = item.f(2).j();
                                                    }
                                                    if (item.f(3).o()) {
                                                        item.f(3).j();
                                                    }
                                                    if (item.f(4).o()) {
                                                        item.f(4).j();
                                                    }
                                                    if (item.f(5).o()) {
                                                        entry.top = item.f(5).j();
                                                    }
                                                }
                                            }
                                            itr.A();
                                        }
                                    }
                            }
                        }
                    } catch (PDFNetException e) {
                        // A coordinate read failure marks both values -1 but still adds the entry,
                        // unlike a failure outside this block, which clears the whole list in
                        // doInBackground.
                        entry.left = entry.top = -1;
                    }
                    destinations.add(entry);
                }
            }
            // The descent comes after this bookmark's entry is added and before moving on via c(),
            // so entries appear as this bookmark, everything reached through b(), then the
            // bookmark from c().
            if (bookmark.e()) {
                collectDestinations(bookmark.b());
            }
            bookmark = bookmark.c();
        }
    }
}
