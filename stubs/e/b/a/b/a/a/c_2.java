/* Stand-in for the store's update service, which only the phone's store app can answer: it
 * reports no update unless a test's own call to setAnswer sets one. */
package e.b.a.b.a.a;

import android.content.Context;

public class c_2 {
    private static UpdateInfo answer = UpdateInfo.NONE;

    /** For tests only: the answer every later check gets. */
    public static void setAnswer(UpdateInfo info) {
        answer = info;
    }

    /** The update manager for this app. */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /** Asks the store for the app's update info. */
    public UpdateTask a() {
        return new UpdateTask(answer);
    }
}
