// Stand-in for the ads SDK start-up (Google Mobile Ads / Audience Network initialisation):
// nothing to start here.
package unnamed;

import android.content.Context;

public class AdInitializer {

    public AdInitializer(Context context) {
    }

    public void initialize() {
    }
}
