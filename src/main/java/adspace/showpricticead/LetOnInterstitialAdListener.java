/*
 * Callbacks for an interstitial's click, show and dismiss, each told which ADType served it.
 */
package adspace.showpricticead;

public interface LetOnInterstitialAdListener {

    public void onAdClick(UseAdFactory.ADType adType);

    public void onAdShow(UseAdFactory.ADType adType);

    public void onAdDismiss(UseAdFactory.ADType adType);
}
