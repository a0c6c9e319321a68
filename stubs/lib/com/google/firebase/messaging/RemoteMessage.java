// Stand-in for Firebase's RemoteMessage (firebase-messaging): not the real library; a plain
// holder of a message's data pairs and optional notification block.
package com.google.firebase.messaging;

import java.util.Map;

/** One push message: its data pairs and, for notification messages, a title and body. */
public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification block, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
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
