/*
 * Click handler for one bump detail row that either removes the row or opens its image, depending
 * on whether the adapter is in selection mode. It keeps the row position, data and view holder it
 * was created with and reports through the adapter's listener.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

final public class BumpDetailClickListener implements View.OnClickListener {
    public final BumpDetailAdapter adapter;
    public final int position;
    public final BumpDetailAdapter.BumpDetailViewHolder holder;
    public final BumpDetailData bumpData;

    public BumpDetailClickListener(BumpDetailAdapter adapter, int position, BumpDetailData bumpData, BumpDetailAdapter.BumpDetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.bumpData = bumpData;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // selectionMode is read at click time. In edit mode a tap deletes the row; otherwise it opens
        // the image.
        if (this.adapter.selectionMode) {
            this.adapter.listener.onBumpDeleted(this.position);
        } else {
            // The row's right icon view is passed along with the data so the listener has the
            // image view to work with.
            this.adapter.listener.onBumpImageClicked(this.bumpData, this.holder.binding.rightIcon);
        }
    }
}
