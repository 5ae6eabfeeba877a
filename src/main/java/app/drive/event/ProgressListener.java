package app.drive.event;

/**
 * Marker listener interface for transfer progress events.
 */
public interface ProgressListener extends DriveEventListener {
}
