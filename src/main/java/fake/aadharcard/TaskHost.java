package fake.aadharcard;

import android.app.Activity;

import java.util.ArrayList;

/**
 * An activity that tells its registered callbacks when it starts, pauses and is destroyed.
 */
public class TaskHost extends Activity {
    private final ArrayList<TaskCallback> callbacks = new ArrayList<TaskCallback>();

    public void addTaskCallback(TaskCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeTaskCallback(TaskCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (TaskCallback callback : new ArrayList<TaskCallback>(callbacks)) {
            callback.onStarted(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (TaskCallback callback : new ArrayList<TaskCallback>(callbacks)) {
            callback.onPaused(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A callback may remove itself when finished, so the list is copied first.
        for (TaskCallback callback : new ArrayList<TaskCallback>(callbacks)) {
            callback.onFinished(this);
        }
    }

    public static class TaskCallback {
        public void onStarted(TaskHost host) {
        }

        public void onPaused(TaskHost host) {
        }

        public void onFinished(TaskHost host) {
        }
    }
}
