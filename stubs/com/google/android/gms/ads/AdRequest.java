// Stand-in for outside code that no registry here serves; README.md names it.
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request, which no registry here serves. No ad network is reached.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
