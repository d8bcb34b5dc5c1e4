/* Stand-in for the store update service's pending answer (see c_2). */
package e.b.a.b.a.a;

import android.os.Handler;
import android.os.Looper;

public class UpdateTask {
    public interface Listener {
        void onSuccess(UpdateInfo info);
    }

    private final UpdateInfo info;

    UpdateTask(UpdateInfo info) {
        this.info = info;
    }

    /** Hands the answer to the listener on the main thread, as the store's task does. */
    public void b(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(info));
    }
}
