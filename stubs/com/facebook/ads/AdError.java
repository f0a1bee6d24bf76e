// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

public class AdError {
    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
