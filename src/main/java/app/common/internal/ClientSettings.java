package app.common.internal;

/** The settings a client framework passes to each client it builds. */
public class ClientSettings {
}
