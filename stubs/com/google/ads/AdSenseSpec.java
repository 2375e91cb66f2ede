// Stand-in for the ad library's AdSenseSpec: the ad service is not rebuilt. It keeps only the
// keywords, which GoogleAdView shows; the other settings are taken and chained.
package com.google.ads;

public class AdSenseSpec {

    public enum AdType { TEXT_IMAGE }

    String keywords = "";

    public AdSenseSpec(String clientId) {
    }

    public AdSenseSpec setCompanyName(String companyName) {
        return this;
    }

    public AdSenseSpec setAppName(String appName) {
        return this;
    }

    public AdSenseSpec setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public AdSenseSpec setChannel(String channel) {
        return this;
    }

    public AdSenseSpec setAdType(AdType adType) {
        return this;
    }

    public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
        return this;
    }
}
