package com.zensanex.utils;

import android.view.Window;
import android.view.WindowManager;

import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.error.ErrorLog;

public class WindowUtils {

	public static void makeFullScreen(Window window) {
		try {
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// This acts on ACTIVITY, not on the window argument. It throws if content is already
			// set; the catch logs that instead, and the fullscreen flag above still holds.
			DTCommonLibraryConstants.ACTIVITY.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) {
			ErrorLog.log("Exception caught in WindowUtils.makeFullScreen" + e);
		}
	}
	
	public static void keepScreenOn(Window window) {
		try {
			// Keeps the screen on only while this window is visible.
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			ErrorLog.log("Exception caught in WindowUtils.keepScreenOn" + e);
		}
	}
	
}
