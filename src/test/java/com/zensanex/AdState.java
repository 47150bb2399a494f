package com.zensanex;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.constants.DTGamesLibraryConstants;

/** The app's ids for every network, and the ad state as at a process start. */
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
}
