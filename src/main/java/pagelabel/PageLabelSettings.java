package pagelabel;

/**
 * A page-label range: the pages fromPage..toPage of pageCount (or all of them, or the selected
 * ones), labelled prefix + a number from startNumber in style (1 decimal, 2 upper and 3 lower
 * roman, 4 upper and 5 lower letters, 6 the prefix alone).
 */
public class PageLabelSettings {
    public int fromPage;
    public int toPage;
    public int pageCount;
    public int startNumber = 1;
    public int style = 1;
    public String prefix = "";
    public boolean allPages;
    public boolean selectedPages;

    public PageLabelSettings(int fromPage, int toPage, int pageCount) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.pageCount = pageCount;
    }

    public PageLabelSettings(int fromPage, int toPage, int pageCount, String prefix) {
        this(fromPage, toPage, pageCount);
        this.prefix = prefix;
    }
}
