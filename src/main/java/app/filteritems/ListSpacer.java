package app.filteritems;

/** A row of empty space at the top of the annotation filter's list. */
public final class ListSpacer {
}
