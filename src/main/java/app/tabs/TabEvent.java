package app.tabs;

/** An event of the document tabs: kind (3 closes every tab) and the tab it is about, if any. */
public class TabEvent {
    public final int kind;
    public final Object tab;

    public TabEvent(int kind, Object tab) {
        this.kind = kind;
        this.tab = tab;
    }
}
