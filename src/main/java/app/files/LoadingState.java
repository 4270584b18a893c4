/*
 * Marker state for a scan in progress. Its only field is always null, so every hash is 0, toString
 * always gives Loading(nothing=null), and equality passes the two null fields to p0_2.c.
 */
package app.files;

import com.soldebex.pdf.utils.p0_2;

public final class LoadingState extends FilesState {
    public final Void nothing = null;

    public LoadingState() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof LoadingState) && p0_2.c(this.nothing, ((LoadingState) other).nothing));
    }

    @Override
    public int hashCode() {
        Void v = this.nothing;
        return v == null ? 0 : v.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(nothing=" + this.nothing + ")";
    }
}
