/*
 * Checks the screen shown after a point or a match, and one screen with a sliding drawer. Point
 * screens are built from the intent the dashboard starts after a won point; the test starts them
 * itself and moves the main looper's clock forward to see when they close.
 */
package com.dralenix.view;

import static com.dralenix.view.Screens.bowl;
import static com.dralenix.view.Screens.click;
import static com.dralenix.view.Screens.start;
import static com.dralenix.view.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SlidingDrawer;

import com.seltaro.util.ConstantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WinnerScreensTest {

	@Test
	public void pointScreenClosesAfterThreeSecondsAndMatchScreenGoesHome() {
		DashboardActivity dashboard = Screens.singleMatch("Ann", "Bob");
		bowl(dashboard, R.id.btn_tringle_cross, R.id.btn_score_0, R.id.btn_score_0);
		Intent point = shadowOf(dashboard).getNextStartedActivity();
		WinnerPlayerActivity pointScreen = start(WinnerPlayerActivity.class, point);
		assertEquals("Ann", text(pointScreen, R.id.winner_player_name));
		assertEquals("1", text(pointScreen, R.id.player1_points));
		// On a point screen the home button is disabled.
		assertFalse(pointScreen.findViewById(R.id.btn_winner_home).isEnabled());
		// Still open after 2 seconds but finishing after 3, so the screen closes after more than 2
		// and at most 3 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(pointScreen.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(pointScreen.isFinishing());

		// A copy of the point intent with POINT set to match stays open past 5 seconds and waits
		// for the home button.
		WinnerPlayerActivity matchScreen = start(WinnerPlayerActivity.class,
				new Intent(point).putExtra("POINT", "match"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(matchScreen.isFinishing());
		click(matchScreen, R.id.btn_winner_home);
		// The home button sets result 1111 and the static winner fields; delivering 1111 to the
		// dashboard finishes it.
		assertEquals(1111, shadowOf(matchScreen).getResultCode());
		assertEquals("1", ConstantActivity.is_match_winner);
		assertEquals("Ann", ConstantActivity.match_winner_name);
		shadowOf(dashboard).receiveResult(point, 1111, null);
		assertTrue(dashboard.isFinishing());

		// When the players can't be read, the point screen still names the winner.
		dashboard.openOrCreateDatabase("bowling_match.db", 0, null).execSQL("DROP TABLE usertable");
		assertEquals("Ann", text(start(WinnerPlayerActivity.class, point), R.id.winner_player_name));
	}

	@Test
	@Config(qualifiers = "land")
	public void pointScreenInLandscapeShowsTheWinner() {
		DashboardActivity dashboard = Screens.singleMatch("Pat", "Rae");
		// This sequence of taps ends a point with Pat as the winner, as the name asserted below
		// shows.
		bowl(dashboard, R.id.btn_score_9, R.id.btn_score_0, R.id.btn_score_1, R.id.btn_score_1);
		WinnerPlayerActivity pointScreen = start(WinnerPlayerActivity.class,
				shadowOf(dashboard).getNextStartedActivity());
		assertEquals("Pat", text(pointScreen, R.id.winner_player_name));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(pointScreen.isFinishing());
	}

	@Test
	public void playerWinningScreenOpensAndClosesItsDrawer() {
		PlayerWinningActivity screen = start(PlayerWinningActivity.class, null);
		SlidingDrawer drawer = screen.findViewById(R.id.slidingDrawer);
		// open and close switch the drawer at once, without animation, so isOpened can be checked
		// right after each call.
		drawer.open();
		assertTrue(drawer.isOpened());
		drawer.close();
		assertFalse(drawer.isOpened());
	}
}
