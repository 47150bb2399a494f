package com.zensanex.ads;

import android.widget.LinearLayout;

/**
 * One ad network's client, as AdNetwork.getAdNetworkClient hands it out to AdFactory.
 */
public interface AdManager {

	void getBannerAd(LinearLayout linearLayout);

	void getInterstitialAd();

	void showInterstitialAd();
}
