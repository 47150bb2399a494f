/*
 * Loads banner and interstitial ads for a support-library activity through AdFactory, following
 * AdConfigManager's network priority lists, and turns the back key into an exit dialog. onCreate
 * publishes the activity to shared static fields and requires the banner layout when ads are on.
 * It then calls refreshAllAds, whose first run briefly narrows both lists to their top network.
 * Start and stop go to Google Analytics only on older platform versions, and most failures are
 * logged or dropped.
 */
package com.zensanex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Activity class that handles loading of banner and Interstitial ads
 * 
 * 
 */
public class CustomActivityWithActionBar extends ActionBarActivity {

	/**
	 * Static, so it is shared by all instances of this class; it turns false only after the first
	 * narrowed load completes, and stays true if that load throws.
	 */
	private static boolean isFirstLoad = true;
	public static int adMissCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so these statics already point at this activity when the ad
		// calls below run.
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.PACKAGE_NAME = this.getPackageName();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = this.getApplicationContext();

		ErrorLog.log("MY_ADMOB_BANNER_MEDIATION_ID:" + DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
		super.onCreate(savedInstanceState);

		// With ads enabled, a null banner layout aborts creation with a RuntimeException, so the
		// layout must be assigned before this runs.
		if (AdConfigManager.TO_SHOW_ADS) {
			if (AdConfigManager.BANNER_AD_LINEAR_LAYOUT == null) {
				throw new RuntimeException("Banner Ad Layout Null");
			}
			refreshAllAds();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		DTCommonLibraryConstants.PACKAGE_NAME = this.getPackageName();
		try {
			// Reports only below API 21 (Lollipop); a new auto-tracking tracker is requested on
			// each start, and any analytics exception is swallowed.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				GoogleAnalytics.getInstance(this.getApplicationContext()).reportActivityStart(this);
				Tracker tracker = GoogleAnalytics.getInstance(this.getApplicationContext()).newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
				tracker.enableAutoActivityTracking(true);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Uses the same platform check as onStart, and failures are ignored.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				GoogleAnalytics.getInstance(this.getApplicationContext()).reportActivityStop(this);
				Tracker tracker = GoogleAnalytics.getInstance(this.getApplicationContext()).newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
				tracker.enableAutoActivityTracking(true);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		try {
			if (AdConfigManager.TO_SHOW_ADS) {
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.onDestroy" + e);
		}
		super.onDestroy();
	}

	// To handle KeyDown(BackKey) events
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, even if building the dialog throws; other keys keep the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				exitByBackKey();
			} catch (Exception e) {
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	// To refresh all Ads
	public final void refreshAllAds(){
		// Example: banner list [A, B, C] is copied, removeAll empties the live list, and adding A
		// leaves [A], so the first banner and interstitial requests use only the top network. The
		// live list is then emptied and refilled from the copy, back to [A, B, C]. An empty list
		// makes get(0) throw, which is not caught here.
		if (isFirstLoad) {
			List<AdNetwork> tempBannerAdNetworkPriorityList = new ArrayList<AdNetwork>(AdConfigManager.bannerAdNetworkPriorityList);
			List<AdNetwork> tempInterstitialAdNetworkPriorityList = new ArrayList<AdNetwork>(AdConfigManager.interstitialAdNetworkPriorityList);
			//Banner ad priority change
			AdNetwork tempBannerAdNetwork = tempBannerAdNetworkPriorityList.get(0);
			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.add(tempBannerAdNetwork);
			//InterstitialAd priority change
			AdNetwork tempInterstitialAdNetwork = tempInterstitialAdNetworkPriorityList.get(0);
			AdConfigManager.interstitialAdNetworkPriorityList.removeAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.interstitialAdNetworkPriorityList.add(tempInterstitialAdNetwork);
			refreshBannerAd();
			refreshInterstitialAds();
			//Actual banner ad priority & Interstitial ad priority back to normal
			AdConfigManager.interstitialAdNetworkPriorityList.removeAll(tempInterstitialAdNetworkPriorityList);
			// Both refresh methods catch their own exceptions, so this restore runs even when an
			// ad request fails.
			AdConfigManager.interstitialAdNetworkPriorityList.addAll(tempInterstitialAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.removeAll(tempBannerAdNetworkPriorityList);
			AdConfigManager.bannerAdNetworkPriorityList.addAll(tempBannerAdNetworkPriorityList);
			//First load done
			isFirstLoad = false;
		} else {
			refreshBannerAd();
			refreshInterstitialAds();
		} 
	}
	// Loads a banner ad into the configured banner layout
	public final void refreshBannerAd() {

		try {
			// Does nothing when ads are off or no layout is set; factory exceptions are only
			// logged.
			if (AdConfigManager.TO_SHOW_ADS && AdConfigManager.BANNER_AD_LINEAR_LAYOUT != null) {
				AdFactory.getBannerAd(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}

	}

	// Loads an interstitial ad if none has been received yet
	public final void refreshInterstitialAds() {
		try {
			// No new request is made once the shared flag marks an interstitial as received.
			if (AdConfigManager.TO_SHOW_ADS && !AdConfigManager.IS_INTERSTITIAL_RECIEVED) {
				AdFactory.getInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	// To handle the BackKey Event
	protected void exitByBackKey() {
		// Rate opens the store page for this package; Yes shows the interstitial when ads are on,
		// then finishes; No only dismisses. Being protected, this dialog can be replaced by
		// subclasses, while onKeyDown stays final.
		new AlertDialog.Builder(this).setMessage(DTCommonLibraryConstants.EXIT_ALERT_MESSAGE)
				.setTitle(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE).setPositiveButton(DTCommonLibraryConstants.RATE_THIS_APP_STRING, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						AppStoreUtil.goToMarket(getApplicationContext(), getPackageName());
					}
				}).setNeutralButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (AdConfigManager.TO_SHOW_ADS) {
							AdFactory.showInterstitialAd();
						}
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

}
