/*
 * onStartCommand goes foreground and, when no recorder is open, startDetection opens the
 * microphone and gives the recorder to a thread running listen. listen tests each 2048-sample
 * buffer with isClap and clapsCountNow; on a hit it calls stopDetection before opening
 * DetectActivity, so one clap gives one alarm. listening is volatile so that the thread sees
 * stopDetection's write. A later start command reopens the microphone because audioRecord is null
 * again by then.
 */
package destiny.clapphonefinder.Utils.Services;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Activities.DetectActivity;

/**
 * Listens to the microphone on its own thread while clap detection is on. A clap opens
 * DetectActivity in a new task and ends the listening; with "locked" on, claps count only while
 * the keyguard is locked.
 */
public class ClapService extends Service {
    public static final int SAMPLE_RATE = 44100;
    /**
     * A clap is a short loud peak: a buffer whose loudest sample reaches CLAP_PEAK while its mean
     * level (RMS) stays under a quarter of that peak. Steady loud sound, speech or music, has a
     * mean level much nearer its peak.
     */
    public static final int CLAP_PEAK = 20000;

    public AudioRecord audioRecord;
    public volatile boolean listening;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification id 2 keeps this notification apart from DontTouchMyPhoneService's, which
        // uses id 3.
        startForeground(2, foregroundNotification(this, "Clap detection is on"));
        // A repeated start command while already listening skips this, so a second recorder and a
        // second thread are never opened.
        if (audioRecord == null) {
            startDetection();
        }
        return START_STICKY;
    }

    public synchronized void startDetection() {
        // The buffer is at least 4096 bytes, which is exactly one read of 2048 16-bit samples in
        // listen.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        record.startRecording();
        audioRecord = record;
        listening = true;
        new Thread(() -> listen(record), "ClapService").start();
    }

    public void listen(AudioRecord record) {
        short[] samples = new short[2048];
        while (listening) {
            int read = record.read(samples, 0, samples.length);
            // A read of zero or less is skipped. clapsCountNow runs last, so the preferences are
            // consulted only for a buffer that already sounds like a clap.
            if (read > 0 && isClap(samples, read) && clapsCountNow()) {
                stopDetection();
                startActivity(new Intent(this, DetectActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public static boolean isClap(short[] samples, int count) {
        int peak = 0;
        double squares = 0;
        for (int i = 0; i < count; i++) {
            // samples[i] is widened to int before Math.abs, so the most negative short, -32768,
            // becomes 32768 instead of overflowing.
            int level = Math.abs(samples[i]);
            peak = Math.max(peak, level);
            // Squares are summed as a double because one full-scale sample squares to
            // 1,073,741,824, and an int sum would overflow on the second such sample.
            squares += (double) level * level;
        }
        // For 2048 samples with one at 20000 and the rest at zero, the RMS is about 442, and times
        // 4 that is about 1768, which is below 20000, so the buffer is a clap. A steady tone at
        // 20000 has an RMS of 20000, and times 4 that is 80000, so it is not a clap.
        return peak >= CLAP_PEAK && Math.sqrt(squares / count) * 4 < peak;
    }

    public boolean clapsCountNow() {
        // Reread on every call, so flipping the switch applies to the next clap. With the key off
        // or absent, every clap counts.
        return !getSharedPreferences("abc", MODE_PRIVATE).getBoolean("locked", false)
                || ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /**
     * Stops listening and releases the microphone; nothing to do when it never started.
     */
    public synchronized void stopDetection() {
        listening = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void onDestroy() {
        stopDetection();
        super.onDestroy();
    }

    /**
     * The notification that a foreground service of the app shows while it runs.
     */
    public static Notification foregroundNotification(Service service, String text) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("guard", "Detection", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, "guard");
        } else {
            builder = new Notification.Builder(service);
        }
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .build();
    }
}
