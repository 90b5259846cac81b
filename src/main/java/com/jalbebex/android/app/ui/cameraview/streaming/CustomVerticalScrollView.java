package com.jalbebex.android.app.ui.cameraview.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Vertical scroller of the streaming view (StreamingViewBinding.verticalScroll), inflated from its
 * layout.
 */
public class CustomVerticalScrollView extends ScrollView {

    public CustomVerticalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
