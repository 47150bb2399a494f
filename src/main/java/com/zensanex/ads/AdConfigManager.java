package com.zensanex.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad state shared by AdFactory, the network factories and the activities. The app turns ads off,
 * sets the banner layout and fills both priority lists, highest priority first.
 */
public class AdConfigManager {
	public static boolean TO_SHOW_ADS = true;
	public static LinearLayout BANNER_AD_LINEAR_LAYOUT = null;

	/**
	 * Empty until the app fills them, so that nothing touches AdNetwork before the app has set
	 * ACTIVITY.
	 */
	public static List<AdNetwork> bannerAdNetworkPriorityList = new ArrayList<AdNetwork>();
	public static List<AdNetwork> interstitialAdNetworkPriorityList = new ArrayList<AdNetwork>();

	// Whether a banner or an interstitial is held, and by which network.
	public static boolean IS_BANNER_RECIEVED = false;
	public static boolean IS_INTERSTITIAL_RECIEVED = false;
	public static AdNetwork BANNER_AD_NETWORK = null;
	public static AdNetwork INTERSTITIAL_AD_NETWORK = null;

	public static boolean isEarlierBannerNetworkAtHigherPriority(AdNetwork earlierNetwork, AdNetwork newNetwork) {
		return isEarlierAtHigherPriority(bannerAdNetworkPriorityList, earlierNetwork, newNetwork);
	}

	public static boolean isEarlierInterstitialNetworkAtHigherPriority(AdNetwork earlierNetwork, AdNetwork newNetwork) {
		return isEarlierAtHigherPriority(interstitialAdNetworkPriorityList, earlierNetwork, newNetwork);
	}

	// True when the earlier network stands in the list before the new one.
	private static boolean isEarlierAtHigherPriority(List<AdNetwork> priorityList, AdNetwork earlierNetwork, AdNetwork newNetwork) {
		int earlierIndex = priorityList.indexOf(earlierNetwork);
		return earlierIndex >= 0 && earlierIndex < priorityList.indexOf(newNetwork);
	}

	/**
	 * The factories reuse one banner view: it leaves the layout that still holds it, so that it can
	 * be added to a new one.
	 */
	public static void deleteExistingBannerView(View bannerView) {
		if (bannerView.getParent() instanceof ViewGroup) {
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
		}
	}
}
