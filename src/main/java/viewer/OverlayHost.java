package viewer;

/** What hosts a find overlay. */
public interface OverlayHost {
}
