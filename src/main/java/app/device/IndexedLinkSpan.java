/*
 * Clickable text span that reports the device at a fixed list position to a LinkClickListener with
 * isAllDevices true.
 */
package app.device;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import app.model.DeviceItem;

public class IndexedLinkSpan extends ClickableSpan {
    public final LinkClickListener listener;
    public final List<DeviceItem> items;
    public final int position;

    public IndexedLinkSpan(LinkClickListener listener, List<DeviceItem> items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The list is read at click time, so the position must still be in range then, or get
        // throws IndexOutOfBoundsException.
        listener.onItemClick(items.get(position), true);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Left empty to suppress the default link color and underline
    }
}
