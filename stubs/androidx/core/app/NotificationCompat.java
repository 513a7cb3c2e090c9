// Stand-in for AndroidX NotificationCompat: only its Builder, whose mNotification holds the icon,
// time, defaults and flags, mContentTitle, mContentText and mContentIntent the rest; build() builds it.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        private final Context context;
        private final String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public void setFlag(int flag, boolean on) {
            if (on) {
                mNotification.flags |= flag;
            } else {
                mNotification.flags &= ~flag;
            }
        }

        public Notification build() {
            Notification.Builder builder = channelId == null
                    ? new Notification.Builder(context) : new Notification.Builder(context, channelId);
            // Only these fields of mNotification are carried over, unlike AndroidX, whose build()
            // also copies others such as sound and vibration.
            Notification notification = builder.setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setDefaults(mNotification.defaults)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
