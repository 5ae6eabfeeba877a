package app.nearby.messages;

/** The setting payload of a nearby message update. */
public class UpdateSetting {
}
