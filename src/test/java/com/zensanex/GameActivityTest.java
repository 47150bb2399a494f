/*
 * Runs DTGamesCustomActivity and ExampleGameActivity under Robolectric with MoPub's ids emptied,
 * so every MoPub load fails. The tests check what the first creation sets in
 * DTCommonLibraryConstants and which networks it asks. They also check that a missing banner
 * layout stops creation only while ads are on, and that the lifecycle logs under the analytics
 * tag.
 */
package com.zensanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.example.ExampleGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Before
	public void setUp() {
		AdState.reset();
		// MoPub has no ids in this process, so its loads fail.
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "";
		DTGamesLibraryConstants.MOPUB_INTERSTITIAL_MEDIATION_ID = "";
	}

	@Test
	public void exampleStartsAndFirstCreationAsksOnlyTheTopNetworks() {
		AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.MOPUB, AdNetwork.FACEBOOK));
		AdConfigManager.interstitialAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.MOPUB, AdNetwork.ADMOB));

		// Both lists have MOPUB on top, so the first creation asks only MoPub. Its failure leaves
		// no banner network, no interstitial and an empty layout, and both lists keep their two
		// entries in order.
		ExampleGameActivity first = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(first, DTCommonLibraryConstants.ACTIVITY);
		assertEquals(first.getPackageName(), DTCommonLibraryConstants.PACKAGE_NAME);
		assertSame(RuntimeEnvironment.getApplication(), DTCommonLibraryConstants.APPLICATION_CONTEXT);
		// Only MoPub, which fails, was asked; both lists are whole again.
		assertNull(AdConfigManager.BANNER_AD_NETWORK);
		assertFalse(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		assertEquals(0, AdConfigManager.BANNER_AD_LINEAR_LAYOUT.getChildCount());
		assertEquals(Arrays.asList(AdNetwork.MOPUB, AdNetwork.FACEBOOK), AdConfigManager.bannerAdNetworkPriorityList);
		assertEquals(Arrays.asList(AdNetwork.MOPUB, AdNetwork.ADMOB), AdConfigManager.interstitialAdNetworkPriorityList);

		// ExampleGameActivity fills a list only when it is empty, so this second creation keeps
		// the test's lists; this time FACEBOOK and ADMOB, the lower networks, are reached.
		Robolectric.buildActivity(ExampleGameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout layout = AdConfigManager.BANNER_AD_LINEAR_LAYOUT;
		assertEquals(AdNetwork.FACEBOOK, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertEquals(AdNetwork.ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);
	}

	@Test
	public void bannerLayoutIsRequiredOnlyWithAdsOn() {
		// DTGamesCustomActivity sets no BANNER_AD_LINEAR_LAYOUT, and AdState.reset left it null,
		// so creating the activity with ads on throws.
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> Robolectric.buildActivity(DTGamesCustomActivity.class).create());
		assertEquals("Banner Ad Layout Null", e.getMessage());

		// With TO_SHOW_ADS false, the null layout is accepted, and no banner is received even
		// though ADMOB is listed.
		AdConfigManager.TO_SHOW_ADS = false;
		AdConfigManager.bannerAdNetworkPriorityList.add(AdNetwork.ADMOB);
		Robolectric.buildActivity(DTGamesCustomActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AdConfigManager.IS_BANNER_RECIEVED);
	}

	@Test
	public void analyticsRunsOnStartAndStop() {
		// Ads off, so that this leaves the first load to the test above.
		AdConfigManager.TO_SHOW_ADS = false;
		// One activity runs the whole lifecycle from setup to destroy, and any log under the GAv4
		// tag counts as the analytics having run.
		Robolectric.buildActivity(DTGamesCustomActivity.class).setup().pause().stop().destroy();
		assertFalse(ShadowLog.getLogsForTag("GAv4").isEmpty());
	}
}
