/*
 * onStartCommand goes foreground and registers for accelerometer readings once. onSensorChanged
 * keeps the first reading as the rest position and sums the absolute change on the three axes for
 * each later reading. When that sum passes MOVE_LIMIT the alarm screen opens, and alarmStarted
 * then stays set for the life of this service instance, so further movement starts nothing more.
 * onDestroy unregisters the listener.
 */
package destiny.clapphonefinder.Utils.Services;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import destiny.clapphonefinder.Utils.Activities.DontTouchDetectActivity;

/**
 * The armed don't-touch guard: the first accelerometer reading is the phone at rest, and a reading
 * that moves away from it opens DontTouchDetectActivity in a new task, once.
 */
public class DontTouchMyPhoneService extends Service implements SensorEventListener {
    /** m/s² by which the three axes together may drift from the resting reading. */
    public static final float MOVE_LIMIT = 3f;

    public SensorManager sensorManager;
    public float[] rest;
    public boolean alarmStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(3, ClapService.foregroundNotification(this, "Don't touch alarm is on"));
        // The null check keeps a repeated start command from registering the listener a second
        // time.
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (rest == null) {
            // The values are copied because the listener does not own the event object, which may
            // be reused.
            rest = event.values.clone();
            return;
        }
        float moved = 0;
        for (int axis = 0; axis < 3; axis++) {
            // For a rest position of (0, 0, 9.8) and a reading of (1.5, 1, 9.0), the sum is 1.5 +
            // 1 + 0.8 = 3.3, which is above 3, so the alarm opens.
            moved += Math.abs(event.values[axis] - rest[axis]);
        }
        if (moved > MOVE_LIMIT && !alarmStarted) {
            alarmStarted = true;
            startActivity(new Intent(this, DontTouchDetectActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
}
