/*
 * Writes messages at error level, tagged with the app's package name.
 */
package com.zensanex.error;

import android.util.Log;

import com.zensanex.constants.DTCommonLibraryConstants;

public class ErrorLog {

	public static void log(String log) {
		Log.e(DTCommonLibraryConstants.PACKAGE_NAME, log);
	}
	
	public static String getPackageName() {
		return DTCommonLibraryConstants.PACKAGE_NAME;
	}
	
	/**
	 * Tag joins the package and class, e.g. "app" and "Menu" give "app.Menu".
	 */
	public static void log(String className, String log) {
		Log.e(DTCommonLibraryConstants.PACKAGE_NAME+"."+className, log);
	}
	
}
