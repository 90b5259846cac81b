package app.view;

import app.listener.ProgressListener;

/**
 * @brief Self-typed builder interface; each call returns the builder for chaining.
 */
public interface QueryBuilderBase<F, R extends QueryBuilderBase, M, U> {

    R reset();

    R withValue(final int value);

    R withNamedValue(final String name, final int value);

    R withFilter(final ProgressListener filter);


}
