/* Stand-in for the ad SDK's banner view (the SDK is not served here): a load shows one solid
 * strip with the word "Ad", or reports the load error to the listener. */
package e.c.d;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.c.d.m1.c_2;
import e.c.d.p1.a;

public class g0 extends FrameLayout {
    private final z size;
    private a listener;

    g0(Activity activity, z size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(a listener) {
        this.listener = listener;
    }

    void load(c_2 error) {
        if (error != null) {
            listener.c(error);
            return;
        }
        TextView strip = new TextView(getContext());
        strip.setText("Ad");
        strip.setGravity(Gravity.CENTER);
        strip.setBackgroundColor(Color.rgb(255, 213, 79));
        strip.setTextColor(Color.BLACK);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.heightDp,
                getResources().getDisplayMetrics());
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        listener.p();
    }

    void destroy() {
        removeAllViews();
        listener = null;
    }
}
