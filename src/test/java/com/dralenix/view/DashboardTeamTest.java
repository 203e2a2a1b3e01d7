/*
 * Drives team matches end to end in Robolectric, from the start screen through team setup to the
 * match screen, and checks how player pairs rotate and who leads off after each game. teamMatch
 * walks the setup screens with the shared Screens helpers, fills in names H1.. and V1.. and a
 * camera photo for the first home player, and returns the dashboard that setup starts. Each test
 * then taps buttons with bowl and reads results from three places: the views, the match database
 * through query, and static fields of ConstantActivity that the app's screens share.
 */
package com.dralenix.view;

import static com.dralenix.view.Screens.bowl;
import static com.dralenix.view.Screens.choose;
import static com.dralenix.view.Screens.click;
import static com.dralenix.view.Screens.next;
import static com.dralenix.view.Screens.query;
import static com.dralenix.view.Screens.start;
import static com.dralenix.view.Screens.text;
import static com.dralenix.view.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.seltaro.util.ConstantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DashboardTeamTest {

	/**
	 * The triangle-cross button and then two zeros, tapped in this order; in these tests the
	 * sequence ends a point won by the home side, as the WINNER extra asserted below shows.
	 */
	private static final int[] HOME_WINS = { R.id.btn_tringle_cross, R.id.btn_score_0, R.id.btn_score_0 };

	/** From the start screen: Team, the team size, names H1.. and V1.., a home team name and photo. */
	private static DashboardActivity teamMatch(int size) {
		SelectModeActivity home = start(SelectModeActivity.class, null);
		click(home, R.id.btn_team_mode);
		TeamModeActivity team = next(home, TeamModeActivity.class);
		click(team, R.id.btn_select_opponents);
		((LinearLayout) team.findViewById(R.id.ll_container)).getChildAt(size - 2).performClick();
		click(team, R.id.btn_team_mode_continue);
		TeamModeUserDetailActivity detail = next(team, TeamModeUserDetailActivity.class);
		click(detail, R.id.btn_home_team_update);
		type(detail, R.id.ed_home_team, "Lions");
		click(detail, R.id.txt_home_update);
		LinearLayout homes = detail.findViewById(R.id.ll_hometeam_container);
		LinearLayout visitors = detail.findViewById(R.id.ll_visiter_team_container);
		// Names are written straight into each row's field, so row i of each container gets H(i+1)
		// and V(i+1); size 2 gives H1, H2 and V1, V2.
		for (int i = 0; i < size; i++) {
			((TextView) homes.getChildAt(i).findViewById(R.id.ed_player1)).setText("H" + (i + 1));
			((TextView) visitors.getChildAt(i).findViewById(R.id.ed_player_visitor)).setText("V" + (i + 1));
		}
		homes.getChildAt(0).findViewById(R.id.img_player1).performClick();
		// Robolectric's showDialog asks only onCreateDialog(int), so the picker is built as the
		// platform builds it.
		Intent camera = choose(detail, detail.onCreateDialog(1, null), 1);
		// An 8 by 8 bitmap under the "data" extra has the form of a camera thumbnail reply; it is
		// received against the camera intent, so the screen takes it as the answer to its own
		// request.
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, photo);
		click(detail, R.id.btn_continue);
		// next checks that the started intent names DashboardActivity before building it, so a
		// setup that stops on a dialog fails here instead of later.
		return next(detail, DashboardActivity.class);
	}

	@Test
	public void pairsRotateAndTheLeadOffFlipsAfterEachGame() {
		DashboardActivity dashboard = teamMatch(2);
		// The first name view shows the team name Lions, while the player names are held in the
		// user table; the row checked here holds H1.
		assertEquals("Lions", text(dashboard, R.id.txt_player1_name));
		assertEquals("H1", query(dashboard, "SELECT userName FROM usertable WHERE userId = 17"));
		assertEquals("V1", text(dashboard, R.id.txt_playerName_2));
		// The camera photo ends up in the static home_img, which other screens read after this
		// activity is gone.
		assertNotNull(ConstantActivity.home_img);

		bowl(dashboard, HOME_WINS);
		Intent winner = shadowOf(dashboard).getNextStartedActivity();
		assertEquals("Home Team", winner.getStringExtra("WINNER"));
		// One point won moves both sides on to their next player: the view now shows H2, and the
		// checked row now holds V2.
		assertEquals("H2", text(dashboard, R.id.txt_playerName_1));
		assertEquals("V2", query(dashboard, "SELECT userName FROM usertable WHERE userId = 18"));
		// The winner screen is built from the intent the dashboard started, so it shows the team
		// name and the point total of 1 carried by that intent.
		WinnerPlayerActivity screen = start(WinnerPlayerActivity.class, winner);
		assertEquals("Lions", text(screen, R.id.winner_player_name));
		assertEquals("1", text(screen, R.id.player1_points));
		assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.winner_pic)).getDrawable()).getBitmap());

		bowl(dashboard, HOME_WINS);
		// A second home point ends the game: the checked row records one game, the switch counter
		// reaches 1, and the row that held H1 now holds V1.
		assertEquals("1", query(dashboard, "SELECT game FROM usertable WHERE userId = 15"));
		assertEquals(1, ConstantActivity.team_mode_switch_count);
		assertEquals("V1", query(dashboard, "SELECT userName FROM usertable WHERE userId = 17"));
		// The visitors lead off the new game.
		click(dashboard, R.id.btn_score_3);
		// Tapping 3 fills the visitor's first score box and leaves home's first box at the dash.
		assertEquals("3", text(dashboard, R.id.btn_player_2_score_1));
		assertEquals("-", text(dashboard, R.id.btn_player_1_score_1));
	}

	@Test
	public void lockedPlayingOrderIsFollowedByTheNextPairsAndSurvivesContinue() throws Exception {
		// Three players a side, so a reorder changes who plays next; tapping the team name asks
		// for the order screen with TEAM set to Home Team.
		DashboardActivity dashboard = teamMatch(3);
		click(dashboard, R.id.txt_player1_name);
		Intent request = shadowOf(dashboard).getNextStartedActivity();
		assertEquals("Home Team", request.getStringExtra("TEAM"));
		ChangePlayingOrderActivity order = start(ChangePlayingOrderActivity.class, request);
		DragSortListView list = (DragSortListView) order.getListView();
		assertEquals(3, list.getAdapter().getCount());
		// DragSortListView keeps its drop listener in a private field, so the test reads it by
		// reflection and calls drop(0, 2) as a finished drag from the first row to the third
		// would, without simulating touches.
		Field drop = DragSortListView.class.getDeclaredField("mDropListener");
		drop.setAccessible(true);
		((DragSortListView.DropListener) drop.get(list)).drop(0, 2);
		// The row is checked before the result reaches the dashboard, so the write comes from the
		// order screen itself; receiveResult then hands code 101010 back.
		click(order, R.id.btn_lock);
		assertEquals(101010, shadowOf(order).getResultCode());
		// drop(0, 2) turns H1, H2, H3 into H2, H3, H1, so H2 now leads.
		assertEquals("H2", query(dashboard, "SELECT userName FROM usertable WHERE userId = 1"));
		shadowOf(dashboard).receiveResult(request, 101010, null);
		assertEquals("H2", text(dashboard, R.id.txt_playerName_1));

		bowl(dashboard, HOME_WINS);
		// One point moves play on to the next player in the locked order, H3.
		assertEquals("H3", text(dashboard, R.id.txt_playerName_1));
		// Going home and pressing Continue rebuilds the dashboard from stored data, and both the
		// locked order and the point score of 1 carry over.
		click(dashboard, R.id.btn_home);
		SelectModeActivity home = next(dashboard, SelectModeActivity.class);
		ConstantActivity.teammode_2_payer_count = 0;
		click(home, R.id.ll_continue);
		DashboardActivity resumed = next(home, DashboardActivity.class);
		assertEquals("H3", text(resumed, R.id.txt_playerName_1));
		assertEquals("1", text(resumed, R.id.player1_pointscore));

		// After a process restart the order screen finds no team lists; the failed lock keeps every row.
		click(resumed, R.id.txt_player1_name);
		ChangePlayingOrderActivity again = start(ChangePlayingOrderActivity.class, shadowOf(resumed).getNextStartedActivity());
		ConstantActivity.arr_visitor_team = null;
		// assertThrows runs the click inside a lambda, so the exception ends only this step and
		// the table can still be read afterwards.
		assertThrows(NullPointerException.class, () -> click(again, R.id.btn_lock));
		assertEquals("10", query(resumed, "SELECT count(*) FROM usertable"));
	}
}
