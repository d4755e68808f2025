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
