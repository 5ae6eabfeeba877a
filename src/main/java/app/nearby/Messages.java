package app.nearby;

/** The nearby-messages API. */
public interface Messages {
}
