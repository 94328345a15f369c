/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package app.clean.listener;

public interface CallbackMarker {
}
