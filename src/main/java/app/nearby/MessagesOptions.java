package app.nearby;

/** Options of the nearby-messages API. */
public class MessagesOptions {
}
