// Stand-in for the class that the data-binding compiler generates in each app (androidx.databinding, not
// shipped in databinding-runtime): DataBindingUtil creates it to find the binding of an inflated layout.
// It merges the app's own mapper, which in turn brings the mappers it depends on (collectDependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalbebex.android.app.DataBinderMapperImpl());
    }
}
