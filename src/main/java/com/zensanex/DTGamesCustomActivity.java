/*
 * Loads banner and interstitial ads for a plain Activity through AdFactory in the order of
 * AdConfigManager's network priority lists, and reports every start and stop to Google Analytics.
 * The back key is handled by an exit dialog instead. onCreate stores the activity in shared
 * statics and calls refreshAllAds, whose first run loads ads from the top network only and then
 * restores both lists.
 */
package com.zensanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
public class DTGamesCustomActivity extends Activity {

	/**
	 * Shared across all instances of this class; set false only when the first load finishes
	 * without throwing.
	 */
	private static boolean isFirstLoad = true;
	public static int adMissCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned ahead of super.onCreate so any code reached during creation sees this activity
		// and its context.
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.PACKAGE_NAME = this.getPackageName();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = this.getApplicationContext();
		
		ErrorLog.log("MY_ADMOB_BANNER_MEDIATION_ID:" + DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID);
		super.onCreate(savedInstanceState);

		// Throws before any ad request if ads are on but no banner layout was assigned.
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
			// Runs on every platform version; each call requests a fresh tracker, and analytics
			// errors are swallowed.
			GoogleAnalytics.getInstance(this.getApplicationContext()).reportActivityStart(this);
			Tracker tracker = GoogleAnalytics.getInstance(this.getApplicationContext()).newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);
			tracker.enableAutoActivityTracking(true);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Stop reporting mirrors onStart, with errors ignored.
			GoogleAnalytics.getInstance(this.getApplicationContext()).reportActivityStop(this);
			Tracker tracker = GoogleAnalytics.getInstance(this.getApplicationContext()).newTracker(DTGamesLibraryConstants.GOOGLE_ANALYTICS_ID);			
			tracker.enableAutoActivityTracking(true);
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
		// Returning true consumes the back key even when showing the dialog fails.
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
		// Trace with interstitial list [X, Y]: the copy is [X, Y], removeAll empties the live list
		// and adding X leaves [X], so the first interstitial request can only choose X. Afterwards
		// removeAll and addAll put [X, Y] back in order, and the banner list goes through the same
		// steps. An empty list makes get(0) throw out of this method.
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
			// Restoring comes after the refresh calls, which catch their own exceptions, so the
			// lists are put back even when a request fails.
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
			// Requires ads enabled and a layout; exceptions are logged and swallowed.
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
			// Skips loading while the received flag is set.
			if (AdConfigManager.TO_SHOW_ADS && !AdConfigManager.IS_INTERSTITIAL_RECIEVED) {
				AdFactory.getInterstitialAd();
			}
		} catch (Exception e) {
			ErrorLog.log("Exception caught in DTGamesCustomActivity.refreshBannerAd" + e);
		}
	}

	// To handle the BackKey Event
	protected void exitByBackKey() {
		// Three choices: rate opens the store for this package, Yes shows an interstitial if ads
		// are on and closes the activity, No just dismisses. Subclasses may override this dialog.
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
