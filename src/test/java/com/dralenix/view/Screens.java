package com.dralenix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.seltaro.database.DataBaseManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a user would: taps, typing, dialogs and the screens they open. */
final class Screens {

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the screen through create, start and resume, so its views are ready to
		// use.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that from last started, checking that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails here on a wrong screen, before any of its views are looked up.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Runs the work the tap posted, such as dialogs and handler calls, before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void okDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses Gallery (0) or Camera (1) in a photo picker and returns the intent that it starts. */
	static Intent choose(Activity screen, Dialog picker, int item) {
		// Shown first, as a user sees it, so the list is in place with its click handling.
		picker.show();
		((AlertDialog) picker).getListView().performItemClick(null, item, item);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** One value of the match database, from the first row the query finds. */
	static String query(Activity screen, String sql) {
		Cursor cursor = new DataBaseManager(screen).getReadableDatabase().rawQuery(sql, null);
		// An empty result leaves the cursor before any row, and getString then throws rather than
		// return null.
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	/** From the start screen: Single, two names, Continue; returns the match screen. */
	static DashboardActivity singleMatch(String player1, String player2) {
		SelectModeActivity home = start(SelectModeActivity.class, null);
		click(home, R.id.btn_single);
		SinglePlayerDetail detail = next(home, SinglePlayerDetail.class);
		type(detail, R.id.ed_player1, player1);
		type(detail, R.id.ed_player2, player2);
		click(detail, R.id.btn_continue);
		return next(detail, DashboardActivity.class);
	}

	/** Taps the keypad or deck buttons in order. */
	static void bowl(Activity dashboard, int... buttons) {
		// Each tap idles the looper, so it settles before the next tap.
		for (int id : buttons) {
			click(dashboard, id);
		}
	}
}
