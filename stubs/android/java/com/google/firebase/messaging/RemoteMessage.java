// Stand-in for Firebase's RemoteMessage: a push message built from a Bundle (such as the extras of
// the Intent that carried it). Every extra is in getData(); "title" and "body" also make up
// getNotification(), which is null when there is neither.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "body";

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Map<String, String> values = new HashMap<String, String>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    values.put(key, String.valueOf(value));
                }
            }
        }
        data = Collections.unmodifiableMap(values);
        String title = values.get(KEY_TITLE);
        String body = values.get(KEY_BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
