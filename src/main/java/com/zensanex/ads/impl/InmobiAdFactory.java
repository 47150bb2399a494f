/*
 * Loads and shows InMobi banner and interstitial ads after initialising the InMobi SDK once per
 * process with the app id. The banner slot size is chosen once, from the screen's pixel size and
 * density, when the class loads. Each load call sets a fresh listener and requests an ad. The
 * success callbacks claim the shared banner or interstitial slot in AdConfigManager's static state
 * when it is empty or when the priority helper does not rank the holder above InMobi. Failures and
 * interactions are only logged.
 */
package com.zensanex.ads.impl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;
import com.zensanex.ads.AdNetwork;
import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class InmobiAdFactory extends AdConfigManager implements AdManager {
	private static final AdNetwork thisNetwork = AdNetwork.INMOBI;
	
	static { 
		// Placed before the field initializers so that the SDK is initialised before the banner
		// and interstitial objects below are constructed.
		InMobi.initialize(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID);
	}
	/**
	 * getOptimalSlotSize runs only once, here, so the slot reflects the screen as it was measured
	 * when the class was first loaded.
	 */
	public static final IMBanner banner = new IMBanner(DTGamesLibraryConstants.ACTIVITY, getOptimalSlotSize(DTGamesLibraryConstants.ACTIVITY));
	public static final IMInterstitial interstitial = new IMInterstitial(DTGamesLibraryConstants.ACTIVITY, DTGamesLibraryConstants.INMOBI_APP_ID);

	@Override
	public void getBannerAd(final LinearLayout linearLayout) {
		banner.setIMBannerListener(new IMBannerListener() {

			@Override
			public void onShowBannerScreen(IMBanner imBanner) {
				ErrorLog.log("InmobiAdFactory Banner: onShowBannerScreen:"+imBanner.toString());
				
			}

			@Override
			public void onLeaveApplication(IMBanner imBanner) {
				ErrorLog.log("InmobiAdFactory Banner: onLeaveApplication:"+imBanner.toString());
				
			}

			@Override
			public void onDismissBannerScreen(IMBanner imBanner) {
				ErrorLog.log("InmobiAdFactory Banner: onDismissBannerScreen:"+imBanner.toString());
				
			}

			@Override
			public void onBannerRequestSucceeded(IMBanner imBanner) {
				ErrorLog.log("InmobiAdFactory Banner: onBannerRequestSucceeded:"+imBanner.toString());
				// Claims the banner when none is held or when the helper does not rank the current
				// holder above InMobi; the view is then moved into this request's layout.
				if(!IS_BANNER_RECIEVED || !isEarlierBannerNetworkAtHigherPriority(BANNER_AD_NETWORK, thisNetwork)) {
					IS_BANNER_RECIEVED = true;
					BANNER_AD_NETWORK = thisNetwork;
					linearLayout.removeAllViews();
					deleteExistingBannerView(banner);
					linearLayout.addView(banner);
				}
				
			}

			@Override
			public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
				ErrorLog.log("InmobiAdFactory Banner: onBannerRequestFailed:"+errorCode.toString());
				
			}

			@Override
			public void onBannerInteraction(IMBanner imBanner, Map<String, String> params) {
				ErrorLog.log("InmobiAdFactory Banner: onBannerInteraction:"+imBanner.toString());
				
			}
		});
		banner.loadBanner();
	}

	@Override
	public void getInterstitialAd() {
		interstitial.setIMInterstitialListener(new IMInterstitialListener() {

			@Override
			public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
				ErrorLog.log("InmobiAdFactory Interstitial: onShowInterstitialScreen:"+imInterstitial.toString());
				
			}

			@Override
			public void onLeaveApplication(IMInterstitial imInterstitial) {
				ErrorLog.log("InmobiAdFactory Interstitial: onLeaveApplication:"+imInterstitial.toString());
				
			}

			@Override
			public void onInterstitialLoaded(IMInterstitial imInterstitial) {
				ErrorLog.log("InmobiAdFactory Interstitial: onInterstitialLoaded:"+imInterstitial.toString());
				if(!IS_INTERSTITIAL_RECIEVED || !isEarlierInterstitialNetworkAtHigherPriority(INTERSTITIAL_AD_NETWORK, thisNetwork)) {
					IS_INTERSTITIAL_RECIEVED = true;
					INTERSTITIAL_AD_NETWORK = thisNetwork;
				}
				
			}

			@Override
			public void onInterstitialInteraction(IMInterstitial imInterstitial,
					Map<String, String> params) {
				ErrorLog.log("InmobiAdFactory Interstitial: onInterstitialInteraction:"+imInterstitial.toString());
				
			}

			@Override
			public void onInterstitialFailed(IMInterstitial imInterstitial,
					IMErrorCode errorCode) {
				ErrorLog.log("InmobiAdFactory Interstitial: onInterstitialFailed:"+imInterstitial.toString());
				
			}

			@Override
			public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
				ErrorLog.log("InmobiAdFactory Interstitial: onDismissInterstitialScreen:"+imInterstitial.toString());
				
			}

		});
		interstitial.loadInterstitial();
	}

	@Override
	public void showInterstitialAd() {
		if (IS_INTERSTITIAL_RECIEVED && thisNetwork.equals(INTERSTITIAL_AD_NETWORK)) {
			// An interstitial that is not READY is skipped, yet the flag is still cleared and a
			// new load is requested, so the next show call depends on that reload.
			if (interstitial.getState() == IMInterstitial.State.READY) {
				interstitial.show();
            }
			IS_INTERSTITIAL_RECIEVED = false;
			getInterstitialAd();
		}
	}
	
	
	// Picks the first (largest) InMobi slot id whose size fits the screen, else the 320x50 slot
	private static Integer getOptimalSlotSize(Activity activity){
	    // Reads the display's current metrics; widthPixels and heightPixels follow the present
	    // orientation.
	    Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);

	    double density = outMetrics.density;
	    // Each slot's dp size is scaled by density below, so both sides compare in pixels.
	    double widthPixels  = outMetrics.widthPixels;
	    double heightPixels = outMetrics.heightPixels;

	    // Rows must stay ordered from largest to smallest, because the loop returns the first row
	    // that fits.
	    int adSizesId[][] = {{11, 728, 90}, {12, 468, 60}, {15, 320, 50}};

	    for(int i = 0; i < adSizesId.length; i++){
	        // At density 2 on a 1080 by 1920 screen, 728*2=1456 exceeds 1080, but 468*2=936 and
	        // 60*2=120 both fit, so 12 is returned.
	        if((adSizesId[i][1]*density <= widthPixels) && (adSizesId[i][2]*density <= heightPixels))
	            return adSizesId[i][0];
	    }

	    // Reached when even the last row fails, for example on a 600-pixel-wide screen at density
	    // 2, where 320*2=640 is too wide.
	    return 15;
	}
}
