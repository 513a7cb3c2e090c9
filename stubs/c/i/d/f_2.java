// Stand-in for AndroidX NotificationCompat.Builder, under the shrinker's name c.i.d.f_2: N holds the
// icon, time, defaults and flags; d, e and f the title, text and content intent; a() builds it.
package c.i.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class f_2 {
    public final Notification N = new Notification();
    public CharSequence d;
    public CharSequence e;
    public PendingIntent f;
    private final Context context;
    private final String channelId;

    public f_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void b(int flag, boolean on) {
        if (on) {
            N.flags |= flag;
        } else {
            N.flags &= ~flag;
        }
    }

    public Notification a() {
        Notification.Builder builder = channelId == null
                ? new Notification.Builder(context) : new Notification.Builder(context, channelId);
        Notification notification = builder.setSmallIcon(N.icon)
                .setWhen(N.when)
                .setDefaults(N.defaults)
                .setContentTitle(d)
                .setContentText(e)
                .setContentIntent(f)
                .build();
        notification.flags |= N.flags;
        return notification;
    }
}
