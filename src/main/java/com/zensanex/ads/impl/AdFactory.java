/*
 * Drives ad loading by walking the configured priority lists and asking each network's manager to
 * load, then shows the interstitial held by whichever network last claimed it. All state lives in
 * static fields inherited from AdConfigManager and shared with every network manager, whose load
 * callbacks set the received flags and the holder network.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.error.ErrorLog;

public class AdFactory extends AdConfigManager{
	public static void getBannerAd(LinearLayout linearLayout) {
		if (linearLayout != null) {
			try {
				// Reset so that every network in the list gets a request until a load callback
				// sets the flag again.
				IS_BANNER_RECIEVED = false;
				for (AdNetwork bannerNetwork : bannerAdNetworkPriorityList) {
					if (!IS_BANNER_RECIEVED) {
						AdManager adManager = bannerNetwork.getAdNetworkClient();
						adManager.getBannerAd(linearLayout);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				ErrorLog.log("Exception Caught in AdFactory.getBannerAd" + e);
			}
		}
	}

	public static void getInterstitialAd() {
		try {
			IS_INTERSTITIAL_RECIEVED = false;
			for (AdNetwork interstitialNetwork : interstitialAdNetworkPriorityList) {
				if (!IS_INTERSTITIAL_RECIEVED) {
					AdManager adManager = interstitialNetwork.getAdNetworkClient();
					adManager.getInterstitialAd();
				}
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.getInterstitialAd" + e);
		}
	}

	public static void showInterstitialAd() {
		try {
			if (IS_INTERSTITIAL_RECIEVED) {
				AdManager adManager = INTERSTITIAL_AD_NETWORK.getAdNetworkClient();
				adManager.showInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception Caught in AdFactory.showInterstitialAd" + e);
		}
	}
}
