/*
 * Loads and shows Facebook Audience Network banner and interstitial ads, with the banner height
 * chosen for phone or tablet. Each load call installs a fresh listener and requests an ad without
 * first checking the shared received flag. The loaded callback then claims the banner or
 * interstitial slot in AdConfigManager's static state when the slot is empty or when the helper
 * does not rank the holder above Facebook. showInterstitialAd works like the other managers: it
 * shows only when Facebook holds the slot, then clears the flag and loads again.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import static com.zensanex.utils.DeviceUtils.isTablet;

public class FacebookAdFactory extends AdConfigManager implements AdManager {

	/**
	 * Defaults to BANNER_HEIGHT_90; the block below switches non-tablets to BANNER_HEIGHT_50.
	 */
	private static AdSize adSize  = AdSize.BANNER_HEIGHT_90;
	private static final AdNetwork thisNetwork = AdNetwork.FACEBOOK;
    
	static {
		// Static initializers run in textual order, so this choice is made before the banner view
		// below is built with adSize; moving that field above this block would lock in the
		// default.
		if (!isTablet(DTGamesLibraryConstants.APPLICATION_CONTEXT)) {
			adSize = AdSize.BANNER_HEIGHT_50;
		}
	}
	public static AdView facebookBannerAdView 		= new AdView(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID, adSize);
	public static InterstitialAd facebookInterstitialAd = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID);

	@Override
	public void getBannerAd(final LinearLayout linearLayout) {

		facebookBannerAdView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {
				ErrorLog.log("FacebookAdFactory BANNER, onError:" +error.getErrorMessage());
				
			}

			@Override
			public void onAdLoaded(Ad ad) {
				ErrorLog.log("FacebookAdFactory BANNER, onAdLoaded:" +ad.toString());
				if(!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork;
					// The layout is emptied before adding, so a banner from a lower-ranked network
					// that loaded earlier is replaced.
					linearLayout.removeAllViews();
					deleteExistingBannerView(facebookBannerAdView);
					linearLayout.addView(facebookBannerAdView);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				ErrorLog.log("FacebookAdFactory BANNER, onAdClicked:" +ad.toString());
				
			}

		});
		facebookBannerAdView.loadAd();
	}

	@Override
	public void getInterstitialAd() {
		facebookInterstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onError(Ad ad, AdError error) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onError:" +error.getErrorMessage());
				
			}

			@Override
			public void onAdLoaded(Ad ad) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onAdLoaded:" +ad.toString());
				if(!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onAdClicked:" +ad.toString());
				
			}


			@Override
			public void onInterstitialDisplayed(Ad ad) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onInterstitialDisplayed:" +ad.toString());
				
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				ErrorLog.log("FacebookAdFactory INTERSTITIAL, onInterstitialDismissed:" +ad.toString());
				
			}

		});
		facebookInterstitialAd.loadAd();
	}

	@Override
	public void showInterstitialAd() {
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			facebookInterstitialAd.show();
			// Cleared before reloading, so the next onAdLoaded claims the slot without consulting
			// the priority helper.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}

}
