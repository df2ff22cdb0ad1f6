// Stands for androidx.core.app.NotificationCompat.Builder under its R8 names: g(title) = setContentTitle,
// f(text) = setContentText, m(text) = setSubText, i(flag, on) = setFlag, k(max, progress, indeterminate) =
// setProgress, h(defaults) = setDefaults, a() = build(), static b(text) = limitCharSequenceLength.
// The fields the code writes stand for the builder's: s = mNotification (icon, when, contentView,
// tickerText), g = mContentIntent, j = mShowWhen; a() hands them on before building.
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class k extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    public PendingIntent g;
    public boolean j = true;

    public k(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public k g(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public k f(CharSequence text) {
        setContentText(text);
        return this;
    }

    public k m(CharSequence text) {
        setSubText(text);
        return this;
    }

    public void i(int flag, boolean on) {
        if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(on);
        } else if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(on);
        } else {
            throw new IllegalArgumentException("flag " + flag);
        }
    }

    public k k(int max, int progress, boolean indeterminate) {
        setProgress(max, progress, indeterminate);
        return this;
    }

    public k h(int defaults) {
        setDefaults(defaults);
        return this;
    }

    public Notification a() {
        setSmallIcon(s.icon);
        setWhen(s.when);
        setContent(s.contentView);
        setTicker(s.tickerText);
        setContentIntent(g);
        setShowWhen(j);
        return build();
    }
}
