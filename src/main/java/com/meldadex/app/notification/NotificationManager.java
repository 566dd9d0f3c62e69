/*
 * Builds and posts one system notification from a Firebase Cloud Messaging message. Callers fetch
 * the shared instance with getInstance, load it through init with a context, the message, the
 * activity class a tap should open, a status and an invoice id, and then call sendNotification.
 * That method reads the title and body from the message, wraps a tap intent and posts through the
 * platform notification service. init must run before sendNotification, since the builder reads
 * the context and message it stored, and each init overwrites the state left by the one before.
 */
package com.meldadex.app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.meldadex.app.R;
import com.google.firebase.messaging.RemoteMessage;

import hugo.weaving.DebugLog;

import java.util.Random;

public class NotificationManager {
    /**
     * Created lazily by getInstance and shared by every caller, so the fields set by init persist
     * from one use to the next.
     */
    private static NotificationManager mInstance = null;

    /**
     * Serves as the channel id passed to both createNotificationChannel and setChannelId on
     * Android 8 and later.
     */
    private final String TYPE_GENERAL = "general";
    private final String TYPE_CLICKED = "clicked";
    private final String TYPE_PAID = "paid";
    private final String TYPE_TRANSFERRED = "transferred";
    private final String TYPE_ORDER = "order";
    private final String TYPE_CHAT = "chat";

    int mNotificationID;
    android.app.NotificationManager mNotificationManager;
    RemoteMessage remoteMessage;
    Context context;
    Class destinationClass;
    PendingIntent pIntent;
    String status;
    String invoiceid;

    public NotificationManager() {
    }


    @DebugLog
    public static NotificationManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationManager();
            return mInstance;
        }

        return mInstance;
    }

    @DebugLog
    public NotificationManager init(Context context, RemoteMessage remoteMessage, Class destinationClass, String status,String invoice_id) {
        this.context = context;
        this.remoteMessage = remoteMessage;
        this.destinationClass = destinationClass;
        this.status = status;
        this.invoiceid=invoice_id;

        return this;
    }

    @DebugLog
    private Context getContext() {
        return this.context;
    }

    @DebugLog
    private Class getDestinationClass() {
        return this.destinationClass;
    }

    @DebugLog
    public void sendNotification() {

        // nextInt(8999) gives 0 to 8998, so the id falls between 1000 and 9998. It is also the
        // PendingIntent request code, so each notification gets its own intent. If two sends draw
        // the same id, the later notification replaces the earlier one.
        mNotificationID = new Random().nextInt(8999) + 1000;
        // A tap opens the destination class given to init.
        pIntent = PendingIntent.getActivity(getContext(), mNotificationID, new Intent(getContext(), getDestinationClass()), PendingIntent.FLAG_UPDATE_CURRENT);

        // The title and body can be null when the message carries no notification payload, because
        // the getters catch the exception. setAutoCancel dismisses the notification once it is
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext())
                .setContentTitle(getNotificationTitle())
                .setContentText(getNotificationContent())
                .setContentIntent(pIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        // The accent colour tints the small icon's background and is applied only on Lollipop and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }


        mNotificationManager =
                (android.app.NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, a notification shows only on a channel of the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every send, and the platform keeps a single channel for each id.
            mNotificationManager.createNotificationChannel(new NotificationChannel(TYPE_GENERAL, "General", android.app.NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(TYPE_GENERAL);
        }

        mNotificationManager.notify(mNotificationID, builder.build());
    }

    @DebugLog
    private void syncInAppMessage() {
    }

    /**
     * Get the type of notification received from FCM
     */
    @DebugLog
    private String getNotificationType() {
        // Returns the "type" entry of the data map, or null when the entry is absent or the
        // message is null.
        String notificationType = null;

        try {
            notificationType = remoteMessage.getData().get("type");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        return notificationType;
    }

    @DebugLog
    private String getNotificationTitle() {
        String notificationTitle = null;

        try {
            // getNotification returns null for data-only messages. The NullPointerException that
            // follows is caught, and null is returned as the title.
            notificationTitle = remoteMessage.getNotification().getTitle();
            Log.d("title",notificationTitle);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        return notificationTitle;
    }

    @DebugLog
    private String getNotificationContent() {
        String notificationContent = null;

        try {
            // Behaves like the title getter: a data-only message yields a null body.
            notificationContent = remoteMessage.getNotification().getBody();
            Log.d("title",notificationContent);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        return notificationContent;
    }
}
