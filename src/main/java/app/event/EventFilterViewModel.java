package app.event;

/**
 * The buttons of the event filter form: apply the chosen filters, or close the form.
 */
public interface EventFilterViewModel {
    void onApply();

    void onClose();
}
