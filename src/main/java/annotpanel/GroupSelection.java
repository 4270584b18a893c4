package annotpanel;

import com.soldebex.pdf.Annot;

/**
 * The annotation group the panel shows: its primary annotation and its name.
 */
public final class GroupSelection {
    public Annot group;
    public String groupName;

    public boolean hasGroup() {
        return group != null;
    }

    public Annot getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }
}
