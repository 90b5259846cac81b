package app.view;

/**
 * Marker interface parameterized by B.
 *
 * @param <B>
 */
public interface ScopedBuilder<B> {
}
