// Stand-in for uCrop's UCropFragment (missing from uCrop 2.2.0, the version on the class path).
// The app never creates one (it crops with UCropActivity), so this is an empty fragment.
package com.yalantis.ucrop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {

    /** Does nothing: this stand-in holds no image to crop. */
    public void cropAndSaveImage() {
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;
    }
}
