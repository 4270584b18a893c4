package app.savedstate2;

/** What hosts a document tab: whether it is still active (a document may be opened in it). */
public class DocumentHost {
    public boolean isActive = true;
}
