/*
 * Empty marker interface; it declares no methods.
 */
package app.gesture;

public interface TapMarker {
}
