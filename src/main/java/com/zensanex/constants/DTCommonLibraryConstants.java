/*
 * Holds the app-wide values other classes read: alert texts, the free and paid package names, and
 * the context and activity.
 */
package com.zensanex.constants;

import android.app.Activity;
import android.content.Context;

import org.apache.commons.lang3.StringUtils;

public class DTCommonLibraryConstants {
	public static final String EXIT_ALERT_MESSAGE = "Are you sure you want to exit application?";
	public static final String RATE_THIS_APP_STRING = "Rate this app :-)";
	
	/**
	 * Empty until the app assigns it; ErrorLog uses it as the log tag.
	 */
	public static String PACKAGE_NAME = "";
	public static String PACKAGE_NAME_PAID = "";
	
	public static Context APPLICATION_CONTEXT = null;
	public static Activity ACTIVITY = null;
	
	public static CharSequence GET_A_BETTER_APP_STRING = "Upgrade to a better app!!";
	
	/**
	 * Returns the paid package unless it is null or empty, so the default empty value falls back
	 * to PACKAGE_NAME.
	 */
	public static String getPaidApplicationName() {
		if (StringUtils.isNotEmpty(PACKAGE_NAME_PAID)) {
			return PACKAGE_NAME_PAID;
		}
		return PACKAGE_NAME;
	}
	
}
