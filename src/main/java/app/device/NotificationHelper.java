/*
 * Builds local notifications that open the wellness screen through a navigation deep link, and
 * formats a 24-hour time as 12-hour text. It also runs deleteDevice on the device-management view
 * model for a given device and account, watching the result with a DeviceBindObserver.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavDeepLinkBuilder;

import app.accounts.DeviceManagementViewModel;
import app.prefs.AppPreferences;
import app.sleep2.SleepDeviceViewModel;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.smartLiving.thermometer.DeviceBindObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationHelper {

    @SuppressLint("LogNotTimber")
    public void observeThermometer(DeviceManagementViewModel deviceManagementViewModel, SleepDeviceViewModel pelrerexViewModel, AppPreferences sharedPreferences, DeviceList.DeviceData deviceInformation, String subscription, LifecycleOwner viewLifecycleOwner) {
        // A null device does nothing; the registration id and account are set on the view model
        // before deleteDevice is called.
        if (deviceInformation == null) {
            return;
        }

        deviceManagementViewModel.deviceRegistrationId = deviceInformation.getRegistrationId();
        deviceManagementViewModel.accountId = subscription;
        deviceManagementViewModel.deleteDevice().observe(viewLifecycleOwner, new DeviceBindObserver(pelrerexViewModel, sharedPreferences, deviceInformation, deviceManagementViewModel));
    }

    public final String formatTime(int hour, int minute) {
        // The input is not zero-padded, so 7 and 5 give "7:5"; HH:mm parsing still reads it, and
        // the output is "07:05 AM", while 13 and 30 give "01:30 PM".
        String inputTime = hour + ":" + minute;
        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        try {
            Date date = inFormat.parse(inputTime);

            SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

            return outFormat.format(date);

        } catch (ParseException e) {
            // A parse failure prints the stack trace and returns an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public void notifyBreathingAbnormal(Context context) {
        // The fixed id 102 makes each new abnormal-breathing alert replace the previous one
        // instead of stacking.
        showNotification(context.getResources().getString(com.jalbebex.care.R.string.abnormal_breathing_notification), 102, context);
    }

    public final void showNotification(String message, int notificationID, Context context) {
        // Notifications with the same id replace each other; setOnlyAlertOnce keeps an update to
        // one already shown from alerting again.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        String contentTitle = context.getResources().getString(com.jalbebex.care.R.string.comfort_cloud);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        notification.setAutoCancel(true)
                .setSmallIcon(com.jalbebex.care.R.drawable.ic_stat_notification)
                .setContentTitle(contentTitle)
                .setColor(ContextCompat.getColor(context, com.jalbebex.care.R.color.colorPrimary))
                .setContentText(message)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.jalbebex.care.R.drawable.ic_notification_header_icon));


        // These become the destination's arguments, marking the launch as coming from this
        // notification and naming the device type.
        Bundle bundle = new Bundle();
        bundle.putBoolean("pelrerex_notification", true);
        bundle.putString("ble_device_type", "device_sleep_ace");

        PendingIntent deeplinkIntent = new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.main_bottom_navigation_graph)
                .setDestination(com.jalbebex.care.R.id.wellnessMainFragment)
                .setArguments(bundle)
                .createPendingIntent();

        notification.setContentIntent(deeplinkIntent);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(message);
        notification.setStyle(style);
        // From Android 8.0 a notification needs a channel, and the system drops it unless a
        // channel with this id already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId("device_hubble_id");
        }
        notificationManagerCompat.notify(notificationID, notification.build());
    }
}
