// Stand-in for the ad SDK's AdRequest: ads are a service that is not rebuilt here. It carries
// nothing and is built only so that AdView.loadAd can be called as the app calls it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
