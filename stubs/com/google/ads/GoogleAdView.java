// Stand-in for the ad library's GoogleAdView: the ad service is not rebuilt. It shows a plain
// band with the keywords of the spec it is handed, so that the ad slot and the keyword set show.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GoogleAdView extends TextView {

    public GoogleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAds(AdSenseSpec adSenseSpec) {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad: " + adSenseSpec.keywords);
    }
}
