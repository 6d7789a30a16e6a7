package adstub;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network, which is not rebuilt here: the banner shows nothing and the
 * interstitial reports itself closed at once.
 */
public final class AdNetwork {

    public static void showBanner(FrameLayout container) {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
