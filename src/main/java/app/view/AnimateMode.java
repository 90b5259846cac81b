package app.view;

/**
 * @brief Animation mode: never, always, or only once.
 */
public enum AnimateMode {
    NO_ANIMATE,
    ANIMATE,
    ANIMATE_ONCE;
}
