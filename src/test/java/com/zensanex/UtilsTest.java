/*
 * Checks the library's helpers one at a time under Robolectric: AdNetwork's id lookup and client
 * classes, AppStoreUtil's market links, WindowUtils' flags, DeviceUtils' tablet test, MemoryUtils'
 * logging and ErrorLog's tags. setUp gives each test the same package name and no paid package, so
 * every URI and tag can be compared to fixed text.
 */
package com.zensanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zensanex.ads.AdNetwork;
import com.zensanex.ads.impl.AdMobAdFactory;
import com.zensanex.ads.impl.FacebookAdFactory;
import com.zensanex.ads.impl.InmobiAdFactory;
import com.zensanex.ads.impl.MoPubAdFactory;
import com.zensanex.constants.DTCommonLibraryConstants;
import com.zensanex.error.ErrorLog;
import com.zensanex.utils.AppStoreUtil;
import com.zensanex.utils.DeviceUtils;
import com.zensanex.utils.MemoryUtils;
import com.zensanex.utils.WindowUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	/** The host's answer that Robolectric leaves out: one Debug.MemoryInfo for each pid asked. */
	@Implements(ActivityManager.class)
	public static class ShadowActivityManagerWithProcessMemory extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			// Each pid gets its own empty MemoryInfo, so the array matches pids in length; for
			// example, {10, 20} gives two entries.
			Debug.MemoryInfo[] memoryInfos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				memoryInfos[i] = new Debug.MemoryInfo();
			}
			return memoryInfos;
		}
	}

	private Application application;

	@Before
	public void setUp() {
		AdState.reset();
		application = RuntimeEnvironment.getApplication();
		DTCommonLibraryConstants.PACKAGE_NAME = "com.example.game";
		DTCommonLibraryConstants.PACKAGE_NAME_PAID = null;
	}

	@Test
	public void adNetworkLooksUpIdsAndFactories() {
		// ACTIVITY is set before AdNetwork is touched, as AdConfigManager requires.
		DTCommonLibraryConstants.ACTIVITY = Robolectric.buildActivity(Activity.class).setup().get();
		// Network ids run from 1 to 5, so 0 and 6, just outside that range, give null.
		for (int id = 1; id <= 5; id++) {
			assertEquals(Integer.valueOf(id), AdNetwork.ADMOB.getByNetworkId(id).getNetworkId());
		}
		assertNull(AdNetwork.ADMOB.getByNetworkId(0));
		assertNull(AdNetwork.ADMOB.getByNetworkId(6));
		assertTrue(AdNetwork.ADMOB.getAdNetworkClient() instanceof AdMobAdFactory);
		assertTrue(AdNetwork.MOPUB.getAdNetworkClient() instanceof MoPubAdFactory);
		assertTrue(AdNetwork.INMOBI.getAdNetworkClient() instanceof InmobiAdFactory);
		assertTrue(AdNetwork.FACEBOOK.getAdNetworkClient() instanceof FacebookAdFactory);
		// MOBFOX has no client, so getAdNetworkClient gives null for it.
		assertNull(AdNetwork.MOBFOX.getAdNetworkClient());
	}

	private String nextMarketPackage() {
		// Each call takes the next started intent from the application's queue and strips the
		// market prefix, leaving the package name.
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString().replace("market://details?id=", "");
	}

	@Test
	public void storeLinksOpenTheMarketFromTheApplicationContext() {
		AppStoreUtil.rate(application);
		assertEquals("com.example.game", nextMarketPackage());
		AppStoreUtil.goToMarket(application, "com.example.other");
		assertEquals("com.example.other", nextMarketPackage());

		// A null or an empty paid name both fall back to PACKAGE_NAME, for the link and for
		// getPaidApplicationName alike.
		for (String unset : new String[] {null, ""}) {
			DTCommonLibraryConstants.PACKAGE_NAME_PAID = unset;
			AppStoreUtil.goToPaidApp(application);
			assertEquals("com.example.game", nextMarketPackage());
			assertEquals("com.example.game", DTCommonLibraryConstants.getPaidApplicationName());
		}
		DTCommonLibraryConstants.PACKAGE_NAME_PAID = "com.example.game.paid";
		AppStoreUtil.goToPaidApp(application);
		assertEquals("com.example.game.paid", nextMarketPackage());
		assertEquals("com.example.game.paid", DTCommonLibraryConstants.getPaidApplicationName());
	}

	@Test
	public void windowFlags() {
		// The activity is created without content, so the window still accepts requestFeature and
		// FEATURE_NO_TITLE takes effect.
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		DTCommonLibraryConstants.ACTIVITY = activity;
		Window window = activity.getWindow();
		WindowUtils.makeFullScreen(window);
		WindowUtils.keepScreenOn(window);
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		int flags = window.getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// Too late once the content is set: logged instead.
		activity = Robolectric.buildActivity(Activity.class).create().get();
		// Once content is set, Android refuses a window feature request; makeFullScreen catches
		// that and logs it exactly once.
		activity.setContentView(new View(activity));
		DTCommonLibraryConstants.ACTIVITY = activity;
		WindowUtils.makeFullScreen(activity.getWindow());
		assertEquals(1, AdState.logged("Exception caught in WindowUtils.makeFullScreen"));
	}

	@Test
	public void largeAndXlargeScreensAreTablets() {
		// setQualifiers changes the screen size class: normal counts as a phone, large and xlarge
		// as tablets, and a null context gives false.
		RuntimeEnvironment.setQualifiers("normal");
		assertFalse(DeviceUtils.isTablet(application));
		RuntimeEnvironment.setQualifiers("large");
		assertTrue(DeviceUtils.isTablet(application));
		RuntimeEnvironment.setQualifiers("xlarge");
		assertTrue(DeviceUtils.isTablet(application));
		assertFalse(DeviceUtils.isTablet(null));
	}

	@Test
	@Config(shadows = ShadowActivityManagerWithProcessMemory.class)
	public void memoryFiguresAreLogged() {
		// The shadow above makes getProcessMemoryInfo return, so both the available memory and the
		// per-pid figures are logged once each.
		MemoryUtils.getMemInfo(application, Context.ACTIVITY_SERVICE);
		assertEquals(1, AdState.logged(" memoryInfo.availMem"));
		assertEquals(1, AdState.logged("** MEMINFO in pid"));
		// getMemoryStat takes no context and logs its figure under the percentUsed tag.
		MemoryUtils.getMemoryStat();
		assertEquals(1, ShadowLog.getLogsForTag("percentUsed").size());
	}

	@Test
	public void errorLogTagsWithThePackageName() {
		// With one argument, log uses PACKAGE_NAME as the tag at ERROR level; with two, it appends
		// a dot and the given name to that tag.
		ErrorLog.log("first");
		ErrorLog.log("Menu", "second");
		assertEquals("first", ShadowLog.getLogsForTag("com.example.game").get(0).msg);
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("com.example.game").get(0).type);
		assertEquals("second", ShadowLog.getLogsForTag("com.example.game.Menu").get(0).msg);
		assertEquals("com.example.game", ErrorLog.getPackageName());
	}
}
