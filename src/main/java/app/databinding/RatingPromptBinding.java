/*
 * Binds a rating prompt dialog to a RatingMode view state and a RatingActions handler, and picks
 * the message text, button labels and visibility from the mode. setVariable stores either value
 * and sets a dirty bit, and invalidateAll sets the full-rebind bit. executeBindings takes those
 * bits under the object lock and updates the views from them. Both buttons route through one
 * ClickHandler callback into _internalCallbackOnClick, which reads the current handler and mode at
 * the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import com.jalbebex.care.R;
import app.rating.RatingActions;
import app.rating.RatingMode;
import app.util.ViewUtils;

public class RatingPromptBinding extends DialogButtonsBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the star title view id to slot 4 of the bindings array so that mapBindings can find
     * that view.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.positive_event_app_rating_more_star_title, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener positiveClickListener;
    @Nullable
    public final View.OnClickListener negativeClickListener;

    /**
     * Bit set of pending work: 0x1 means the handler changed, 0x2 means the view state changed and
     * 0x4 means a full rebind; executeBindings adds derived bits while it runs.
     */
    public long dirtyFlags = -1L;

    public RatingPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: slot 0 is the root, slots 1 and 2 are the buttons, slot 3 is the
        // message text and slot 4 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private RatingPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (Button) bindings[1],
                (Button) bindings[2],
                (TextView) bindings[4]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags of the found views, then attaches this binding to the root.
        rootLayout.setTag(null);
        messageText.setTag(null);
        negativeButton.setTag(null);
        positiveButton.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the callbackIds that _internalCallbackOnClick switches on; invalidateAll
        // then schedules the first bind, which attaches these listeners.
        positiveClickListener = new ClickHandler(this, 2);
        negativeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and resets the flags under the lock, so changes made during this bind stay set
        // for the next pass.
        long dirtyFlags = 0L;
        synchronized( this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RatingMode viewState = this.mViewState;
        // Text and visibility are recomputed only when the view state changed (0x2) or a full
        // rebind is pending (0x4); a change to the handler alone skips them.
        boolean viewStateBoolean = 0L != (dirtyFlags & 0x6L);
        String viewStatePositiveRateModeViewStateNegativeThanks = null;
        String viewStatePositiveRateModeInt0x7f14034aViewStateNegativeThanksIntTakeMinuteToRateThanksFeedbackMsg = null;
        boolean viewStatePositiveRateMode = false;

        if (viewStateBoolean) {
            viewStatePositiveRateMode = viewState == RatingMode.POSITIVE_RATE_MODE;
            if (viewStateBoolean) {
                if (viewStatePositiveRateMode) {
                    // Bit 8 marks the non-positive branch, and it is the only derived bit read
                    // below, where it gates the NEGATIVE_THANKS test.
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
                else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
                if (viewStatePositiveRateMode) {
                    dirtyFlags |= 256;
                }
                else {
                    dirtyFlags |= 128;
                }
            }
            // For example, POSITIVE_RATE_MODE gives no_thanks and take_minute_to_rate, and any
            // other mode, null included, gives close and thanks_feedback_msg.
            viewStatePositiveRateModeViewStateNegativeThanks = negativeButton.getResources().getString((viewStatePositiveRateMode ? R.string.no_thanks : R.string.close));
            viewStatePositiveRateModeInt0x7f14034aViewStateNegativeThanksIntTakeMinuteToRateThanksFeedbackMsg = messageText.getResources().getString((viewStatePositiveRateMode ? R.string.take_minute_to_rate : R.string.thanks_feedback_msg));
        }

        boolean viewStateNegativeThanks = (8 & dirtyFlags) != 0 && viewState == RatingMode.NEGATIVE_THANKS;
        boolean viewStateBooleanViewStatePositiveRateModeViewStateNegativeThanks = false;

        if (viewStateBoolean) {
            // The root is visible for POSITIVE_RATE_MODE or NEGATIVE_THANKS; a null or other mode
            // hides it, though the texts still switch to the close and thanks set.
            viewStateBooleanViewStatePositiveRateModeViewStateNegativeThanks = viewStatePositiveRateMode
                    ? viewStatePositiveRateMode
                    : viewStateNegativeThanks;
        }

        if (viewStateBoolean) {
            ViewUtils.setVisible(rootLayout, viewStateBooleanViewStatePositiveRateModeViewStateNegativeThanks);
            TextViewBindingAdapter.setText(messageText, viewStatePositiveRateModeInt0x7f14034aViewStateNegativeThanksIntTakeMinuteToRateThanksFeedbackMsg);
            TextViewBindingAdapter.setText(negativeButton, viewStatePositiveRateModeViewStateNegativeThanks);
            ViewUtils.setVisible(positiveButton, viewStatePositiveRateMode);
        }

        // Listeners are attached only on a full rebind, which the constructor requests through
        // invalidateAll.
        if (0L != (dirtyFlags & 0x4L)) {
            this.negativeButton.setOnClickListener(negativeClickListener);
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 513 is the handler id and 183 the view state id; any other id is ignored and reported
        // with false. The handler bit requests a rebind, but executeBindings reads no view from
        // it, because clicks fetch mHandler when they happen.
        if (513 == variableId) {
            this.mHandler = (RatingActions) variable;
            synchronized( this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(513);
            super.requestRebind();
            return true;
        } else if (183 == variableId) {
            this.mViewState = (RatingMode) variable;
            synchronized( this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(183);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized( this) {
            // Assigns rather than ORs, dropping the handler and state bits; the 0x4 branch
            // recomputes everything those bits would.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // Callback 1 comes from the negative button and callback 2 from the positive one; with a
        // null handler either click does nothing.
        switch (callbackId) {
            case 1: {
                RatingActions handler = this.mHandler;
                RatingMode viewState = this.mViewState;
                // The negative button means no-thanks in POSITIVE_RATE_MODE and dismiss in any
                // other mode, which matches the label executeBindings gave it.
                boolean viewStatePositiveRateMode = viewState == RatingMode.POSITIVE_RATE_MODE;
                if (viewStatePositiveRateMode) {
                    boolean handlerNull = handler != null;
                    if (handlerNull) {
                        handler.onNoThanksClicked();
                    }
                }
                else {
                    boolean handlerNull = handler != null;
                    if (handlerNull) {
                        handler.onDismissClicked();
                    }
                }
                break;
            }
            case 2: {
                RatingActions handler = this.mHandler;
                boolean handlerNull = handler != null;
                if (handlerNull) {
                    handler.onRateOnPlayStore();
                }
                break;
            }
        }
    }
}
