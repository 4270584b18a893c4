/*
 * Value-style state holding the found list as an Object, with equality through p0_2.c. The hash
 * comes from the list, so it changes if that list is later changed.
 */
package app.files;

import com.soldebex.pdf.utils.p0_2;

import java.util.ArrayList;

public final class SuccessState extends FilesState {
    public final Object data;

    public SuccessState(ArrayList data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SuccessState) && p0_2.c(this.data, ((SuccessState) other).data));
    }

    @Override
    public int hashCode() {
        Object obj = this.data;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public String toString() {
        // The list's own toString is used, giving text such as Success(data=[/sdcard/a.ppt]).
        return "Success(data=" + this.data + ")";
    }
}
