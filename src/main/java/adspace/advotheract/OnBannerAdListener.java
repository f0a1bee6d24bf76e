package adspace.advotheract;

import adspace.showpricticead.UseAdFactory;

/**
 * Banner ad callbacks; each one reports which network's ad produced the event.
 */
public interface OnBannerAdListener {

    public void onAdClick(UseAdFactory.ADType adType);

    public void onAdShow(UseAdFactory.ADType adType);
}
