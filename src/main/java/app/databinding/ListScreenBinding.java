/*
 * Holds the views of a list screen (a constraint-layout root, a title text, a RecyclerView and an
 * empty-state text) as final non-null fields set once in the constructor, and declares abstract
 * setters for a title, a subtitle and a MultiDeviceAdapter bound as listItem.
 */
package app.databinding;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyView;
    /**
     * The root argument is the typed ConstraintLayout kept in its own field, alongside _root, the
     * View handed to ViewDataBinding with the other two base arguments.
     */
    public ListScreenBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);
    public abstract void setSubtitle(@androidx.annotation.Nullable java.lang.String subtitle);
    public abstract void setListItem(@androidx.annotation.Nullable app.navigation2.MultiDeviceAdapter listItem);
    @androidx.databinding.Bindable
    public java.lang.String title;
    @androidx.databinding.Bindable
    public java.lang.String subtitle;
    @androidx.databinding.Bindable
    public app.navigation2.MultiDeviceAdapter listItem;
}
