/*
 * Single callback that ToolsListAdapter hands to each row's binding.
 */
package prenatal.tracker;

public interface OnImageClickListener {
    void accept(Object object);
}
