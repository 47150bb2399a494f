/*
 * Adds the game's ad-network IDs, the analytics ID and an owner title to the common constants.
 */
package com.zensanex.constants;

public class DTGamesLibraryConstants extends DTCommonLibraryConstants {
	public static String APPLICATION_OWNER_TITLE = "SAMPLE STUDIO";
	
	/**
	 * All IDs are null until the app assigns them.
	 */
	public static String MY_ADMOB_BANNER_PUBLISHER_ID = null;
	public static String MY_ADMOB_BANNER_MEDIATION_ID = null;
	public static String MY_ADMOB_INTERSTITIAL_MEDIATION_ID = null;
	/**
	 * Read once, when MoPubAdFactory builds its interstitial.
	 */
	public static String MOPUB_INTERSTITIAL_MEDIATION_ID = null;
	public static String MOBFOX_INTERSTITIAL_MEDIATION_ID = null;
	public static String MOPUB_BANNER_MEDIATION_ID = null;
	public static String MOBFOX_BANNER_MEDIATION_ID = null;
	public static String INMOBI_APP_ID = null;
	public static String FACEBOOK_PLACEMENT_ID = null;
	public static String GOOGLE_ANALYTICS_ID = "";
	
}
