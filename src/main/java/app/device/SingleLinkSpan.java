/*
 * Clickable span tied to one DeviceItem, reported to the listener with isAllDevices true on every
 * click.
 */
package app.device;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.model.DeviceItem;

public class SingleLinkSpan extends ClickableSpan {
    public final LinkClickListener listener;
    public final DeviceItem item;

    public SingleLinkSpan(LinkClickListener listener, DeviceItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onItemClick(item, true);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Left empty to suppress the default link color and underline
    }
}
