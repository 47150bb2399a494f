/*
 * Classifies the device as a tablet from its screen-size class.
 */
package com.zensanex.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

    public static boolean isTablet(Context context) {
        try {
            // Large or extra-large screens count as tablets; any exception returns false.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception e) {
            return false;
        }
    }
}
