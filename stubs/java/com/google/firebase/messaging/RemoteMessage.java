// Stand-in for Firebase's RemoteMessage: a delivered push message, optionally with a notification
// part carrying a tag.
package com.google.firebase.messaging;

public final class RemoteMessage {

    private final Notification notification;

    /** A null tag builds a message with no notification part. */
    public RemoteMessage(String notificationTag) {
        notification = notificationTag == null ? null : new Notification(notificationTag);
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {

        private final String tag;

        private Notification(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
