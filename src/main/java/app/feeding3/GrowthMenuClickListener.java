/*
 * Handles taps on a feeding timeline row's menu. Action 0 shows the adapter's shared popup under
 * the tapped view and wires its edit and delete entries to new listeners with actions 7 and 8.
 * Other codes forward the item to the adapter's PhotoActionHandler with 0 or 2, or open the
 * adapter's delete dialog; 8 and any unlisted code reach that dialog.
 */
package app.feeding3;

import android.view.View;
import android.widget.TextView;

import com.jalbebex.care.R;

import app.feeding.FeedingItem;

public final class GrowthMenuClickListener implements View.OnClickListener {
	public final FeedingTimelineAdapter owner;
	public final FeedingItem item;
	public final int action;

	public GrowthMenuClickListener(FeedingTimelineAdapter that, FeedingItem data, int type) {
		this.action = type;
		switch(this.action){
			default:
				this.owner = that;
				this.item = data;
		}
	}

	@Override
	public final void onClick(View view){
		switch(this.action){
			case 0:
				{
					FeedingTimelineAdapter adapter = this.owner;
					// The offsets shift the popup 150 px left and 50 px up from its default spot
					// below the anchor.
					adapter.popupWindow.showAsDropDown(view, -150, -50);
					View contentView = adapter.popupWindow.getContentView();
					((TextView)contentView.findViewById(R.id.growth_edit)).setOnClickListener(
							new GrowthMenuClickListener(adapter, this.item, 7));
					((TextView)contentView.findViewById(R.id.growth_delete)).setOnClickListener(
							new GrowthMenuClickListener(adapter, this.item, 8));
					return;
				}
			case 1:
				((PhotoActionHandler)this.owner.itemListener).handleAction(0, this.item);
				return;
			case 2:
				this.owner.showDeleteDialog(this.item);
				return;
			case 3:
				((PhotoActionHandler)this.owner.itemListener).handleAction(2, this.item);
				return;
			case 4:
				((PhotoActionHandler)this.owner.itemListener).handleAction(2, this.item);
				return;
			case 5:
				((PhotoActionHandler)this.owner.itemListener).handleAction(2, this.item);
				return;
			case 6:
				((PhotoActionHandler)this.owner.itemListener).handleAction(2, this.item);
				return;
			case 7:
				((PhotoActionHandler)this.owner.itemListener).handleAction(0, this.item);
				// Only the edit path dismisses the popup here.
				this.owner.popupWindow.dismiss();
				return;
			default:
				this.owner.showDeleteDialog(this.item);
				return;
		}
	}
}
