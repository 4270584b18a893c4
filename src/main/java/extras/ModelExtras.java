package extras;

/** The extras a view-model factory is given with a class (lifecycle's CreationExtras). */
public abstract class ModelExtras {
}
