/*
 * Robolectric tests that play single matches on DashboardActivity through the Screens helpers.
 * They tap keypad and deck views, then check the frame boxes, the usertable and StateTbl rows and
 * the intents the screen starts. The cases cover point, game, set and match carry with the default
 * two of each, refused balls and ties, the pin deck, resuming after leaving, the stats drawer and
 * raising the set count after a won match.
 */
package com.dralenix.view;

import static com.dralenix.view.Screens.bowl;
import static com.dralenix.view.Screens.click;
import static com.dralenix.view.Screens.dialogMessage;
import static com.dralenix.view.Screens.next;
import static com.dralenix.view.Screens.okDialog;
import static com.dralenix.view.Screens.query;
import static com.dralenix.view.Screens.singleMatch;
import static com.dralenix.view.Screens.start;
import static com.dralenix.view.Screens.text;
import static com.dralenix.view.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltaro.util.ConstantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DashboardSingleTest {

	/**
	 * Player 1 strikes and player 2 bowls two zeros, so player 1 wins the pair 10 to 0.
	 */
	private static final int[] P1_WINS = { R.id.btn_tringle_cross, R.id.btn_score_0, R.id.btn_score_0 };

	/** Drains the screens the dashboard started and returns the last one. */
	private static Intent lastStarted(Activity screen) {
		// Reads started intents until none remain, so later checks see only screens started after
		// this call; returns null when none were started.
		Intent last = null;
		for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null;) {
			last = intent;
		}
		return last;
	}

	@Test
	public void framePairWinsPointsGamesSetsAndTheMatch() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		assertEquals("Ann", text(dashboard, R.id.txt_player1_name));
		// 5 then 3 ends Ann's frame at 8; Bob's 2 and 1 then make 3, so Ann takes the first point.
		bowl(dashboard, R.id.btn_score_5, R.id.btn_score_3);
		assertEquals("5", text(dashboard, R.id.btn_player_1_score_1));
		assertEquals("8", text(dashboard, R.id.btn_player_1_totalscore));
		bowl(dashboard, R.id.btn_score_2, R.id.btn_score_1);
		Intent winner = lastStarted(dashboard);
		assertEquals("point", winner.getStringExtra("POINT"));
		assertEquals("Ann", winner.getStringExtra("WINNER"));
		assertEquals("1", query(dashboard, "SELECT point FROM usertable WHERE userId = 1"));
		assertEquals("-", text(dashboard, R.id.btn_player_1_score_1));

		// Defaults are 2 points a game, 2 games a set, 2 sets the match.
		String[] expected = { "game", "point", "set", "point", "game", "point", "match" };
		// After the first point each win carries: the second makes a game, the fourth a set, the
		// eighth the match.
		for (String status : expected) {
			bowl(dashboard, P1_WINS);
			assertEquals(status, lastStarted(dashboard).getStringExtra("POINT"));
		}
		assertEquals("2", query(dashboard, "SELECT sets FROM usertable WHERE userId = 1"));
		// Eight pairs write eight rows, newest first here: set, game and point ordinals of 2 each,
		// winner 1, status match.
		assertEquals("8|2|2|2|1|match", query(dashboard, "SELECT StateId || '|' || SetCount || '|' || GameCount"
				+ " || '|' || PointCount || '|' || WinStatus || '|' || Status FROM StateTbl ORDER BY StateId DESC"));

		// The ball is refused and the first box stays "-".
		bowl(dashboard, R.id.btn_score_4);
		assertTrue(dialogMessage().startsWith("The match is over"));
		assertEquals("-", text(dashboard, R.id.btn_player_1_score_1));
	}

	@Test
	public void impossibleBallsAreRefusedAndTiesWinNothing() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		click(dashboard, R.id.btn_score_spare);
		assertEquals("A spare needs a first ball", dialogMessage());
		// 7 is accepted, then the cross key is refused on the second ball.
		bowl(dashboard, R.id.btn_score_7, R.id.btn_tringle_cross);
		assertEquals("A strike is only on the first ball", dialogMessage());
		// With 7 down, a 5 is refused and the second box stays empty.
		click(dashboard, R.id.btn_score_5);
		assertEquals("Only 3 pins are standing", dialogMessage());
		assertEquals("-", text(dashboard, R.id.btn_player_1_score_2));

		// Ann's spare and Bob's 9 then 1, marked as a spare, tie at 10: no winner screen and no
		// point, WinStatus is 0, and the frame is still reset.
		bowl(dashboard, R.id.btn_score_spare, R.id.btn_score_9, R.id.btn_score_1);
		assertNull(lastStarted(dashboard));
		assertEquals("0", text(dashboard, R.id.player1_pointscore));
		assertEquals("0", query(dashboard, "SELECT WinStatus FROM StateTbl WHERE StateId = 1"));
		assertEquals("-", query(dashboard, "SELECT firstinscore FROM usertable WHERE userId = 1"));
	}

	@Test
	public void pinDeckBowlsTheMarkedPinsAndKeepsTheDownOnesDown() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		// Pin 3 is tapped twice and ends unmarked, so only pins 1 and 2 fall and the first mark is
		// 2.
		bowl(dashboard, R.id.txt_tringle_1, R.id.txt_tringle_2, R.id.txt_tringle_3, R.id.txt_tringle_3,
				R.id.btn_tringle_right);
		assertEquals("2", text(dashboard, R.id.btn_player_1_score_1));
		// A pin that is down stays down when tapped; marking the eight standing is a spare.
		bowl(dashboard, R.id.txt_tringle_1, R.id.txt_tringle_3, R.id.txt_tringle_4, R.id.txt_tringle_5,
				R.id.txt_tringle_6, R.id.txt_tringle_7, R.id.txt_tringle_8, R.id.txt_tringle_9,
				R.id.txt_tringle_10, R.id.btn_tringle_right);
		assertEquals("/", text(dashboard, R.id.btn_player_1_score_2));
		// Bob's deck is a separate list, so it stays all up after Ann's frame.
		bowl(dashboard, R.id.btn_tringle_0);
		assertEquals("0", text(dashboard, R.id.btn_player_2_score_1));
		assertTrue(ConstantActivity.arrPlayer_2_tringle.stream().noneMatch(pin -> pin.is_select_status));
	}

	@Test
	public void homeThenContinueResumesTheFrameInProgress() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		bowl(dashboard, P1_WINS);
		// Ann's 4 after a won pair leaves a frame in progress when the screen is left.
		bowl(dashboard, R.id.btn_score_4);
		click(dashboard, R.id.btn_home);
		assertTrue(dashboard.isFinishing());
		SelectModeActivity home = next(dashboard, SelectModeActivity.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_continue).getVisibility());
		// Clearing the in-memory deck and point shows that the resumed screen reads them back from
		// storage.
		ConstantActivity.arrPlayer_tringle = new ArrayList<>();
		ConstantActivity.player_1_point = 0;

		click(home, R.id.ll_continue);
		DashboardActivity resumed = next(home, DashboardActivity.class);
		assertEquals("4", text(resumed, R.id.btn_player_1_score_1));
		assertEquals("1", text(resumed, R.id.player1_pointscore));
		// Four pins down in the stored deck leave six standing, so a 7 is refused.
		assertEquals(4, ConstantActivity.arrPlayer_tringle.stream().filter(pin -> pin.is_select_status).count());
		click(resumed, R.id.btn_score_7);
		assertEquals("Only 6 pins are standing", dialogMessage());
	}

	@Test
	public void statsDrawerListsEachFramePairUnderItsSet() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		// Wins 1 to 4 are bowled at sets 0-0 and carry SetCount 1; the fourth wins the set, so the
		// fifth carries 2.
		for (int i = 0; i < 5; i++) {
			bowl(dashboard, P1_WINS);
		}
		LinearLayout states = dashboard.findViewById(R.id.ll_states);
		// Set 1: header and four pairs; set 2: header and one pair.
		assertEquals(7, states.getChildCount());
		assertEquals("Set 1", ((TextView) states.getChildAt(0)).getText().toString());
		assertEquals("Set 2", ((TextView) states.getChildAt(5)).getText().toString());
		// Child 6 is set 2's only row; its set column shows 1, the count after the update.
		View row = states.getChildAt(6);
		assertEquals("X", ((TextView) row.findViewById(R.id.txt_player_count_2_chance)).getText());
		assertEquals("1", ((TextView) row.findViewById(R.id.txt_player_1_set)).getText());
	}

	@Test
	public void raisingTheSetsAfterAWonMatchLetsPlayGoOn() {
		DashboardActivity dashboard = singleMatch("Ann", "Bob");
		// Eight wins end the match at 2 sets to 0.
		for (int i = 0; i < 8; i++) {
			bowl(dashboard, P1_WINS);
		}
		// Drains the winner screens so the settings intent is the next one read.
		lastStarted(dashboard);
		click(dashboard, R.id.btn_setting);
		Intent request = shadowOf(dashboard).getNextStartedActivity();
		assertEquals("1", request.getStringExtra("GAME_START"));
		SettingActivity setting = start(SettingActivity.class, request);
		// The settings screen refuses a set value of 1 with its message and saves 3.
		type(setting, R.id.single_player_set, "1");
		click(setting, R.id.llSave);
		assertEquals("Value should not be less than 2 set", dialogMessage());
		type(setting, R.id.single_player_set, "3");
		click(setting, R.id.llSave);
		okDialog();
		assertTrue(setting.isFinishing());
		// Even a cancelled result reaches onActivityResult, which reloads the match and so reads
		// oldset 3.
		shadowOf(dashboard).receiveResult(request, Activity.RESULT_CANCELED, null);

		// Accepted, since 2 sets no longer end the match.
		bowl(dashboard, R.id.btn_score_6);
		assertEquals("6", text(dashboard, R.id.btn_player_1_score_1));
		assertEquals("3", query(dashboard, "SELECT oldset FROM game_type WHERE id = 1"));
	}
}
