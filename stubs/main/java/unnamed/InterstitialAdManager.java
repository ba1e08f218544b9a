// Stand-in for Google Mobile Ads' InterstitialAd: no ad service here, so it is never loaded and
// its delegate does nothing.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class InterstitialAdManager {

    public final Delegate delegate = new Delegate();

    public InterstitialAdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public static class Delegate {
        public void loadAd(Bundle request) {
        }

        public void show() {
        }
    }
}
