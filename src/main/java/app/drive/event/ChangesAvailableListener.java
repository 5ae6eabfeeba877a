package app.drive.event;

/**
 * Interface that should be implemented to receive {@link ChangesAvailableEvent}
 * notifications.
 */
public interface ChangesAvailableListener extends DriveEventListener {

    /**
     * Receives ChangesAvailableEvent, whose getType returns 4.
     */
    void onChangesAvailableEvent(ChangesAvailableEvent changesAvailableEvent);
}
