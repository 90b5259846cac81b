/*
 * Exposes five string attributes describing a scalar field.
 */
package app.graphql;

public interface ScalarFields {
    String fieldName();

    String fieldAlias();

    String fieldType();

    String fieldDescription();

    String fieldFormat();
}
