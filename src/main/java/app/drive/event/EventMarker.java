package app.drive.event;

/**
 * Empty marker interface.
 */
public interface EventMarker {
}
