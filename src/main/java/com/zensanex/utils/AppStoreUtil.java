/*
 * Opens the app-store page for this app, its paid version or any package, using a market URI.
 */
package com.zensanex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensanex.constants.DTCommonLibraryConstants;

import org.apache.commons.lang3.StringUtils;

public class AppStoreUtil {

	public static void rate(Context context) {
		Uri uri = Uri.parse("market://details?id=" + DTCommonLibraryConstants.PACKAGE_NAME);
		// NEW_TASK lets a non-activity context start the intent.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// When no app handles market URIs, the exception is swallowed and nothing opens.
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {

		}
	}
	
	public static void goToPaidApp(Context context) {
		// Same fallback as getPaidApplicationName: an empty or null paid name means the free
		// package is used.
		String applicationNameToBeCalled = DTCommonLibraryConstants.PACKAGE_NAME_PAID;
		
		if (StringUtils.isEmpty(applicationNameToBeCalled)) {
			applicationNameToBeCalled = DTCommonLibraryConstants.PACKAGE_NAME;
		}
		
		Uri uri = Uri.parse("market://details?id=" + applicationNameToBeCalled);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {

		}
	}
	
	/**
	 * Opens the store page for the given package, with the same intent and error handling as rate.
	 */
	public static void goToMarket(Context context, String applicationName) {
		Uri uri = Uri.parse("market://details?id=" + applicationName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {

		}
	}
}
