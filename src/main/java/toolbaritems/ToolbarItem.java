package toolbaritems;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

/**
 * A button of a toolbar: its id (the menu item id; a stored button's buttonId), its kind of button,
 * the toolbar it shows in (group, a stored button's toolbarId), its place (order) and its kind
 * (type; 0 to 2 are tool buttons).
 */
public class ToolbarItem implements Parcelable {
    /** No button: what is selected when none is. */
    public static final ToolbarItem EMPTY = new ToolbarItem(0, ToolbarButtonType.CUSTOM_UNCHECKABLE, "");

    public final int id;
    public final ToolbarButtonType buttonType;
    public final String group;
    public int order;
    public int type;

    public ToolbarItem(int id, ToolbarButtonType buttonType, String group) {
        this.id = id;
        this.buttonType = buttonType;
        this.group = group;
    }

    /** A stored button (a ToolbarItemEntity row) with its title and icon (those of its type). */
    public ToolbarItem(int buttonId, int title, int icon, int order, ToolbarButtonType buttonType, String toolbarId, boolean checkable) {
        this(buttonId, buttonType, toolbarId);
        this.order = order;
    }

    public static final Creator<ToolbarItem> CREATOR = new Creator<ToolbarItem>() {
        @Override
        public ToolbarItem createFromParcel(Parcel in) {
            ToolbarItem item = new ToolbarItem(in.readInt(), ToolbarButtonType.valueOf(in.readString()), in.readString());
            item.order = in.readInt();
            item.type = in.readInt();
            return item;
        }

        @Override
        public ToolbarItem[] newArray(int size) {
            return new ToolbarItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(buttonType.name());
        out.writeString(group);
        out.writeInt(order);
        out.writeInt(type);
    }
}
