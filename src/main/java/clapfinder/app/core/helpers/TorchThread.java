/*
 * Plays one on/off pattern on the first camera's torch on its own thread, so the sleeps between
 * steps don't block the caller. The step length is read from the "abc" preferences on every run,
 * and the torch is set off after the last step.
 */
package clapfinder.app.core.helpers;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Blinks the camera torch by a pattern, '1' on and '0' off, a step each, and leaves it off. The
 * steps last 1000 / "seekbar" ms: the default speed of 10 gives 100 ms.
 */
public class TorchThread extends Thread {
    public final Context context;
    public final String pattern;

    public TorchThread(Context context, String pattern) {
        this.context = context;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Stored as text and parsed; when "seekbar" is absent, "10" is used.
        float speed = Float.parseFloat(context.getSharedPreferences("abc", Context.MODE_PRIVATE).getString("seekbar", "10"));
        // Float division, then truncation: a speed of 10 gives 100 ms, and 3 gives 333 ms.
        long step = (long) (1000 / speed);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            // With no camera, the thread ends without doing anything.
            if (cameraIds.length == 0) {
                return;
            }
            for (char state : pattern.toCharArray()) {
                // Only the first listed camera is used; for example, "01" with 100 ms steps means
                // off for 100 ms, then on for 100 ms.
                cameraManager.setTorchMode(cameraIds[0], state == '1');
                Thread.sleep(step);
            }
            // The torch ends off whatever the last pattern character was; this line is skipped
            // when the sleep is interrupted or camera access fails.
            cameraManager.setTorchMode(cameraIds[0], false);
        } catch (CameraAccessException | InterruptedException ignored) {
        }
    }
}
