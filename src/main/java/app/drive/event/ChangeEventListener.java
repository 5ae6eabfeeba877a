package app.drive.event;

/**
 * Interface that should be implemented to receive {@link ChangeEvent}
 * notifications.
 */
public interface ChangeEventListener extends DriveEventListener {

    /**
     * This method is called in response to receiving a {@link ChangeEvent}.
     *
     * @param event the event with information about the resource.
     */
    void onChangeEvent(ChangeEvent event);
}
