package adspace.advotheract;

import adspace.showpricticead.UseAdFactory;

/**
 * Native ad callbacks; each one reports which network's ad produced the event.
 */
public interface OnNativeAdListener {

    public void onAdClick(UseAdFactory.ADType adType);

    public void onAdShow(UseAdFactory.ADType adType);
}
