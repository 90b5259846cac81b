package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.care.R;

import app.config.PermissionUtils;

/**
 * The binding adapters that the generated bindings call from executeBindings with the bound values:
 * visibility, enabled and selected states, layout sizes and the error checks of input layouts.
 */
public class ViewUtils {

    /** Shows the view when visible is true, else takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setViewVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void updateVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void updateToolbar(View toolbar, boolean visible) {
        setVisible(toolbar, visible);
    }

    /** Fades the view in (visible) or out, and takes it out of the layout once faded out. */
    public static void setFade(final View view, final boolean visible) {
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(visible ? 1f : 0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!visible) {
                    view.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewFlag(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindFlag(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
    }

    /** Checks a check box (any Checkable), selects any other view. */
    public static void setViewState(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
    }

    /** Plays the animation while active, else stops it. */
    public static void bindAnimation(LottieAnimationView view, boolean active) {
        if (active) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
        }
    }

    /** Sets the view's height in pixels (0 collapses it). */
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the horizontal bias, the height percent and the width percent of a view in a ConstraintLayout;
     * a value of 0 leaves that one as it is.
     */
    public static void setLayoutPercents(View view, float horizontalBias, float heightPercent, float widthPercent) {
        if (!(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (horizontalBias != 0f) {
            params.horizontalBias = horizontalBias;
        }
        if (heightPercent != 0f) {
            params.matchConstraintPercentHeight = heightPercent;
        }
        if (widthPercent != 0f) {
            params.matchConstraintPercentWidth = widthPercent;
        }
        view.setLayoutParams(params);
    }

    public static void applyLayoutValues(View view, float horizontalBias, float heightPercent, float widthPercent) {
        setLayoutPercents(view, horizontalBias, heightPercent, widthPercent);
    }

    public static void bindFloats(View view, float horizontalBias, float heightPercent, float widthPercent) {
        setLayoutPercents(view, horizontalBias, heightPercent, widthPercent);
    }

    /**
     * Installs the check of the input layout's field, as InputErrorWatcher does for the user name: the
     * message shows only while what is typed fails the check that it names (an e-mail address, a
     * 6-character code, else a password of 8 to 30 characters), never before anything is typed.
     */
    public static void setError(final TextInputLayout layout, final String message) {
        if (layout.getEditText() == null) {
            return;
        }
        final Resources res = layout.getResources();
        layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable typed) {
                String text = typed.toString();
                boolean wrong;
                if (message.equals(res.getString(R.string.email_warning_message))) {
                    wrong = !PermissionUtils.isEmail(text);
                } else if (message.equals(res.getString(R.string.code_warning_message))) {
                    wrong = text.length() != 6;
                } else {
                    wrong = text.length() < 8 || text.length() > 30;
                }
                layout.setError(text.isEmpty() || !wrong ? null : message);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public static void setErrorText(TextInputLayout layout, String message) {
        setError(layout, message);
    }

    public static void setErrorMessage(TextInputLayout layout, String message) {
        setError(layout, message);
    }

    public static void setWarningMessage(TextInputLayout layout, String message) {
        setError(layout, message);
    }

    public static void bindError(TextInputLayout layout, String message) {
        setError(layout, message);
    }

    public static void bindErrorMessage(TextInputLayout layout, String message) {
        setError(layout, message);
    }

    /** Removes the input layout's error, and the room it takes. */
    public static void clearError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    public static void applyLayoutStyle(TextInputLayout layout) {
        clearError(layout);
    }

    /** Underlines a text that acts as a link. */
    public static void makeClickable(TextView view, Context context) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setClickable(true);
    }

    public static void applyTextStyle(TextView view, Context context) {
        makeClickable(view, context);
    }

    /** Sets a submit button's label in bold. */
    public static void setupSubmit(TextView button, Context context) {
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
    }

    public static void applyButtonStyle(TextView button, Context context) {
        setupSubmit(button, context);
    }
}
