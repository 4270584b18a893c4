/*
 * Declares an empty final class with no members and no behavior.
 */
package app.util3;

public final class EmptyMarker {}
