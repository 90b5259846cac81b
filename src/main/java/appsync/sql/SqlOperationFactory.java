/*
 * OperationFactory whose create() builds a SqlOperation from each request and passes each one the
 * AppSyncSqlHelper given at construction, so all operations from one factory share that helper.
 */
package appsync.sql;

import com.amazonaws.mobileconnectors.appsync.cache.normalized.sql.AppSyncSqlHelper;

import com.apollographql.apollo.api.Operation;
import operation.OperationFactory;
import operation.OperationRequest;

public final class SqlOperationFactory extends OperationFactory {

  public final AppSyncSqlHelper sqlHelper;

  public SqlOperationFactory(final AppSyncSqlHelper sqlHelper) {
    super();
    this.sqlHelper = sqlHelper;
  }

  @Override
  public Operation create(OperationRequest request) {
    return new SqlOperation(request, sqlHelper);
  }
}
