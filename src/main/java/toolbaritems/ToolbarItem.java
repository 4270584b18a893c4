package toolbaritems;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

/** A button of the annotation toolbar: its menu item id, its kind of button and the group it shows in. */
public class ToolbarItem implements Parcelable {
    /** No button: what is selected when none is. */
    public static final ToolbarItem EMPTY = new ToolbarItem(0, ToolbarButtonType.CUSTOM_UNCHECKABLE, "");

    public final int id;
    public final ToolbarButtonType type;
    public final String group;

    public ToolbarItem(int id, ToolbarButtonType type, String group) {
        this.id = id;
        this.type = type;
        this.group = group;
    }

    public static final Creator<ToolbarItem> CREATOR = new Creator<ToolbarItem>() {
        @Override
        public ToolbarItem createFromParcel(Parcel in) {
            return new ToolbarItem(in.readInt(), ToolbarButtonType.valueOf(in.readString()), in.readString());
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
        out.writeString(type.name());
        out.writeString(group);
    }
}
