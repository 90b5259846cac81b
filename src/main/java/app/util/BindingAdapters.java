/*
 * Data-binding adapters that map layout attributes onto views. They cover a dotted "please wait"
 * animation on buttons driven by a Status, border settings on a circular image view, formatted
 * timestamps, partly styled or clickable text, Glide image loading with a spinner placeholder, and
 * an end margin. Only the loading animation keeps state, in two static fields shared by every
 * bound button. A LOADING bind on one button therefore cancels the pending ticks started for any
 * other, and a non-LOADING bind stops them all. The other adapters hold no state, and each call
 * rewrites the view's text, image or margin.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

public class BindingAdapters {

    /**
     * Shared by every button bound here. Clearing its pending ticks and setting it to null is what
     * stops the dots.
     */
    public static Handler loadingHandler;
    /**
     * Index of the next dot frame, wrapped back to 0 when it reaches 3, and reset to 0 whenever a
     * button leaves LOADING.
     */
    public static int dotCount;


    /**
     * requireAll is left at its default, so this adapter runs only when a layout sets both
     * attributes.
     */
    @BindingAdapter(value = {"loadingStatus", "displayText"})
    public static void bindLoadingStatus(Button button, Status status, String displayText) {
        if(status == Status.LOADING) {
            button.setEnabled(false);
            Context ctx = button.getContext();
            button.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.orange)));
            // Clearing earlier callbacks leaves a single dot runnable on the handler. Without it,
            // repeated LOADING binds would stack runnables and the dots would advance several
            // times per period.
            if (loadingHandler == null) {
                loadingHandler = new Handler();
            } else {
                loadingHandler.removeCallbacksAndMessages(null);
            }
            // Each tick shows one, two or three dots after the wait string, from dotCount 0, 1 or
            // 2. A count of 3 wraps to 0 first, so the frames go 1, 2, 3, 1 and so on.
            final Runnable dotAnimation = new Runnable() {
                @Override
                public void run() {
                    if (dotCount == 3) {
                        dotCount = 0;
                    }
                    switch (dotCount) {
                        case 0:
                            button.setText(ctx.getString(R.string.please_wait_only) + ".");
                            break;
                        case 1:
                            button.setText(ctx.getString(R.string.please_wait_only) + "..");
                            break;
                        default:
                            button.setText(ctx.getString(R.string.please_wait_only) + "...");
                            break;
                    }
                    dotCount++;
                    // Once a non-LOADING bind has nulled the handler, a tick that is already
                    // running writes displayText instead of scheduling another. A detached button
                    // also stops the ticking, but its dotted text stays.
                    if (loadingHandler != null) {
                        if (button.isAttachedToWindow()) loadingHandler.postDelayed(this, 200);
                    }
                    else {
                        button.setText(displayText);
                    }
                }
            };
            // The first frame appears after 100 ms, and later frames every 200 ms.
            loadingHandler.postDelayed(dotAnimation, 100);
        }
        else {
            // Any status other than LOADING, null included, takes this branch. It re-enables the
            // button, clears the orange tint, resets the shared state and restores displayText.
            button.setEnabled(true);
            button.setBackgroundTintList(null);
            dotCount = 0;
            if (loadingHandler != null) loadingHandler.removeCallbacksAndMessages(null);
            loadingHandler = null;
            button.setText(displayText);
        }
    }

    /**
     * With requireAll false, an attribute the layout leaves out arrives as 0, and 0 leaves the
     * view's current value untouched. A zero colour or zero width therefore cannot be applied
     * here. The width is truncated, so 2.7 becomes 2.
     */
    @BindingAdapter(value = {"borderColor",  "borderWidth"}, requireAll = false)
    public static void bindBorder(BorderedCircleImageView view, @ColorInt int borderColor, float borderWidth) {
        if(borderColor != 0)
            view.setBorderColor(borderColor);
        if(borderWidth != 0)
            view.setBorderWidth((int) borderWidth);
    }

    /**
     * timeStamp is read as milliseconds since the epoch. A pattern is built on each call with the
     * default locale, and a timestamp of 0 shows emptyText instead.
     */
    @BindingAdapter(value = {"timeStamp", "format", "emptyText"})
    public static void bindTimeStamp(TextView tv, long timeStamp, String format, String emptyText) {
        if(timeStamp != 0) {
            Date date = new Date(timeStamp);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            String dateTime = simpleDateFormat.format(date);
            tv.setText(dateTime);
        }
        else {
            tv.setText(emptyText);
        }
    }

    /**
     * With requireAll false, missing object attributes arrive as null and a missing span_size as
     * 0. Each of those leaves its style off.
     */
    @BindingAdapter(value = {"full_text", "span_text", "span_color", "span_clickable", "span_image", "span_bold", "span_capitalize", "span_size", "span_click_type",  "span_underline", "span_italic"}, requireAll = false)
    public static void bindSpanText(TextView tv, String fullText, String spanText, Integer spanColor, SpanClickCallback clickListener, Drawable spanImage, Boolean bold, Boolean capitalize, int textSize, String clickText, Boolean underLine, Boolean italic) {
        if((spanText != null) && (fullText != null)) {
            // Only the first occurrence of spanText is styled. When it is absent, start is -1 and
            // the range check below skips every span, so the text is shown plain.
            int start = fullText.indexOf(spanText);
            int end = start + spanText.length();
            // Each space-separated word gets an upper-case first character. The start and end
            // found above are reused on the new text, which relies on the capitalized text keeping
            // the same length.
            if(capitalize != null && capitalize) {
                String[] spanStringWords = spanText.split(" ");
                StringBuilder str = new StringBuilder();
                for(int i = 0; i < spanStringWords.length; i++) {
                    String capitalizedWord = spanStringWords[i].substring(0, 1).toUpperCase() + spanStringWords[i].substring(1);
                    str.append(capitalizedWord);
                    if(i < spanStringWords.length - 1) {
                        str.append(' ');
                    }
                }
                // replace reads spanText as plain text and changes every occurrence of it.
                try {
                    fullText = fullText.replace(spanText, str.toString());
                }catch (PatternSyntaxException pse) {
                    // To avoid PatternSyntaxException, we added try/catch
                }

            }

            // Spans go onto the possibly capitalized text, not the original fullText.
            SpannableString ss = new SpannableString(fullText);
            if(start >= 0 && end >= 0) {
                if(spanColor != null)
                    ss.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan reads this int as pixels.
                if(textSize != 0)
                    ss.setSpan(new android.text.style.AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(italic != null && italic)
                    ss.setSpan(new android.text.style.StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(underLine != null && underLine)
                    ss.setSpan(new android.text.style.UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The click reports clickText rather than the span's text. LinkMovementMethod is
                // what routes touches to the ClickableSpan. updateDrawState skips the superclass
                // call, so the default link colour and underline are not drawn. Only spanColor is
                // applied, and only if it is given.
                if(clickListener != null) {
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            clickListener.onSpanTextClick(clickText);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            if(spanColor != null) {
                                ds.setColor(spanColor);
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // The image covers the single character right after spanText, from end to end + 1.
                // That needs at least one character after spanText in the text. Bounds come from
                // the intrinsic size because ImageSpan draws within the drawable's bounds.
                if(spanImage != null) {
                    spanImage.setBounds(0, 0, spanImage.getIntrinsicWidth(), spanImage.getIntrinsicHeight());
                    ss.setSpan(new ImageSpan(spanImage, DynamicDrawableSpan.ALIGN_BASELINE), end, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if((bold != null) && (bold)) {
                    ss.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(ss, TextView.BufferType.SPANNABLE);
        }
        else {
            // With either string null, fullText is set as plain text, and a null fullText clears
            // the view.
            tv.setText(fullText);
        }
    }

    /**
     * imageResource is whatever string Glide accepts as a model, such as a URL. The spinner
     * placeholder is sized from the view's current width, so before layout both its stroke and
     * radius are 0.
     */
    @BindingAdapter(value = {"imageResource", "emptyImage"}, requireAll = false)
    public static void bindImageResource(View view, String imageResource, Drawable emptyImage) {

        if(imageResource != null) {
            CircularProgressDrawable testDrawable = new CircularProgressDrawable(view.getContext());
            testDrawable.setStrokeWidth(view.getWidth());
            testDrawable.setCenterRadius((float) view.getWidth() / 2);
            testDrawable.start();

            // The loaded, placeholder and error drawables reach the view only when it is an
            // ImageView or a BorderedCircleImageView. Any other view is left unchanged.
            Glide.with(view.getContext())
                    .load(imageResource)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .error(emptyImage)
                    .placeholder(testDrawable)
                    .dontAnimate()
                    .into(new CustomTarget<Drawable>(100, 100) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if(view instanceof BorderedCircleImageView) {
                                ((BorderedCircleImageView) view).setImageDrawable(resource);
                            }
                            else if(view instanceof ImageView) {
                                ((ImageView) view).setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            if(view instanceof BorderedCircleImageView) {
                                ((BorderedCircleImageView) view).setImageDrawable(placeholder);
                            }
                            else if(view instanceof ImageView) {
                                ((ImageView) view).setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if(view instanceof BorderedCircleImageView) {
                                ((BorderedCircleImageView) view).setImageDrawable(errorDrawable);
                            }
                            else if(view instanceof ImageView) {
                                ((ImageView) view).setImageDrawable(errorDrawable);
                            }
                        }

                        // Leaves whatever drawable was last set in place when the request is
                        // cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        }
        else if(emptyImage != null) {
            // With no imageResource, emptyImage is shown directly without Glide. With both null,
            // the view keeps its previous image.
            if(view instanceof BorderedCircleImageView) {
                ((BorderedCircleImageView) view).setImageDrawable(emptyImage);
            }
            else if(view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(emptyImage);
            }
        }

    }


    @BindingAdapter("layoutMarginEnd")
    public static void bindLayoutMarginEnd(View view, float marginEnd) {
        // The cast needs the parent to supply MarginLayoutParams. The float is truncated to whole
        // pixels, and setLayoutParams requests a new layout.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMarginEnd((int) marginEnd);
        view.setLayoutParams(lp);
    }

}
