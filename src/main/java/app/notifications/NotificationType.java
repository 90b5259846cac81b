package app.notifications;

/**
 * Provided by AppModule2 and injected into the messaging service, which requires only that it is
 * present; it carries no state.
 */
public class NotificationType {
}
