/*
 * Clickable span that reports the item at a fixed list position with isAllDevices false, and keeps
 * the default link color and underline.
 */
package app.device;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import app.model.DeviceItem;

public class SelectableLinkSpan extends ClickableSpan {
    public final LinkClickListener listener;
    public final List<DeviceItem> items;
    public final int position;

    public SelectableLinkSpan(LinkClickListener listener, List<DeviceItem> items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The position must still be valid in the list at click time, or get throws.
        listener.onItemClick(items.get(position), false);
    }
}
