/*
 * Concrete application component; its type is what lets the cast in ComponentBase's
 * retainedComponentBuilder succeed.
 */
package app.files;

public final class SingletonComponentImpl extends ComponentBase {
    public final SingletonComponentImpl self = this;
}
