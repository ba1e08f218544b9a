// Stand-in for Google Mobile Ads' AdRequest: an empty request; its parameters (field request)
// go to InterstitialAdManager.delegate.loadAd.
package unnamed;

import android.os.Bundle;

public class AdRequest {

    public final Bundle request = new Bundle();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
