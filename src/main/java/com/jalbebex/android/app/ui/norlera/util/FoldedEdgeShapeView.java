package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.jalbebex.care.R;

/**
 * Draws a folded corner: the top-right 45 px square is split on its diagonal, white above and dark
 * grey below. Sizes are raw pixels, not dp.
 */
public class FoldedEdgeShapeView extends View {
    public Paint paint;
    public Context context;

    public FoldedEdgeShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
    }

    public FoldedEdgeShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used, so the shape stays pinned to the top-right corner whatever the
        // height.
        int width = getWidth();

        // Creating a triangular part
        Path triangle = new Path();
        triangle.moveTo(width - 45, 0);  // Move to starting point
        triangle.lineTo(width, 0);       // Line to the right edge of the view
        triangle.lineTo(width, 45);      // Line down
        triangle.lineTo(width - 45, 0);  // Line back to starting point
        triangle.close();

        // Painting the triangle part white
        paint.setColor(Color.WHITE);
        // One Paint is recoloured before each path, so every setColor must come before its
        // drawPath.
        canvas.drawPath(triangle, paint);

        // Creating the flipped part of the triangle
        Path flippedTriangle = new Path();
        flippedTriangle.moveTo(width - 45, 0);  // Move to the start of the flipped triangle
        flippedTriangle.lineTo(width, 45);      // Line to the right edge
        flippedTriangle.lineTo(width - 45, 45);      // Line left
        flippedTriangle.lineTo(width - 45, 0);  // Line back to starting point
        flippedTriangle.close();

        // Painting the flipped triangle dark grey
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.dark_grey, null)); // Set the flipped color
        canvas.drawPath(flippedTriangle, paint);
    }
}
