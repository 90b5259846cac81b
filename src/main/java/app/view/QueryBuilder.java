package app.view;

/**
 * @brief Builder that combines the chained builder operations with result retrieval.
 */
public interface QueryBuilder extends QueryBuilderBase<Object, QueryBuilder, Object, Object >, FileStore {

}
