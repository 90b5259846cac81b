/*
 * Callback that the FAQ adapters hand to their rows, so a tapped item reaches the screen.
 */
package app.faq;

public interface OnItemClickListener {
    public void onItemClicked(Object item);
}
