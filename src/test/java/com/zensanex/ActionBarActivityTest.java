/*
 * Checks that an app activity built on CustomActivityWithActionBar shows its action bar and, once
 * the main looper has run, holds a banner from the one network on the banner list and an
 * interstitial from the one on the interstitial list. AdConfigManager's fields are static and
 * outlive a test, so setUp first restores them with AdState.reset.
 */
package com.zensanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTCommonLibraryConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarActivityTest {

	/** An app's activity with an action bar. */
	public static class GameActionBarActivity extends CustomActivityWithActionBar {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// ACTIVITY, both lists and the layout are all set before super.onCreate, which the
			// test expects to load the ads into that layout.
			DTCommonLibraryConstants.ACTIVITY = this;
			AdConfigManager.bannerAdNetworkPriorityList.add(AdNetwork.FACEBOOK);
			AdConfigManager.interstitialAdNetworkPriorityList.add(AdNetwork.ADMOB);
			AdConfigManager.BANNER_AD_LINEAR_LAYOUT = new LinearLayout(this);
			super.onCreate(savedInstanceState);
			setContentView(AdConfigManager.BANNER_AD_LINEAR_LAYOUT);
		}
	}

	@Before
	public void setUp() {
		AdState.reset();
	}

	@Test
	public void opensWithItsActionBarAndLoadsAds() {
		GameActionBarActivity activity = Robolectric.buildActivity(GameActionBarActivity.class).setup().get();
		// The ad views post their load results to the main looper, so no network is held until it
		// is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportActionBar().isShowing());
		assertSame(activity, DTCommonLibraryConstants.ACTIVITY);
		assertEquals(AdNetwork.FACEBOOK, AdConfigManager.BANNER_AD_NETWORK);
		// The one child is the Facebook banner view, added to the layout that onCreate made.
		assertEquals(1, AdConfigManager.BANNER_AD_LINEAR_LAYOUT.getChildCount());
		assertEquals(AdNetwork.ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);
	}
}
