/*
 * Loads and shows AdMob banner and interstitial ads through one banner view and one interstitial
 * object that live for the whole process. A load request is sent only while the shared received
 * flag is false. The listener then claims the banner or interstitial slot unless the helper in
 * AdConfigManager reports the current holder ahead of AdMob. Showing an interstitial clears the
 * flag and requests the next one at once.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdFactory extends AdConfigManager implements AdManager{
	private static final AdNetwork thisNetwork 	    = AdNetwork.ADMOB;
	/**
	 * Built when the class loads, using whatever DTGamesLibraryConstants.ACTIVITY holds at that
	 * moment; AdNetwork's static setup is what triggers this.
	 */
	private static          InterstitialAd 	admobInterstitialAdView = new InterstitialAd(DTGamesLibraryConstants.ACTIVITY);
	private static   		AdView         	admobBannerAdView 		= new AdView(DTGamesLibraryConstants.ACTIVITY);
	
	static{
		admobInterstitialAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID);
		admobBannerAdView.setAdSize(AdSize.SMART_BANNER);
        admobBannerAdView.setAdUnitId(DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
	}
	
	@Override
	public void getBannerAd(final LinearLayout linearLayout) {
		ErrorLog.log("getBannerAd called. For AdMob");
		if (!IS_BANNER_RECIEVED) {
			AdRequest adRequest = new AdRequest.Builder().build();
			// Each call installs a new listener in place of the previous one, so the captured
			// linearLayout is always the one from the latest request.
			admobBannerAdView.setAdListener(new AdListener(){
				@Override
				public void onAdFailedToLoad(int error) {
					ErrorLog.log("AdMobAdFactory: onAdFailedToLoad Banner");
					super.onAdFailedToLoad(error);
				}
				@Override
				public void onAdLoaded() {
					ErrorLog.log("AdMobAdFactory: onAdLoaded Banner");
					// Take over if no banner is held or the holder does not outrank AdMob.
					if (!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// Clearing the layout first leaves only the winning network's view in it.
						linearLayout.removeAllViews();
						deleteExistingBannerView(admobBannerAdView);
						linearLayout.addView(admobBannerAdView);
					}
					super.onAdLoaded();
				}
				@Override
				public void onAdOpened() {
					ErrorLog.log("AdMobAdFactory: onAdLoaded Banner");
					super.onAdOpened();
				}
			});
			admobBannerAdView.loadAd(adRequest);
		}
	}

	@Override
	public void getInterstitialAd() {
		ErrorLog.log("getInterstitialAd called. For Admob");
		if (!IS_INTERSTITIAL_RECIEVED) {			
			AdRequest adRequest = new AdRequest.Builder().build();
			admobInterstitialAdView.loadAd(adRequest);
			admobInterstitialAdView.setAdListener(new AdListener(){ 
				@Override
				public void onAdLoaded() {
					ErrorLog.log("AdMobAdFactory: onReceiveAd Interstitial");
					// Only take over if no ad is held yet or the held one has lower priority
					if(!IS_INTERSTITIAL_RECIEVED   || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)){
						IS_INTERSTITIAL_RECIEVED = true;
						INTERSTITIAL_AD_NETWORK   = thisNetwork;	
						super.onAdLoaded();
					}
				}
				@Override
				public void onAdFailedToLoad(int error) {
					ErrorLog.log("AdMobAdFactory: onAdFailedToLoad Interstitial:");
					super.onAdFailedToLoad(error);
				}
				@Override
				public void onAdOpened() {
					ErrorLog.log("AdMobAdFactory: onAdOpened Interstitial:");
					super.onAdOpened();
				}
			});
		}
	}

	@Override
	public void showInterstitialAd() {
		// Shows only when AdMob is the recorded holder; if INTERSTITIAL_AD_NETWORK is FACEBOOK,
		// for example, this call does nothing and Facebook's manager shows instead.
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			admobInterstitialAdView.show();	
			// Must be cleared before the reload, because getInterstitialAd skips the request while
			// the flag is true.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
}
