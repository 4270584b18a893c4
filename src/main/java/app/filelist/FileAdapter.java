/*
 * Adapts one list to rows of a single kind, chosen once by the viewType field: favourites, plain
 * files or recent files. Creating a holder inflates that kind's layout and wraps it in the
 * matching holder class. Binding casts the holder and the list element to that kind and shows a
 * file name. The count is the list size. Every holder reads the shared listener field when it is
 * tapped, so this adapter is where a click consumer is attached.
 */
package app.filelist;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;

import com.google.android.gms.internal.measurement.u_2;
import com.dradano.allfilesreader.persistent.FavouriteEntity;
import com.dradano.allfilesreader.persistent.RecentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileAdapter extends v0_2
{
    // 0: favorites, 1: files, anything else: recent files
    public final int viewType;

    /**
     * Element types must match the kind: FavouriteEntity for 0, File for 1, RecentFile otherwise. A
     * mismatch throws ClassCastException on bind.
     */
    public final List items;

    /**
     * The caller's list is stored by reference, so binding and counting see any later changes the
     * caller makes to it.
     */
    public FileAdapter(List list, int viewType)
    {
        this.items = list;
        this.viewType = viewType;
    }

    /**
     * Fixes the kind to 1, which meets the ArrayList cast that binding and counting use for that
     * kind.
     */
    public FileAdapter(ArrayList list)
    {
        this.viewType = 1;
        this.items = list;
    }

    /**
     * The layout and holder come from the field this.viewType and the viewType argument is not
     * consulted, so every row of one adapter has the same kind.
     */
    @Override
    public RecyclerView.ViewHolder s(RecyclerView parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.viewType)
        {
            case 0:
                View favoriteView = inflater.inflate(com.ppt.viewer.pptx.reader.slides.presentation.free.R.layout.item_fav, parent, false);
                return new FavoriteViewHolder(this, favoriteView);
            case 1:
                View fileView = inflater.inflate(com.ppt.viewer.pptx.reader.slides.presentation.free.R.layout.item_file, parent, false);
                return new FileViewHolder(this, fileView);
            default:
                View recentFileView = inflater.inflate(com.ppt.viewer.pptx.reader.slides.presentation.free.R.layout.item_recent_file, parent, false);
                return new RecentFileViewHolder(this, recentFileView);
        }
    }

    /**
     * Each kind casts both the holder and the element outside the try, so a null element is
     * skipped but a wrong type throws. The try covers only the field reads and setText, so a
     * favourite whose recentFile is null has its NullPointerException printed and its row text
     * left as it was.
     */
    @Override
    public void p(RecyclerView.ViewHolder holder, int position)
    {
        switch (viewType)
        {
            case 0:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                FavouriteEntity item = (FavouriteEntity) items.get(position);
                if (item != null)
                {
                    try
                    {
                        favoriteViewHolder.fileNameView.setText(item.recentFile.name);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                // Kind 1 requires items to be an ArrayList; a list of another class passed to the
                // two-argument constructor with kind 1 fails this cast.
                File document = (File) ((ArrayList) items).get(position);
                if (document != null)
                {
                    try
                    {
                        fileViewHolder.fileNameView.setText(document.getName());
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                RecentFileViewHolder recentFileViewHolder = (RecentFileViewHolder) holder;
                RecentFile recentFile = (RecentFile) items.get(position);
                if (recentFile != null)
                {
                    try
                    {
                        recentFileViewHolder.fileNameView.setText(recentFile.name);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Every branch returns the list size; for kind 1 the list is first cast to ArrayList, with the
     * same requirement as binding.
     */
    @Override
    public int g()
    {
        switch (viewType)
        {
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Each holder reads this at the moment of a tap; while it is null, taps are dropped.
     */
    public u_2 listener;
}
