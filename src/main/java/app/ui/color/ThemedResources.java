/*
 * Immutable pairing of Resources with an optional Theme, compared by value so it can serve as a
 * hash-map key.
 */
package app.ui.color;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.util.ObjectsCompat;

public final class ThemedResources {

    @NonNull
    public final Resources resources;
    @Nullable
    public final Resources.Theme theme;

    public ThemedResources(@NonNull Resources resources, @Nullable Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    /**
     * Resources are compared with equals and the nullable theme with a null-tolerant check, so two
     * pairs with equal resources and both themes null are equal; hashCode combines the same two
     * fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ThemedResources.class != o.getClass()) {
            return false;
        }

        ThemedResources that = (ThemedResources) o;
        return resources.equals(that.resources) && ObjectsCompat.equals(theme, that.theme);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(resources, theme);
    }
}
