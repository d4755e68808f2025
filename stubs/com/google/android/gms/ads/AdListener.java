// Stand-in for outside code that no registry here serves; README.md names it.
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, which no registry here serves.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
