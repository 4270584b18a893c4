package pagelabel;

/** What hosts the page-label form (the page-label dialog). */
public interface PageLabelHost {
}
