/*
 * Tests the screens that come before a match: the start screen, settings, single-player setup and
 * team setup. Each test starts an activity with the Screens helpers, taps through it, and checks
 * the dialog messages, the intents started and the values written to bowling_match.db. Some tests
 * edit that database directly first, so they can see whether the screens rewrite or copy its
 * values. The single-player test stands in for the gallery and the camera by registering a fake
 * media provider and by delivering activity results by hand.
 */
package com.dralenix.view;

import static com.dralenix.view.Screens.choose;
import static com.dralenix.view.Screens.click;
import static com.dralenix.view.Screens.dialogMessage;
import static com.dralenix.view.Screens.next;
import static com.dralenix.view.Screens.okDialog;
import static com.dralenix.view.Screens.query;
import static com.dralenix.view.Screens.start;
import static com.dralenix.view.Screens.text;
import static com.dralenix.view.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import com.ixteza.sharedprefrence.XGBSharedprefrence;
import com.seltaro.util.ConstantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

	@Test
	public void startScreenRewritesDefaultsAndShowsContinueOnlyWithAStoredMatch() {
		SelectModeActivity first = start(SelectModeActivity.class, null);
		// With no stored match, the Continue row is invisible.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.ll_continue).getVisibility());
		// The point for id 4 is changed by hand; after a match is set up and the start screen
		// opens again, it reads 4, so the start screen writes that default back.
		first.openOrCreateDatabase("bowling_match.db", 0, null)
				.execSQL("UPDATE game_type SET point = '9' WHERE id = 4");
		Screens.singleMatch("Ann", "Bob");
		SelectModeActivity again = start(SelectModeActivity.class, null);
		assertEquals(View.VISIBLE, again.findViewById(R.id.ll_continue).getVisibility());
		assertEquals("4", query(again, "SELECT point FROM game_type WHERE id = 4"));

		// Help starts an ACTION_VIEW intent that carries data, which hands the link to another app
		// instead of opening a screen of this one.
		click(again, R.id.txt_help);
		Intent help = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertNotNull(help.getData());
	}

	@Test
	public void settingsRefuseEmptyAndZeroValuesAndStoreTheNextMatchDefaults() {
		SelectModeActivity home = start(SelectModeActivity.class, null);
		click(home, R.id.btn_selectmode_setting);
		SettingActivity setting = next(home, SettingActivity.class);
		// An empty value and a zero each get their own message, and neither one changes the stored
		// game count, which stays 2.
		type(setting, R.id.three_player_game, "");
		click(setting, R.id.llSave);
		assertEquals("Please set the value for Team mode 3 player!", dialogMessage());
		type(setting, R.id.three_player_game, "0");
		click(setting, R.id.llSave);
		assertEquals("Value should not be less than 3 game", dialogMessage());
		assertEquals("2", query(setting, "SELECT game FROM game_type WHERE id = 3"));

		// A valid 5 brings up a confirmation; OK finishes the screen, the game count becomes 5 and
		// oldgame reads 2.
		type(setting, R.id.three_player_game, "5");
		click(setting, R.id.llSave);
		okDialog();
		assertTrue(setting.isFinishing());
		assertEquals("5", query(setting, "SELECT game FROM game_type WHERE id = 3"));
		assertEquals("2", query(setting, "SELECT oldgame FROM game_type WHERE id = 3"));
	}

	@Test
	// Native graphics decode the picked file as a device does, through its file descriptor.
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void singleSetupChecksNamesAndStartsTheMatchWithPhotoAndDefaults() throws Exception {
		SelectModeActivity home = start(SelectModeActivity.class, null);
		home.openOrCreateDatabase("bowling_match.db", 0, null)
				.execSQL("UPDATE game_type SET point = '5', oldpoint = '2' WHERE id = 1");
		click(home, R.id.btn_single);
		SinglePlayerDetail detail = next(home, SinglePlayerDetail.class);
		// A name made only of spaces counts as no name.
		type(detail, R.id.ed_player1, "   ");
		click(detail, R.id.btn_continue);
		assertEquals("Enter Player Name 1", dialogMessage());
		// A name typed between two turns of the screen stays.
		Configuration turned = new Configuration(detail.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		detail.onConfigurationChanged(turned);
		type(detail, R.id.ed_player1, "Ann");
		turned.orientation = Configuration.ORIENTATION_PORTRAIT;
		detail.onConfigurationChanged(turned);
		assertEquals("Ann", text(detail, R.id.ed_player1));
		// Twenty-one characters, one over the limit of 20; the message names Player Name 2 and no
		// screen starts.
		type(detail, R.id.ed_player2, "123456789012345678901");
		click(detail, R.id.btn_continue);
		assertEquals("Maximum 20 character allowed in Player Name 2", dialogMessage());
		assertNull(shadowOf(detail).getNextStartedActivity());

		// Player 1 picks from the gallery: the media provider answers with a PNG file's path.
		click(detail, R.id.img_player1);
		Intent gallery = choose(detail, detail.onCreateDialog(1, null), 0);
		// A real PNG is written to the cache because native graphics decode the file the provider
		// points to.
		File png = new File(detail.getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MatrixCursor paths = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		paths.addRow(new Object[] { png.getPath() });
		Uri picked = Uri.parse("content://media/external/images/media/7");
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			@Override public boolean onCreate() { return true; }
			@Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return paths; }
			@Override public String getType(Uri uri) { return "image/png"; }
			@Override public Uri insert(Uri uri, ContentValues values) { return null; }
			@Override public int delete(Uri uri, String where, String[] args) { return 0; }
			@Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
		});
		shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

		click(detail, R.id.img_player2);
		// Player 2's gallery intent points at the external images Uri; the test then picks the
		// camera instead, and the camera reply supplies the image.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, choose(detail, detail.onCreateDialog(1, null), 0).getData());
		Intent camera = choose(detail, detail.onCreateDialog(1, null), 1);
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, photo);

		// The spaces around Bob are trimmed before storing, as the stored userName shows.
		type(detail, R.id.ed_player2, " Bob ");
		click(detail, R.id.btn_continue);
		Intent dashboard = shadowOf(detail).getNextStartedActivity();
		assertEquals("no", dashboard.getStringExtra("CONTINUE_BTN"));
		assertEquals("Bob", query(detail, "SELECT userName FROM usertable WHERE userId = 2"));
		// group_concat joins the ids of users that have an image, so "1,2" shows that both the
		// gallery pick and the camera photo were saved.
		assertEquals("1,2", query(detail, "SELECT group_concat(userId) FROM usertable WHERE userImage IS NOT NULL"));
		assertEquals("5", query(detail, "SELECT oldpoint FROM game_type WHERE id = 1"));
		assertEquals("single", query(detail, "SELECT gametype FROM game"));
		// After setup, player 1 holds chance "1", player 2 holds "0", and player 2's chance count
		// is 1.
		assertEquals("1", XGBSharedprefrence.player_1_chance(detail));
		assertEquals("0", XGBSharedprefrence.player_2_chance(detail));
		assertEquals(1, XGBSharedprefrence.player_2_chance_count(detail));
	}

	@Test
	public void teamSizeMustBePickedAndTeamSetupChecksEveryName() {
		TeamModeActivity team = start(TeamModeActivity.class, null);
		// Continue with no size picked shows a dialog and starts nothing.
		click(team, R.id.btn_team_mode_continue);
		assertEquals("Please Select No of Opponents", dialogMessage());
		assertNull(shadowOf(team).getNextStartedActivity());
		click(team, R.id.btn_select_opponents);
		((LinearLayout) team.findViewById(R.id.ll_container)).getChildAt(1).performClick();
		click(team, R.id.btn_team_mode_continue);
		TeamModeUserDetailActivity detail = next(team, TeamModeUserDetailActivity.class);
		assertEquals("3", ConstantActivity.number_opp);

		LinearLayout homes = detail.findViewById(R.id.ll_hometeam_container);
		// Only the home names are filled in, so the check stops at the first visitor name.
		for (int i = 0; i < 3; i++) {
			((android.widget.TextView) homes.getChildAt(i).findViewById(R.id.ed_player1)).setText("H" + i);
		}
		click(detail, R.id.btn_continue);
		assertEquals("Enter Visitor Team Player 1 Name", dialogMessage());
		assertNull(shadowOf(detail).getNextStartedActivity());

		// The photo picker for a home player also opens the external images Uri from its gallery
		// item.
		homes.getChildAt(0).findViewById(R.id.img_player1).performClick();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, choose(detail, detail.onCreateDialog(1, null), 0).getData());
	}
}
