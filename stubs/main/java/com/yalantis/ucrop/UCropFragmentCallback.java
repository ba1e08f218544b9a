// Stand-in for uCrop's UCropFragmentCallback (missing from uCrop 2.2.0, the version on the class
// path): what a crop fragment reports to its activity.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
