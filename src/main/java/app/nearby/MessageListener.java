/*
 * Receives nearby message updates through four argument-less calls, one per kind.
 */
package app.nearby;

/** Told of the nearby message updates, one call per kind of update. */
public interface MessageListener {
    void onFound();

    void onLost();

    void onEvent();

    void onSetting();
}
