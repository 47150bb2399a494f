package com.zensanex;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.robolectric.shadows.ShadowLog;

/** The app's ids for every network, the ad state as at a process start, and what the library logged. */
public final class AdState {

	public static void reset() {
		DTGamesLibraryConstants.MY_ADMOB_BANNER_MEDIATION_ID = "admob-banner";
		DTGamesLibraryConstants.MY_ADMOB_INTERSTITIAL_MEDIATION_ID = "admob-interstitial";
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "mopub-banner";
		DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID = "mopub-interstitial";
		DTGamesLibraryConstants.INMOBI_APP_ID = "inmobi-app";
		DTGamesLibraryConstants.FACEBOOK_PLACEMENT_ID = "facebook-placement";
		AdConfigManager.TO_SHOW_ADS = true;
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = null;
		AdConfigManager.bannerAdNetworkPriorityList.clear();
		AdConfigManager.interstitialAdNetworkPriorityList.clear();
		AdConfigManager.IS_BANNER_RECIEVED = false;
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = false;
		AdConfigManager.BANNER_AD_NETWORK = null;
		AdConfigManager.INTERSTITIAL_AD_NETWORK = null;
	}

	// How many log messages start with this text.
	public static int logged(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.startsWith(message)) {
				count++;
			}
		}
		return count;
	}
}
