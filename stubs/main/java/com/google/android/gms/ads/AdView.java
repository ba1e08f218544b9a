// Stand-in for Google Mobile Ads' banner AdView: no ad is ever loaded here, so it shows nothing
// and takes no height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no ad service here. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 0, whatever the spec. The real banner takes its AdSize's height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
