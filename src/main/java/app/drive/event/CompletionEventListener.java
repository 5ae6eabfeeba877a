package app.drive.event;

/**
 * Callback interface that should be implemented to receive {@link
 * CompletionEvent} notifications.
 */
public interface CompletionEventListener extends DriveEventListener {

    /**
     * This method is called in response to receiving a {@link CompletionEvent}.
     *
     * @param event the event with information about the resource.
     */
    void onCompletionEvent(CompletionEvent event);
}
