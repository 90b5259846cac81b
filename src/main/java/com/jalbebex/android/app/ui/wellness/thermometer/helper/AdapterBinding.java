/*
 * Binds thermometer readings to views through static data-binding adapters: elapsed-time labels,
 * colour and icon by fever level, profile pictures, device names and delayed focus. bindFeverImage
 * parses a reading, passes it with the child's age to getTemperatureType, and switches on the
 * returned key to choose icons, card colours and text colours. Image work goes through
 * updateImageResource, which only touches image views, and updateUserImage, which loads a remote
 * picture with Glide and falls back to the level icon. The class holds no state, so each adapter
 * call stands on its own and any call order works.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.smartLiving.thermometer.HealthType;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;


import app.devices.DeviceLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * binding for adapter.
 */
public class AdapterBinding {


    /**
     * Both bounds are inclusive, and neighbouring ranges share a bound, so the first matching
     * branch wins at an exact bound: with no age, 99.0 is classed as normal, not home care.
     */
    private static boolean isBetween(double number, double min, double max) {
        return min <= number && number <= max;
    }

    /**
     * Shows how long ago a reading was taken, using the largest unit that applies: seconds, then
     * hours with minutes or minutes alone, then whole days.
     */
    @BindingAdapter({"timeDifference"})
    public static void bindDateTime(TextView textView, long dateTime) {
        // A zero timestamp is how a missing reading arrives, so it shows the no_reading_found text
        // instead of an elapsed time.
        if (dateTime == 0) {
            textView.setText(textView.getContext().getString(R.string.no_reading_found));
        } else {
            DateTime now = new DateTime();
            DateTime currentDate = new DateTime(dateTime);
            // Joda counts whole days only, so anything under 24 hours gives 0 and takes the finer
            // branch below.
            int days = Days.daysBetween(currentDate, now).getDays();

            if (days < 1) {
                // The modulo keeps each unit inside its own field: for 90 minutes, hours is 1 and
                // 90 % 60 gives 30 minutes.
                int hour = Hours.hoursBetween(currentDate, now).getHours() % 24;
                int mins = Minutes.minutesBetween(currentDate, now).getMinutes() % 60;

                // Under one minute, both values are 0. For example, 45 seconds ago shows 45 passed
                // into the video_recording_duration_time format, followed by the ago text.
                if (hour <= 0 && mins <= 0) {
                    int seconds = Seconds.secondsBetween(currentDate, now).getSeconds() % 60;
                    textView.setText(textView.getContext().getString(R.string.video_recording_duration_time, String.valueOf(seconds)) + " " + textView.getContext().getString(R.string.ago));
                } else {
                    // For 90 minutes this builds the sleep_hours text for "1", then " 30 ", the
                    // breath_mins label and ago. Under an hour, only the minute count and the mins
                    // label are shown.
                    if (hour > 0) {
                        String format = textView.getContext().getString(R.string.sleep_hours, String.valueOf(hour));
                        textView.setText(format + " " + mins + " " + textView.getContext().getString(R.string.breath_mins) + " " + textView.getContext().getString(R.string.ago));
                    } else {
                        textView.setText(mins + "" + textView.getContext().getString(R.string.mins) + " " + textView.getContext().getString(R.string.ago));
                    }

                }
            } else {
                // For 50 hours, daysBetween gives 2, so the text is "2", the days label and ago.
                // The leftover hours are dropped.
                textView.setText(days + " " + textView.getContext().getString(R.string.days) + " " + textView.getContext().getString(R.string.ago));
            }
        }
    }

