/*
 * Declares ValueWriter, which writes one value together with a memberless Context.
 */
package app.graphql;

public interface FieldWriter {

    public interface Context {
    }

    public interface ValueWriter {
        void write(Object value, Context context);
    }
}
