package app.drive.event;

/**
 * Marker interface for all drive event listeners.
 */
public interface DriveEventListener {
}