    /**
     * Styles a reading card by fever level. With requireAll false, any attribute left unset in the
     * layout arrives as null, so the cardView, healthType, tint flag, imageUrl and age are all
     * optional. The age goes to getTemperatureType, and a null age uses the thresholds for no age.
     */
    @BindingAdapter(value = {"feverValue", "feverImage", "cardView", "healthType", "isChangeDrawableTint", "imageUrl", "profileAge"}, requireAll = false)
    public static void bindFeverImage(TextView textView, String feverValue, View view, CardView cardView, HealthType healthType,
                                      Boolean isChangeDrawableTint, String imageUrl, ChildAge childAge) {
        // A missing or unparsable reading only sets a neutral icon: the medication icon for
        // MEDICATION, the grey reading icon for SMART_THERMOMETER, and nothing for any other type.
        // The card, text colours and tint are left as they were.
        if (feverValue == null || !isNumeric(feverValue)) {
            if (healthType == HealthType.MEDICATION) {
                @SuppressLint("UseCompatLoadingForDrawables") @SuppressWarnings("deprecation") Drawable drawable =
                        textView.getContext().getDrawable(R.drawable.avd_medication_icon);
                updateImageResource(view, drawable);
            } else if (healthType == HealthType.SMART_THERMOMETER) {
                @SuppressLint("UseCompatLoadingForDrawables") @SuppressWarnings("deprecation") Drawable drawable =
                        textView.getContext().getDrawable(R.drawable.ic_new_readings_icon_grey);
                updateImageResource(view, drawable);
            }
            return;
        }

        // This cannot throw, because isNumeric has already parsed the same string.
        double temperature = Double.parseDouble(feverValue);
        Drawable drawable;
        // Each case below follows the same three steps: set the level icon on the target view,
        // colour the card, then tint the side drawable if asked.
        switch (getTemperatureType(temperature, childAge)) {
            case "normal_temperature":
                drawable = null;
                // An ImageView gets the animated icon for the level. A TextView instead gets the
                // grey reading icon at its right edge and dark text.
                if (view instanceof ImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_normal_temperature_thermometer_icon);
                    // If a profile picture URL is given, Glide loads it, and the level icon is
                    // handed to Glide as the error drawable. Otherwise the level icon is set
                    // directly.
                    if (imageUrl != null) {
                        updateUserImage((ImageView) view, drawable, imageUrl);
                    } else
                        ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_new_readings_icon_grey, 0);
                    ((TextView) view).setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                } else if (view instanceof BorderedCircleImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_normal_temperature_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((BorderedCircleImageView) view, drawable, imageUrl);
                    } else
                        ((BorderedCircleImageView) view).setImageDrawable(drawable);
                }

                // The card colour and the text colour change together, but only when a card is
                // bound. Without one, the main text keeps its colour.
                if (cardView != null) {
                    cardView.setCardBackgroundColor(textView.getContext().getResources().getColor(R.color.normal_temperature_color));
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                }

                // Any non-null value turns the tint on, even false. The out-of-bed drawable is
                // tinted with the level colour using SRC_IN and placed at the left of the text.
                if (isChangeDrawableTint != null) {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable drawableWithColor = textView.getContext().getDrawable(R.drawable.ic_out_of_bed_drawable);
                    if (drawableWithColor != null) {
                        drawableWithColor.setColorFilter(textView.getContext().getResources().getColor(R.color.normal_temperature_color), PorterDuff.Mode.SRC_IN);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableWithColor, null, null, null);
                    }
                }

                break;
            // Same steps as the normal case, with the home-care icon and colour.
            case "home_care_temperature":
                drawable = null;
                if (view instanceof ImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_home_care_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((ImageView) view, drawable, imageUrl);
                    } else
                        ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_new_readings_icon_grey, 0);
                    ((TextView) view).setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                } else if (view instanceof BorderedCircleImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_home_care_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((BorderedCircleImageView) view, drawable, imageUrl);
                    } else
                        ((BorderedCircleImageView) view).setImageDrawable(drawable);
                }

                if (cardView != null) {
                    cardView.setCardBackgroundColor(textView.getContext().getResources().getColor(R.color.home_care_temperature_color));
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                }

                if (isChangeDrawableTint != null) {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable drawableWithColor = textView.getContext().getDrawable(R.drawable.ic_out_of_bed_drawable);
                    if (drawableWithColor != null) {
                        drawableWithColor.setColorFilter(textView.getContext().getResources().getColor(R.color.home_care_temperature_color), PorterDuff.Mode.SRC_IN);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableWithColor, null, null, null);
                    }
                }
                break;
            // Same steps again, with the fever icon and colour.
            case "fever_temperature":
                drawable = null;
                if (view instanceof ImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_fever_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((ImageView) view, drawable, imageUrl);
                    }
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_new_readings_icon_grey, 0);
                    ((TextView) view).setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                } else if (view instanceof BorderedCircleImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_fever_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((BorderedCircleImageView) view, drawable, imageUrl);
                    } else
                        ((BorderedCircleImageView) view).setImageDrawable(drawable);
                }

                if (cardView != null) {
                    cardView.setCardBackgroundColor(textView.getContext().getResources().getColor(R.color.fever_temperature_color));
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.black_3));
                }

                if (isChangeDrawableTint != null) {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable drawableWithColor = textView.getContext().getDrawable(R.drawable.ic_out_of_bed_drawable);
                    if (drawableWithColor != null) {
                        drawableWithColor.setColorFilter(textView.getContext().getResources().getColor(R.color.fever_temperature_color), PorterDuff.Mode.SRC_IN);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableWithColor, null, null, null);
                    }
                }
                break;
            // High fever uses white text and the white reading icon, so they stay readable on the
            // high-fever card colour.
            case "high_fever_temperature":

                drawable = null;
                if (view instanceof ImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_high_fever_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((ImageView) view, drawable, imageUrl);

                    } else
                        ((ImageView) view).setImageDrawable(drawable);

                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_new_readings_icon_white, 0);
                    ((TextView) view).setTextColor(textView.getContext().getResources().getColor(R.color.white));
                } else if (view instanceof BorderedCircleImageView) {
                    drawable = textView.getContext().getDrawable(R.drawable.avd_high_fever_thermometer_icon);
                    if (imageUrl != null) {
                        updateUserImage((BorderedCircleImageView) view, drawable, imageUrl);
                    } else
                        ((BorderedCircleImageView) view).setImageDrawable(drawable);
                }

                if (cardView != null) {
                    cardView.setCardBackgroundColor(textView.getContext().getResources().getColor(R.color.high_fever_temperature_color));
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
                }

                if (isChangeDrawableTint != null) {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable drawableWithColor = textView.getContext().getDrawable(R.drawable.ic_out_of_bed_drawable);
                    if (drawableWithColor != null) {
                        drawableWithColor.setColorFilter(textView.getContext().getResources().getColor(R.color.high_fever_temperature_color), PorterDuff.Mode.SRC_IN);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableWithColor, null, null, null);
                    }
                }
                break;

            default:
                break;
        }
    }


    //**************************************  Thermometer temperature level calculator ****************************************************************
    public static String getTemperatureType(double temper, ChildAge childAge) {
        // Each range starts where the one before ends, which keeps that bound, so readings in
        // hundredths, such as 99.05, fall in a range too.

        String temperatureType;
        // With no age, one adult scale applies. For example, 100.0 is above 99 and within 99 to
        // 100.8, so it is classed as home_care_temperature.
        if (childAge == null) {

            if (isBetween(temper, 0, 99)) {
                temperatureType = "normal_temperature";
            } else if (isBetween(temper, 99, 100.8)) {
                temperatureType = "home_care_temperature";
            } else if (isBetween(temper, 100.8, 102.6)) {
                temperatureType = "fever_temperature";
            } else {
                temperatureType = "high_fever_temperature";
            }

        } else {
            // Only the whole years select the scale. Months matter only when years is 0.
            switch (childAge.years) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:

                    // For ages 3 to 10, 100.0 falls within 99.6 to 101.0 and is classed as home
                    // care. Anything above 103.1 is high fever.
                    if (isBetween(temper, 0, 99.6)) {
                        temperatureType = "normal_temperature";
                    } else if (isBetween(temper, 99.6, 101.0)) {
                        temperatureType = "home_care_temperature";
                    } else if (isBetween(temper, 101.0, 103.1)) {
                        temperatureType = "fever_temperature";
                    } else {
                        temperatureType = "high_fever_temperature";
                    }
                    break;

                // Ages 1 and 2 have no fever tier: 101.5 is home care, and anything above 102.1
                // jumps straight to high fever.
                case 1:
                case 2:
                    if (isBetween(temper, 0, 100.3)) {
                        temperatureType = "normal_temperature";
                    } else if (isBetween(temper, 100.3, 102.1)) {
                        temperatureType = "home_care_temperature";
                    } else {
                        temperatureType = "high_fever_temperature";
                    }
                    break;

                case 0:
                    // Infants under three months have only two levels, so 100.4 is already high
                    // fever. From month 3 they use the same scale as ages 1 and 2.
                    if (childAge.months == 0 || childAge.months == 1 || childAge.months == 2) {
                        if (isBetween(temper, 0, 100.3)) {
                            temperatureType = "normal_temperature";
                        } else {
                            temperatureType = "high_fever_temperature";
                        }
                    } else {
                        if (isBetween(temper, 0, 100.3)) {
                            temperatureType = "normal_temperature";
                        } else if (isBetween(temper, 100.3, 102.1)) {
                            temperatureType = "home_care_temperature";
                        } else {
                            temperatureType = "high_fever_temperature";
                        }
                    }

                    break;

                // Covers age 11 and up, plus any years value not listed above. Here 100.0 sits
                // between 99.6 and 100.4 and is classed as home care.
                default:
                    if (isBetween(temper, 0, 99.6)) {
                        temperatureType = "normal_temperature";
                    } else if (isBetween(temper, 99.6, 100.4)) {
                        temperatureType = "home_care_temperature";
                    } else if (isBetween(temper, 100.4, 103.1)) {
                        temperatureType = "fever_temperature";
                    } else {
                        temperatureType = "high_fever_temperature";
                    }
                    break;


            }
        }


        // The result is always one of the four level keys that bindFeverImage switches on. A
        // negative or NaN reading matches no range and ends up as high_fever_temperature.
        return temperatureType;
    }

    /**
     * Validity means whatever Double.parseDouble accepts, so surrounding spaces, exponent forms
     * and "NaN" all pass this check.
     */
    private static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Sets a profile picture. It tries the decoded imageData first, then a Glide load of
     * imagePath, then emptyImage.
     */
    @BindingAdapter(value = {"profileImage", "emptyImage", "imagePath"}, requireAll = false)
    public static void onBindSetUserProfile(View imageView,
                                            String imageData, Drawable emptyImage, String imagePath) {
        // imagePath is only tried when imageData is present but fails to decode. With null
        // imageData, the empty image is shown even if a path is given.
        if (imageData != null) {
            Bitmap bitmap = NorleRaUtils.loadProfileImage(imageData);
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
                updateImageResource(imageView, drawable);
            } else if (imagePath != null) {
                // The load is asynchronous, so the view keeps its current drawable until the
                // bitmap arrives.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView.getContext()).asBitmap()
                        .load(imagePath);
                requestBuilder.centerCrop()
                        .into(new CustomTarget<Bitmap>(100, 100) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                Drawable drawable = new BitmapDrawable(imageView.getResources(),
                                        resource);
                                updateImageResource(imageView, drawable);
                            }

                            // Nothing is done on clear, so the last image set stays on the view.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                        });
            } else {
                updateImageResource(imageView, emptyImage);
            }
        } else {
            updateImageResource(imageView, emptyImage);
        }
    }

    /**
     * Any view that is not an image view is left unchanged. A null drawable clears the image.
     */
    public static void updateImageResource(View view, Drawable drawable) {
        if (view instanceof BorderedCircleImageView) {
            ((BorderedCircleImageView) view).setImageDrawable(drawable);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }


    /**
     * Loads a remote picture into an image view, showing a spinning progress drawable while it
     * loads and naming the fallback drawable as Glide's error image.
     */
    private static void updateUserImage(View imageView, Drawable drawable, String imagePath) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
        // The spinner size comes from the view's current width. Before layout, getWidth returns 0,
        // so the spinner has zero size.
        circularProgressDrawable.setStrokeWidth(imageView.getWidth());
        circularProgressDrawable.setCenterRadius(imageView.getWidth() / 2f);
        circularProgressDrawable.start();

        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).asDrawable()
                .load(imagePath);
        // Integer.MIN_VALUE is Glide's marker for the original size, so the image is loaded
        // without resizing.
        RequestBuilder<Drawable> requestOptions = requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .error(drawable)
                .placeholder(circularProgressDrawable);
        Objects.requireNonNull(requestOptions);
        // Animated GIFs are shown as a still frame.
        requestOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                .into(new CustomTarget<Drawable>() {
                    // The result goes through updateImageResource, so only image views accept it.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        updateImageResource(imageView, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Sets the device label from the thermometer ID. A null ID or an unknown device falls back to
     * the generic smart_thermometer text.
     */
    @BindingAdapter({"thermometerID", "isDashboard"})
    public static void bindThermometerDeviceName(TextView textView, String deviceId, boolean isDashboard) {
        Context context = textView.getContext();
        if (deviceId != null) {
            // The device key is the four characters at indexes 2 to 5. An ID shorter than six
            // characters throws StringIndexOutOfBoundsException.
            Device device = DeviceLoader.loadDevice(context, deviceId.substring(2, 6));
            if (device != null) {
                // A non-empty model name shows smart_thermometer. An empty one shows a model-name
                // string with an empty argument, and isDashboard picks which string is used.
                if (!device.getDeviceModel(context).equals("")) {
                    if (!device.getDeviceModel(context).equals("")) {
                        textView.setText(context.getString(R.string.smart_thermometer));
                    } else {
                        if (isDashboard) {
                            textView.setText(context.getString(R.string.thermometer_model_name, ""));
                        } else {
                            // Newlines are removed from the formatted string so the name fits on
                            // one line outside the dashboard.
                            textView.setText(context.getString(R.string.smart_thermometer_model_name, "").replaceAll("\n", ""));
                        }
                    }
                } else {
                    if (isDashboard) {
                        textView.setText(context.getString(R.string.thermometer_model_name, ""));
                    } else {
                        textView.setText(context.getString(R.string.smart_thermometer_model_name, "").replaceAll("\n", ""));
                    }
                }
            } else {
                // No device stored for this key, so the generic label is used.
                textView.setText(context.getString(R.string.smart_thermometer));
            }
        } else {
            textView.setText(context.getString(R.string.smart_thermometer));
        }
    }

    /**
     * Focus is not applied when the layout binds. Instead, each click on the field schedules the
     * focus change, so isFocus takes effect only after the first click.
     */
    @BindingAdapter({"requestFocus"})
    public static void bindRequestFocus(EditText editText, boolean isFocus) {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Handler built with no arguments posts to the looper of the thread that
                // clicked, which is the UI thread. After about 200 ms, the focus flags are set and
                // focus is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over

                        editText.setFocusable(isFocus);
                        // Both flags must be set before requestFocus. A view that is not focusable
                        // in touch mode ignores the request while the screen is in touch mode.
                        editText.setFocusableInTouchMode(isFocus);
                        editText.requestFocus();

                    }
                }, 200);

            }
        });
    }


}
