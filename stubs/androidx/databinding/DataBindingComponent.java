// Stand-in for the interface that the data-binding compiler generates in each app (androidx.databinding,
// not shipped in databinding-runtime): it would hold a getter for each binding-adapter class with instance
// methods. This app's bindings call none, so it has no members; bindings take it and hand it on.
package androidx.databinding;

public interface DataBindingComponent {
}
