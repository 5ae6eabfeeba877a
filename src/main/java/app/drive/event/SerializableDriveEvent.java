package app.drive.event;

/**
 * A marker interface for serializable {@link DriveEvent}s.
 */
public interface SerializableDriveEvent extends DriveEvent {
}
