package com.zensanex.example;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zensanex.DTGamesCustomActivity;
import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;

import java.util.Arrays;

/**
 * An app's game activity on the library. The app sets its networks' ids in DTGamesLibraryConstants
 * before its first activity starts.
 */
public class ExampleGameActivity extends DTGamesCustomActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The ad factories read these when AdNetwork is first touched, so they come first.
		DTCommonLibraryConstants.ACTIVITY = this;
		DTCommonLibraryConstants.APPLICATION_CONTEXT = getApplicationContext();
		// Highest priority first.
		if (AdConfigManager.bannerAdNetworkPriorityList.isEmpty()) {
			AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB, AdNetwork.INMOBI, AdNetwork.FACEBOOK));
		}
		if (AdConfigManager.interstitialAdNetworkPriorityList.isEmpty()) {
			AdConfigManager.interstitialAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB, AdNetwork.INMOBI, AdNetwork.FACEBOOK));
		}
		// The banner layout is set before super.onCreate, which loads the ads into it.
		AdConfigManager.BANNER_AD_LINEAR_LAYOUT = new LinearLayout(this);
		super.onCreate(savedInstanceState);
		setContentView(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
	}
}
