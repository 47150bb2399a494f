/*
 * Drives ad mediation through AdFactory and the network clients, with a real Robolectric activity
 * in DTCommonLibraryConstants.ACTIVITY and the ids that AdState.reset sets. Each load posts its
 * answer to the main looper, so every test idles before it reads BANNER_AD_NETWORK,
 * INTERSTITIAL_AD_NETWORK or a layout. The tests check four cases: the top network alone fills a
 * slot, a higher network takes a slot over from a lower one, a failure passes the slot to the next
 * network, and an interstitial is shown once and then reloaded.
 */
package com.zensanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.constants.DTGamesLibraryConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

	@Before
	public void setUp() {
		AdState.reset();
		// ACTIVITY and APPLICATION_CONTEXT are set before any test touches AdNetwork, as
		// AdConfigManager requires.
		DTCommonLibraryConstants.ACTIVITY = Robolectric.buildActivity(Activity.class).setup().get();
		DTCommonLibraryConstants.APPLICATION_CONTEXT = DTCommonLibraryConstants.ACTIVITY.getApplicationContext();
	}

	private static LinearLayout newLayout() {
		return new LinearLayout(DTCommonLibraryConstants.ACTIVITY);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerGoesToTheTopNetworkAloneAndMovesToANewLayout() {
		AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB, AdNetwork.INMOBI, AdNetwork.FACEBOOK));
		LinearLayout first = newLayout();
		// Four networks are listed and every id is set, yet only ADMOB, at index 0, ends up
		// holding the banner, and its AdView is the layout's one child.
		AdFactory.getBannerAd(first);
		idle();
		assertEquals(AdNetwork.ADMOB, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, first.getChildCount());
		assertTrue(first.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

		// A view can have only one parent, so moving the banner into a new layout leaves first
		// with 0 children and second with 1.
		LinearLayout second = newLayout();
		AdFactory.getBannerAd(second);
		idle();
		assertEquals(0, first.getChildCount());
		assertEquals(1, second.getChildCount());
		assertTrue(second.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
	}

	@Test
	public void eachNetworkFillsTheLayout() {
		for (AdNetwork network : Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB, AdNetwork.INMOBI, AdNetwork.FACEBOOK)) {
			// Each pass clears the list and adds one network, which makes that network the top
			// one; each pass also uses a new layout, so every count starts at 0.
			AdConfigManager.bannerAdNetworkPriorityList.clear();
			AdConfigManager.bannerAdNetworkPriorityList.add(network);
			LinearLayout layout = newLayout();
			AdFactory.getBannerAd(layout);
			idle();
			assertEquals(network, AdConfigManager.BANNER_AD_NETWORK);
			assertEquals(1, layout.getChildCount());
		}
	}

	@Test
	public void aLowerHolderIsTakenOverByAHigherNetwork() {
		AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.FACEBOOK));
		LinearLayout layout = newLayout();
		// Both clients are called before idling, so both answers are queued and FACEBOOK's is
		// posted first; ADMOB, at index 0 against FACEBOOK's 1, still takes the slot, and the
		// layout keeps one child.
		AdNetwork.FACEBOOK.getAdNetworkClient().getBannerAd(layout);
		AdNetwork.ADMOB.getAdNetworkClient().getBannerAd(layout);
		idle();
		assertEquals(AdNetwork.ADMOB, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
	}

	@Test
	public void aFailedNetworkLeavesTheSlotToTheNext() {
		// An empty MoPub banner id makes MoPub's load fail. The single onBannerFailed log shows
		// MoPub was tried once, and INMOBI, next in the list, then fills the layout.
		DTGamesLibraryConstants.MOPUB_BANNER_MEDIATION_ID = "";
		AdConfigManager.bannerAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.MOPUB, AdNetwork.INMOBI));
		LinearLayout layout = newLayout();
		AdFactory.getBannerAd(layout);
		idle();
		assertEquals(1, AdState.logged("MobPubAdFactory: onBannerFailed"));
		assertEquals(AdNetwork.INMOBI, AdConfigManager.BANNER_AD_NETWORK);
		assertEquals(1, layout.getChildCount());
	}

	@Test
	public void interstitialOfTheTopNetworkIsShownOnceAndReloaded() {
		AdConfigManager.interstitialAdNetworkPriorityList.addAll(Arrays.asList(AdNetwork.ADMOB, AdNetwork.MOPUB, AdNetwork.INMOBI, AdNetwork.FACEBOOK));
		// A show before any load opens nothing, so the onAdOpened count is still 0 after the load
		// arrives.
		AdFactory.showInterstitialAd();
		AdFactory.getInterstitialAd();
		idle();
		assertEquals(AdNetwork.ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);
		assertEquals(0, AdState.logged("AdMobAdFactory: onAdOpened Interstitial"));

		// The first show opens the ad and clears IS_INTERSTITIAL_RECIEVED. A second show before
		// idling opens nothing, and after idling the reload sets the flag again with ADMOB still
		// the holder.
		AdFactory.showInterstitialAd();
		assertEquals(1, AdState.logged("AdMobAdFactory: onAdOpened Interstitial"));
		assertFalse(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		AdFactory.showInterstitialAd();
		idle();
		assertEquals(1, AdState.logged("AdMobAdFactory: onAdOpened Interstitial"));
		assertTrue(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		assertEquals(AdNetwork.ADMOB, AdConfigManager.INTERSTITIAL_AD_NETWORK);
	}

	@Test
	public void onlyAReadyInterstitialIsShown() {
		// Each shows a ready ad once; the ad that it reloads is not ready before it arrives.
		AdConfigManager.interstitialAdNetworkPriorityList.add(AdNetwork.INMOBI);
		AdFactory.getInterstitialAd();
		idle();
		AdFactory.showInterstitialAd();
		assertEquals(1, AdState.logged("InmobiAdFactory Interstitial: onShowInterstitialScreen"));
		// InMobi drops an ad that is not READY, and reloads.
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = true;
		// The count stays at 1 because nothing is shown, and the flag stays false until idle lets
		// the reload arrive.
		AdFactory.showInterstitialAd();
		assertEquals(1, AdState.logged("InmobiAdFactory Interstitial: onShowInterstitialScreen"));
		assertFalse(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		idle();
		assertTrue(AdConfigManager.IS_INTERSTITIAL_RECIEVED);

		// MoPub keeps holding an ad that is not ready.
		AdConfigManager.interstitialAdNetworkPriorityList.set(0, AdNetwork.MOPUB);
		// MOPUB now stands at index 0, so this load goes to MoPub.
		AdFactory.getInterstitialAd();
		idle();
		AdFactory.showInterstitialAd();
		assertEquals(1, AdState.logged("MobPubAdFactory: onInterstitialShown"));
		AdConfigManager.IS_INTERSTITIAL_RECIEVED = true;
		// Unlike InMobi, MoPub shows nothing when the flag is forced true and leaves the flag
		// true.
		AdFactory.showInterstitialAd();
		assertEquals(1, AdState.logged("MobPubAdFactory: onInterstitialShown"));
		assertTrue(AdConfigManager.IS_INTERSTITIAL_RECIEVED);
		idle();
	}
}
