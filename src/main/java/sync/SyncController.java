package sync;

/** Starts a sync of the source's current item: the id, position and enabled flag of the last start. */
public class SyncController {
    public Source source;
    public String id;
    public int position;
    public boolean enabled;

    public static void start(SyncController controller, String id, int position, boolean enabled) {
        controller.id = id;
        controller.position = position;
        controller.enabled = enabled;
    }

    public interface Source {
        Item getCurrent();
    }

    public interface Item {
        String getId();
    }
}
