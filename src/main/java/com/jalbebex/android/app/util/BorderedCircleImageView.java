package com.jalbebex.android.app.util;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round profile image with a coloured border (bound through bindBorder: setBorderColor, setBorderWidth).
 * The circle crop and border drawing are the served CircleImageView's.
 */
public class BorderedCircleImageView extends CircleImageView {

    public BorderedCircleImageView(Context context) {
        super(context);
    }

    public BorderedCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderedCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
