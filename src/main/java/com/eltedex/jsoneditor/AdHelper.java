package com.eltedex.jsoneditor;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and runs the callback at
 * once, as the real helper does once its ad is closed.
 */
public class AdHelper {

    public enum AdTypes {
        PropertyManipulations
    }

    public static void showInterstitialAd(Context context, AdTypes type, Runnable onClosed) {
        onClosed.run();
    }
}
