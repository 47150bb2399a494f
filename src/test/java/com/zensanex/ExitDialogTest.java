/*
 * Checks the exit dialog that the back key opens, on both the library's game activity and its
 * action-bar activity. The same steps run on each. A key other than back opens no dialog. The
 * positive button opens the app's own market page and keeps the activity. The negative button only
 * dismisses the dialog. The neutral button shows the held AdMob interstitial once and finishes the
 * activity.
 */
package com.zensanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.zensanex.constants.DTGamesLibraryConstants;
import com.zensanex.example.ExampleGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	@Before
	public void setUp() {
		AdState.reset();
	}

	@Test
	public void backKeyOnTheGameActivityAsksBeforeExit() {
		exitDialogWorksOn(Robolectric.buildActivity(ExampleGameActivity.class).setup().get());
	}

	@Test
	public void backKeyOnTheActionBarActivityAsksBeforeExit() {
		exitDialogWorksOn(Robolectric.buildActivity(ActionBarActivityTest.GameActionBarActivity.class).setup().get());
	}

	// The activity holds AdMob's interstitial once its loads have arrived.
	private static void exitDialogWorksOn(Activity activity) {
		// Idling first lets the AdMob interstitial load arrive, so the neutral button has an ad to
		// show; both activities list ADMOB first for interstitials.
		shadowOf(Looper.getMainLooper()).idle();
		// onKeyDown returns false for volume up, which leaves that key to the system and creates
		// no dialog.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog dialog = pressBack(activity);
		assertEquals(DTGamesLibraryConstants.APPLICATION_OWNER_TITLE, shadowOf(dialog).getTitle());
		assertEquals("Are you sure you want to exit application?", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The market URI is built from the activity's own package name.
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
		assertFalse(activity.isFinishing());

		dialog = pressBack(activity);
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(pressBack(activity), AlertDialog.BUTTON_NEUTRAL);
		// Across all three dialogs there is exactly one onAdOpened, so only the neutral button
		// shows the ad.
		assertEquals(1, AdState.logged("AdMobAdFactory: onAdOpened Interstitial"));
		assertTrue(activity.isFinishing());
	}

	private static AlertDialog pressBack(Activity activity) {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click runs any work the click posted before the asserts read the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
