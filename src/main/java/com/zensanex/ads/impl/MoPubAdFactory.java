/*
 * Runs MoPub banner and interstitial ads for the shared ad state inherited from AdConfigManager. A
 * loaded ad claims the banner or interstitial slot unless the network that already holds it ranks
 * higher. The two MoPub views are static and built when the class initializes, so
 * DTCommonLibraryConstants.ACTIVITY and the MoPub interstitial ID must be set before first use.
 * Showing an interstitial clears the claim and starts loading the next one at once.
 */
package com.zensanex.ads.impl;

import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class MoPubAdFactory extends AdConfigManager implements AdManager {

	private static final AdNetwork thisNetwork = AdNetwork.MOPUB;
	
	/**
	 * Created with whatever ACTIVITY holds at class initialization; setting ACTIVITY later does
	 * not affect this view.
	 */
	public static MoPubView moPubBannerAdView = new MoPubView(DTCommonLibraryConstants.ACTIVITY);
	public static MoPubInterstitial mopubInterstitialAdView = new MoPubInterstitial(DTCommonLibraryConstants.ACTIVITY, DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID);

	public void getBannerAd(final LinearLayout linearLayout) {
		// Skips the request once any network has supplied a banner, so repeat calls do not reload.
		if (!IS_BANNER_RECIEVED) {
			ErrorLog.log("getBannerAd called. For Mopub");
			moPubBannerAdView.setAdUnitId(DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID); // Enter your Ad Unit ID from www.mopub.com
			moPubBannerAdView.loadAd();
			moPubBannerAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
				
				@Override
				public void onBannerLoaded(MoPubView banner) {
					ErrorLog.log("MobPubAdFactory: onBannerLoaded");
					// Takes the slot when no banner is recorded, or when the inherited priority
					// check does not favour the current holder over MoPub.
					if (!IS_BANNER_RECIEVED
							|| !isEarlierBannerNetworkAtHigherPriority(
									BANNER_AD_NETWORK, thisNetwork)) {
						IS_BANNER_RECIEVED = true;
						BANNER_AD_NETWORK = thisNetwork;
						// Clears the layout first so only one banner view is ever attached to it.
						linearLayout.removeAllViews();
						deleteExistingBannerView(moPubBannerAdView);
						linearLayout.addView(moPubBannerAdView);
					}
				}
				
				@Override
				public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
					ErrorLog.log("MobPubAdFactory: onBannerFailed ErrorCode:"+ errorCode.toString());
				}
				
				@Override
				public void onBannerExpanded(MoPubView banner) {
				}
				
				@Override
				public void onBannerCollapsed(MoPubView banner) {
				}
				
				@Override
				public void onBannerClicked(MoPubView banner) {
				}
			});
		}
	}

	public void getInterstitialAd() {
		ErrorLog.log("getInterstitialAd called. For Mopub");
		// The listener is set again on each call; the load below starts only after it is in place.
		mopubInterstitialAdView.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
				@Override
				public void onInterstitialShown(MoPubInterstitial interstitial) {
					ErrorLog.log("MobPubAdFactory: onInterstitialShown" + interstitial.toString());
				}
				
				@Override
				public void onInterstitialLoaded(MoPubInterstitial interstitial) {
					ErrorLog.log("MobPubAdFactory: onInterstitialLoaded" + interstitial.toString());
					// Same rule as for banners: claim the slot unless the current holder wins the
					// priority check.
					if (!IS_INTERSTITIAL_RECIEVED
							|| !isEarlierInterstitialNetworkAtHigherPriority(
									INTERSTITIAL_AD_NETWORK, thisNetwork)) {
						IS_INTERSTITIAL_RECIEVED = true;
						INTERSTITIAL_AD_NETWORK = thisNetwork;
					}
				}
				
				@Override
				public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
					ErrorLog.log("MobPubAdFactory: onInterstitialFailed" + interstitial.toString());
				}
				
				@Override
				public void onInterstitialDismissed(MoPubInterstitial interstitial) {
					ErrorLog.log("MobPubAdFactory: onInterstitialDismissed" + interstitial.toString());
				}
				
				@Override
				public void onInterstitialClicked(MoPubInterstitial interstitial) {
					ErrorLog.log("MobPubAdFactory: onInterstitialClicked" + interstitial.toString());
				}
		});
		mopubInterstitialAdView.load();
	}

	public void showInterstitialAd() {
		// Shows only when MoPub owns the interstitial slot and the ad is ready; otherwise nothing
		// happens.
		if (IS_INTERSTITIAL_RECIEVED
				&& thisNetwork.equals(INTERSTITIAL_AD_NETWORK) && mopubInterstitialAdView.isReady()) {
			mopubInterstitialAdView.show();
			// Clears the flag before reloading so the next onInterstitialLoaded can claim the slot
			// again.
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}

}
