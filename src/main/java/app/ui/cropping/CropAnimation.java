/*
 * Animates a crop screen from a start state to an end state over 300 ms. Each frame linearly
 * interpolates the crop window rectangle, eight overlay bound values and the nine image-matrix
 * values, then pushes them into the CropOverlayView and the ImageView. The start and end fields
 * are only read here, so whatever sets them must do so before the animation runs. The class
 * registers itself as its own listener so it can detach the animation from the image view when it
 * ends.
 */
package app.ui.cropping;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;


import com.jalbebex.android.app.ui.Cropper.CropOverlayView;

public final class CropAnimation extends Animation implements Animation.AnimationListener {
    public final CropOverlayView cropOverlay;
    public final ImageView imageView;
    /**
     * Nine values, the count android.graphics.Matrix.setValues requires.
     */
    public final float[] endMatrixValues = new float[9];
    /**
     * Eight overlay bound values, interpolated one element at a time.
     */
    public final float[] endPoints = new float[8];
    public final RectF endRect = new RectF();
    /**
     * Scratch state rewritten on every frame; it carries no value from one animation to the next.
     */
    public final RectF currentRect = new RectF();
    public final float[] currentMatrixValues = new float[9];
    public final float[] currentPoints = new float[8];
    public final float[] startMatrixValues = new float[9];
    public final float[] startPoints = new float[8];
    public final RectF startRect = new RectF();

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        this.imageView = imageView;
        this.cropOverlay = cropOverlayView;
        // Ease-in-out timing; fill-after keeps the last frame's transformation once the animation
        // ends.
        setDuration(300L);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Moves the crop window, the overlay bounds and the image matrix from their start toward their end values
        RectF currentRect = this.currentRect;
        RectF startRect = this.startRect;
        float left = startRect.left;
        // Linear interpolation: with a start left of 10, an end left of 50 and an interpolated
        // time of 0.5, left becomes 10 + 40 × 0.5 = 30.
        currentRect.left = (this.endRect.left - left) * interpolatedTime + left;
        float top = startRect.top;
        currentRect.top = (this.endRect.top - top) * interpolatedTime + top;
        float right = startRect.right;
        currentRect.right = (this.endRect.right - right) * interpolatedTime + right;
        float bottom = startRect.bottom;
        currentRect.bottom = (this.endRect.bottom - bottom) * interpolatedTime + bottom;
        this.cropOverlay.setCropWindowRect(currentRect);
        int matrixIndex = 0;
        int pointIndex = 0;
        float[] currentPoints;
        while (true) {
            currentPoints = this.currentPoints;
            if (pointIndex >= currentPoints.length) {
                break;
            }
            float[] startPoints = this.startPoints;
            float startPoint = startPoints[pointIndex];
            currentPoints[pointIndex] = (this.endPoints[pointIndex] - startPoints[pointIndex]) * interpolatedTime + startPoint;
            pointIndex++;
        }
        this.cropOverlay.setBounds(currentPoints, this.imageView.getWidth(), this.imageView.getHeight());
        while (true) {
            float[] currentMatrixValues = this.currentMatrixValues;
            if (matrixIndex >= currentMatrixValues.length) {
                break;
            }
            float[] startMatrixValues = this.startMatrixValues;
            float startValue = startMatrixValues[matrixIndex];
            currentMatrixValues[matrixIndex] = (this.endMatrixValues[matrixIndex] - startMatrixValues[matrixIndex]) * interpolatedTime + startValue;
            matrixIndex++;
        }
        // The values go into the matrix from getImageMatrix and are set back through
        // setImageMatrix so the ImageView applies them.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.currentMatrixValues);
        this.imageView.setImageMatrix(imageMatrix);
        // Both views are invalidated so this frame's state is drawn.
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The last interpolated values stay in the overlay and the image matrix because the final
        // frame already pushed them there.
        this.imageView.clearAnimation();
    }
}
