package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the add-shortcut card: the clickable container with the arrow and the text image.
 * No variables.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView imageText;

    public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView arrowImage, ImageView imageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.arrowImage = arrowImage;
        this.imageText = imageText;
    }
}
