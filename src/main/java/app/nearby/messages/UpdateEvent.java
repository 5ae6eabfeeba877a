package app.nearby.messages;

/** The event payload of a nearby message update. */
public class UpdateEvent {
}
