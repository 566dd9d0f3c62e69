package com.meldadex.app.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldadex.app.SplashScreenActivity;

/**
 * Receives push messages and hands each one to NotificationManager, which posts it as a system
 * notification; a tap on it opens the splash screen. The data keys "status" and "invoice_id" are
 * passed along as they came (null when absent).
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationManager.getInstance()
                .init(this, remoteMessage, SplashScreenActivity.class,
                        remoteMessage.getData().get("status"), remoteMessage.getData().get("invoice_id"))
                .sendNotification();
    }
}
