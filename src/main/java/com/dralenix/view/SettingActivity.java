/*
 * Settings screen that lets the user edit the point, game and set targets for five play modes
 * (single, and teams of 2 to 5 players) and saves them to the database. onCreate reads the
 * GameType rows once through MatchDataSource and fills fifteen EditText fields from either the
 * current or the old columns, according to ConstantActivity.setting_type. It disables the point
 * and game fields when GAME_TYPE is single_match_winner. Pressing save copies every field into the
 * new_* strings, takes the matching stored values as minimums, validates the fields in a fixed
 * order and writes all five rows back. Several save paths then compare the chosen mode's set count
 * with the stored one and, when it changed, reset ConstantActivity.is_match_winner and either
 * return result 1001 or reopen the dashboard.
 */
package com.dralenix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.seltaro.bean.GameType;
import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.util.ConstantActivity;
import com.seltaro.util.Utils;

import java.util.ArrayList;

/**
 * Acts as its own click listener; onClick dispatches on the view id of the back and save bars
 * registered in onCreate.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	LinearLayout ll_back, llSave;
	/**
	 * One point, game and set input per mode; the single and two to five player fields pair with
	 * list rows 0 to 4 and with the update keys "1" to "5".
	 */
	private EditText single_player_point, single_player_game;
	private EditText single_player_set;
	private EditText two_player_point, two_player_game, two_player_set;
	private EditText three_player_point, three_player_game, three_player_set;
	private EditText four_player_point, four_player_game, four_player_set;
	private EditText five_player_point, five_player_game, five_player_set;
	/**
	 * Loaded once in onCreate and never reloaded; indexes 0 to 4 are read without bounds checks,
	 * so the data source must return at least five rows. The entries supply both the prefilled
	 * text and the save-time minimums.
	 */
	private ArrayList<GameType> arrSettingdetail;
	/**
	 * Stored values captured at save time from the same columns used for prefill; they are only
	 * compared with typed values, never written.
	 */
	private String default_point_single, default_game_single,
			default_set_single;
	/**
	 * Typed values captured at save; onClick must fill these before update_setting or
	 * update_setting_old runs, because both read these fields instead of taking them as arguments.
	 */
	private String new_point_single, new_game_single, new_set_single;
	private String default_point_2, default_game_2, default_set_2;
	private String new_point_2, new_game_2, new_set_2;
	private String default_point_3, default_game_3, default_set_3;
	private String new_point_3, new_game_3, new_set_3;
	private String default_point_4, default_game_4, default_set_4;
	private String new_point_4, new_game_4, new_set_4;
	private String default_point_5, default_game_5, default_set_5;
	private String new_point_5, new_game_5, new_set_5;
	/**
	 * Recreated and opened for each save, then closed after its five updates.
	 */
	private MatchDataSource datasourse;
	private DataBaseManager myDbHelper;
	private SQLiteDatabase mySqldb;
	/**
	 * GAME_START extra; "1" selects validation against the stored values, any other value selects
	 * the minimum-of-one validation.
	 */
	String is_game_start;
	/**
	 * GAME_TYPE extra; single_match_winner limits editing and validation to the set fields.
	 */
	String game_type,select_mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_screen);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		llSave = (LinearLayout) findViewById(R.id.llSave);
		llSave.setOnClickListener(this);
		// GAME_START and GAME_TYPE are later compared with equals on the received string, so the
		// launching intent has to carry both extras.
		is_game_start = getIntent().getStringExtra("GAME_START");
		game_type=getIntent().getStringExtra("GAME_TYPE");
		select_mode=getIntent().getStringExtra("SELECT_MODE");
		// The helper opens a readable database only for the load step; the rows then stay in
		// memory, so every later save compares against the values as they were when the screen
		// opened.
		myDbHelper = new DataBaseManager(this);
		mySqldb = myDbHelper.getReadableDatabase();
		datasourse = new MatchDataSource(this);
		arrSettingdetail = new ArrayList<GameType>();
		// Replaces the empty list created just above with the list the data source returns.
		arrSettingdetail = datasourse.getGameDetailFromDb();
		// Both the data source and the helper are closed right after loading, so each save path
		// has to open a fresh MatchDataSource before writing.
		datasourse.close();
		myDbHelper.close();

		single_player_point = (EditText) findViewById(R.id.single_player_point);
		single_player_game = (EditText) findViewById(R.id.single_player_game);
		single_player_set = (EditText) findViewById(R.id.single_player_set);
		two_player_point = (EditText) findViewById(R.id.two_player_point);
		two_player_game = (EditText) findViewById(R.id.two_player_game);
		two_player_set = (EditText) findViewById(R.id.two_player_set);
		three_player_point = (EditText) findViewById(R.id.three_player_point);
		three_player_game = (EditText) findViewById(R.id.three_player_game);
		three_player_set = (EditText) findViewById(R.id.three_player_set);
		four_player_point = (EditText) findViewById(R.id.four_player_point);
		four_player_game = (EditText) findViewById(R.id.four_player_game);
		four_player_set = (EditText) findViewById(R.id.four_player_set);
		five_player_point = (EditText) findViewById(R.id.five_player_point);
		five_player_game = (EditText) findViewById(R.id.five_player_game);
		five_player_set = (EditText) findViewById(R.id.five_player_set);

		// In single match winner mode only the set fields stay editable; the other branch sets
		// every point and game field enabled explicitly instead of relying on the layout's state.
		if(game_type.equals("single_match_winner")){
			single_player_point.setEnabled(false);
			single_player_game.setEnabled(false);
			two_player_point.setEnabled(false);
			two_player_game.setEnabled(false);
			three_player_point.setEnabled(false);
			three_player_game.setEnabled(false);
			four_player_point.setEnabled(false);
			four_player_game.setEnabled(false);
			five_player_point.setEnabled(false);
			five_player_game.setEnabled(false);
		}else{
			single_player_point.setEnabled(true);
			single_player_game.setEnabled(true);
			two_player_point.setEnabled(true);
			two_player_game.setEnabled(true);
			three_player_point.setEnabled(true);
			three_player_game.setEnabled(true);
			four_player_point.setEnabled(true);
			four_player_game.setEnabled(true);
			five_player_point.setEnabled(true);
			five_player_game.setEnabled(true);
		}
		
		// setting_type "new" reads the point, game and set columns; any other value reads
		// oldpoint, oldgame and oldset. The same test later picks the minimums and the update
		// method, so prefill, validation and storage use one column set on every save path.
		if (ConstantActivity.setting_type.equals("new")) {
			single_player_point.setText(arrSettingdetail.get(0).point);
			single_player_game.setText(arrSettingdetail.get(0).game);
			single_player_set.setText(arrSettingdetail.get(0).set);

			two_player_point.setText(arrSettingdetail.get(1).point);
			two_player_game.setText(arrSettingdetail.get(1).game);
			two_player_set.setText(arrSettingdetail.get(1).set);

			three_player_point.setText(arrSettingdetail.get(2).point);
			three_player_game.setText(arrSettingdetail.get(2).game);
			three_player_set.setText(arrSettingdetail.get(2).set);

			four_player_point.setText(arrSettingdetail.get(3).point);
			four_player_game.setText(arrSettingdetail.get(3).game);
			four_player_set.setText(arrSettingdetail.get(3).set);

			five_player_point.setText(arrSettingdetail.get(4).point);
			five_player_game.setText(arrSettingdetail.get(4).game);
			five_player_set.setText(arrSettingdetail.get(4).set);
		} else {

			// Each loaded GameType carries both the current and the old values, so switching
			// setting_type needs no second query.
			single_player_point.setText(arrSettingdetail.get(0).oldpoint);
			single_player_game.setText(arrSettingdetail.get(0).oldgame);
			single_player_set.setText(arrSettingdetail.get(0).oldset);

			two_player_point.setText(arrSettingdetail.get(1).oldpoint);
			two_player_game.setText(arrSettingdetail.get(1).oldgame);
			two_player_set.setText(arrSettingdetail.get(1).oldset);

			three_player_point.setText(arrSettingdetail.get(2).oldpoint);
			three_player_game.setText(arrSettingdetail.get(2).oldgame);
			three_player_set.setText(arrSettingdetail.get(2).oldset);

			four_player_point.setText(arrSettingdetail.get(3).oldpoint);
			four_player_game.setText(arrSettingdetail.get(3).oldgame);
			four_player_set.setText(arrSettingdetail.get(3).oldset);

			five_player_point.setText(arrSettingdetail.get(4).oldpoint);
			five_player_game.setText(arrSettingdetail.get(4).oldgame);
			five_player_set.setText(arrSettingdetail.get(4).oldset);

		}

		// Puts the caret after the prefilled text of the first field; for example text "21" has
		// length 2, so the caret lands after the 1.
		int length = single_player_point.getText().length();
		single_player_point.setSelection(length);

	}

	/**
	 * Saves all five rows to the current columns, then uses one team mode's set values to decide
	 * what OK does. new_set and default_set arrive as text and are parsed as integers; onClick has
	 * already checked them non-empty and new not below default. Example: default 3 and new 3 takes
	 * the plain close path, new 5 takes the reset path.
	 */
	public void update_setting(String new_set, String default_set) {
		datasourse = new MatchDataSource(this);
		datasourse.open();
		// The keys "1" to "5" pair with the same fields that were prefilled from list rows 0 to 4.
		datasourse.updategame_type_points_score_game(new_point_single,
				new_game_single, new_set_single, "1");
		datasourse.updategame_type_points_score_game(new_point_2, new_game_2, new_set_2,"2");
		datasourse.updategame_type_points_score_game(new_point_3, new_game_3, new_set_3,"3");
		datasourse.updategame_type_points_score_game(new_point_4, new_game_4, new_set_4,"4");
		datasourse.updategame_type_points_score_game(new_point_5, new_game_5, new_set_5,"5");
		// The source is closed before any dialog appears, so the OK handlers never touch the
		// database.
		datasourse.close();

		// Equal set counts leave match state alone: OK closes the screen without setting a result
		// code.
		if (Integer.parseInt(new_set) == Integer.parseInt(default_set)) {

			// An exception while building or showing the dialog is caught and ignored; by then the
			// rows have already been written.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SettingActivity.this);
				builder.setMessage("Setting saved successfully");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						System.out.println("ConstantActivity.is_continue"
								+ ConstantActivity.is_continue);
						// Whatever is_continue holds, OK finishes the activity here; the value is
						// only logged.
						if (ConstantActivity.is_continue.equals("true")) {
							finish();
						} else {
							finish();
						}
					}
				});

				builder.create();
				builder.show();
			} catch (Exception e) {
			}

		} else {
			// A changed set count clears is_match_winner and reports result 1001 to the caller;
			// when is_continue is "true" the dashboard is also started with CONTINUE_BTN "true".
			AlertDialog.Builder builder = new AlertDialog.Builder(
					SettingActivity.this);
			builder.setMessage("Setting saved successfully");
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					System.out.println("ConstantActivity.is_continue"
							+ ConstantActivity.is_continue);
					if (ConstantActivity.is_continue.equals("true")) {
						// is_match_winner is shared static state, so resetting it to "0" is seen
						// by any code that reads ConstantActivity after this screen closes.
						ConstantActivity.is_match_winner = "0";
						Intent i = new Intent(SettingActivity.this,
								DashboardActivity.class);
						i.putExtra("CONTINUE_BTN", "true");
						// FLAG_ACTIVITY_CLEAR_TOP makes an existing dashboard in the task receive
						// this intent with the activities above it closed, instead of stacking a
						// new copy.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
						startActivity(i);
						// The result code is set before finish so the calling activity receives
						// 1001.
						setResult(1001);
						finish();
					} else {
						ConstantActivity.is_match_winner = "0";
						setResult(1001);
						finish();
					}
				}
			});

			builder.create();
			builder.show();
		}
	}

	/**
	 * Same flow as update_setting, but writes through update_old_game_type_points_score_game, the
	 * path chosen when setting_type is not "new".
	 */
	public void update_setting_old(String new_set, String default_set) {
		datasourse = new MatchDataSource(this);
		datasourse.open();
		datasourse.update_old_game_type_points_score_game(new_point_single,
				new_game_single, new_set_single, "1");
		datasourse.update_old_game_type_points_score_game(new_point_2,
				new_game_2, new_set_2, "2");
		datasourse.update_old_game_type_points_score_game(new_point_3,new_game_3, new_set_3, "3");
		datasourse.update_old_game_type_points_score_game(new_point_4,new_game_4, new_set_4, "4");
		datasourse.update_old_game_type_points_score_game(new_point_5,new_game_5, new_set_5, "5");
		datasourse.close();

		// Set comparison and OK handling match update_setting: equal values just close, while a
		// change resets is_match_winner and returns 1001 or reopens the dashboard.
		if (Integer.parseInt(new_set) == Integer.parseInt(default_set)) {

			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SettingActivity.this);
				builder.setMessage("Setting saved successfully");
				builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0,int arg1) {
						System.out.println("ConstantActivity.is_continue"
								+ ConstantActivity.is_continue);
						if (ConstantActivity.is_continue.equals("true")) {
							finish();
						} else {
							finish();
						}
					}
				});

				builder.create();
				builder.show();
			} catch (Exception e) {
			}

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					SettingActivity.this);
			builder.setMessage("Setting saved successfully");
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0,int arg1) {
						System.out.println("ConstantActivity.is_continue"
								+ ConstantActivity.is_continue);
						// Continue case: clears the winner flag, brings the dashboard forward with
						// CONTINUE_BTN "true", sets 1001 and closes.
						if (ConstantActivity.is_continue.equals("true")) {
							ConstantActivity.is_match_winner = "0";
							Intent i = new Intent(SettingActivity.this,DashboardActivity.class);
							i.putExtra("CONTINUE_BTN", "true");
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
							startActivity(i);
							setResult(1001);
							finish();
						} else {
							ConstantActivity.is_match_winner = "0";
							setResult(1001);
							finish();
						}
					}
				});

			builder.create();
			builder.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;

		case R.id.llSave:
			// Every field is read, including disabled ones, so in single match winner mode the
			// point and game values are written back with their prefilled text.
			new_point_single = single_player_point.getText().toString();
			new_game_single = single_player_game.getText().toString();
			new_set_single = single_player_set.getText().toString();

			new_point_2 = two_player_point.getText().toString();
			new_game_2 = two_player_game.getText().toString();
			new_set_2 = two_player_set.getText().toString();

			new_point_3 = three_player_point.getText().toString();
			new_game_3 = three_player_game.getText().toString();
			new_set_3 = three_player_set.getText().toString();

			new_point_4 = four_player_point.getText().toString();
			new_game_4 = four_player_game.getText().toString();
			new_set_4 = four_player_set.getText().toString();

			new_point_5 = five_player_point.getText().toString();
			new_game_5 = five_player_game.getText().toString();
			new_set_5 = five_player_set.getText().toString();
			// Minimums come from the same columns the fields were prefilled from, so an untouched
			// field equals its minimum and passes its check.
			if (ConstantActivity.setting_type.equals("new")) {
				default_point_single = arrSettingdetail.get(0).point;
				default_game_single = arrSettingdetail.get(0).game;
				default_set_single = arrSettingdetail.get(0).set;

				default_point_2 = arrSettingdetail.get(1).point;
				default_game_2 = arrSettingdetail.get(1).game;
				default_set_2 = arrSettingdetail.get(1).set;

				default_point_3 = arrSettingdetail.get(2).point;
				default_game_3 = arrSettingdetail.get(2).game;
				default_set_3 = arrSettingdetail.get(2).set;

				default_point_4 = arrSettingdetail.get(3).point;
				default_game_4 = arrSettingdetail.get(3).game;
				default_set_4 = arrSettingdetail.get(3).set;

				default_point_5 = arrSettingdetail.get(4).point;
				default_game_5 = arrSettingdetail.get(4).game;
				default_set_5 = arrSettingdetail.get(4).set;

			} else {
				default_point_single = arrSettingdetail.get(0).oldpoint;
				default_game_single = arrSettingdetail.get(0).oldgame;
				default_set_single = arrSettingdetail.get(0).oldset;

				default_point_2 = arrSettingdetail.get(1).oldpoint;
				default_game_2 = arrSettingdetail.get(1).oldgame;
				default_set_2 = arrSettingdetail.get(1).oldset;

				default_point_3 = arrSettingdetail.get(2).oldpoint;
				default_game_3 = arrSettingdetail.get(2).oldgame;
				default_set_3 = arrSettingdetail.get(2).oldset;

				default_point_4 = arrSettingdetail.get(3).oldpoint;
				default_game_4 = arrSettingdetail.get(3).oldgame;
				default_set_4 = arrSettingdetail.get(3).oldset;

				default_point_5 = arrSettingdetail.get(4).oldpoint;
				default_game_5 = arrSettingdetail.get(4).oldgame;
				default_set_5 = arrSettingdetail.get(4).oldset;

			}
			// With GAME_START "1", new values may not drop below the stored ones
			if (is_game_start.equals("1")) {
				// Validation and saving in this branch run only when the loaded list has rows;
				// with an empty list save does nothing.
				if (!arrSettingdetail.isEmpty()) {
					//****************if screen o/m is single match winner then validation will work a/c****************//
					if(!game_type.equals("single_match_winner")){
						System.out.println("game_type"+game_type);
						// Checks run for single, then two to five players, each as point, game,
						// set; the first failure shows its message through Utils.customDialog and
						// returns before anything is written. Each emptiness test comes before its
						// parseInt, so empty text never reaches parseInt. Example: single point
						// stored 11, typed 9 gives 9 < 11 and the point message.
						if (new_point_single.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for single mode!");
							return;
						} else if (Integer.parseInt(new_point_single) < Integer.parseInt(default_point_single)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_point_single+" point");
							return;
						} else if (new_game_single.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for single mode!");
							return;
						} else if (Integer.parseInt(new_game_single) < Integer.parseInt(default_game_single)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_game_single+" game");
							return;
						} else if (new_set_single.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for single mode!");
							return;
						} else if (Integer.parseInt(new_set_single) < Integer.parseInt(default_set_single)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_single+" set");
							return;
						} else if (new_point_2.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 2 player!");
							return;
						} else if (Integer.parseInt(new_point_2) < Integer.parseInt(default_point_2)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_point_2+" point");
							
							return;
						} else if (new_game_2.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 2 player!");
							return;
						} else if (Integer.parseInt(new_game_2) < Integer.parseInt(default_game_2)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_game_2+" game");
							return;
						} else if (new_set_2.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 2 player!");
							return;
						} else if (Integer.parseInt(new_set_2) < Integer.parseInt(default_set_2)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_2+" set");
							return;
						} else if (new_point_3.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 3 player!");
							return;
						} else if (Integer.parseInt(new_point_3) < Integer.parseInt(default_point_3)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_point_3+" point");
							return;
						} else if (new_game_3.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 3 player!");
							return;
						} else if (Integer.parseInt(new_game_3) < Integer.parseInt(default_game_3)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_game_3+" game");
							return;
						} else if (new_set_3.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 3 player!");
							return;
						} else if (Integer.parseInt(new_set_3) < Integer.parseInt(default_set_3)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_3+" set");
							return;
						} else if (new_point_4.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 4 player!");
							return;
						} else if (Integer.parseInt(new_point_4) < Integer.parseInt(default_point_4)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_point_4+" point");
							return;
						} else if (new_game_4.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 4 player!");
							return;
						} else if (Integer.parseInt(new_game_4) < Integer.parseInt(default_game_4)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_game_4+" game");
							return;
						} else if (new_set_4.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 4 player!");
							return;
						} else if (Integer.parseInt(new_set_4) < Integer.parseInt(default_set_4)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_4+" set");
							return;
						} else if (new_point_5.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 5 player!");
							return;
						} else if (Integer.parseInt(new_point_5) < Integer.parseInt(default_point_5)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_point_5+" point");
							return;
						} else if (new_game_5.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 5 player!");
							return;
						} else if (Integer.parseInt(new_game_5) < Integer.parseInt(default_game_5)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_game_5+" game");
							return;
						} else if (new_set_5.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team Mode 5 player!");
							return;
						} else if (Integer.parseInt(new_set_5) < Integer.parseInt(default_set_5)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_5+" set");
							return;
						} else {
							// All checks passed: writes the five rows to the column set picked by
							// setting_type. OK only closes the screen; this path neither compares
							// set counts nor touches is_match_winner.
							if (ConstantActivity.setting_type.equals("new")) {
								try {
									// A database or dialog exception in this block is caught and
									// dropped, leaving no message on screen.
									datasourse = new MatchDataSource(
											SettingActivity.this);
									datasourse.open();
									datasourse
											.updategame_type_points_score_game(
													new_point_single,
													new_game_single,
													new_set_single, "1");
									datasourse
											.updategame_type_points_score_game(
													new_point_2, new_game_2,
													new_set_2, "2");
									datasourse
											.updategame_type_points_score_game(
													new_point_3, new_game_3,
													new_set_3, "3");
									datasourse
											.updategame_type_points_score_game(
													new_point_4, new_game_4,
													new_set_4, "4");
									datasourse
											.updategame_type_points_score_game(
													new_point_5, new_game_5,
													new_set_5, "5");
									datasourse.close();
									// The success dialog is built only after close returns, so it
									// appears after all five writes; an exception in any write
									// skips it through the catch.
									AlertDialog.Builder builder = new AlertDialog.Builder(
											SettingActivity.this);
									builder.setMessage("Setting saved successfully");
									builder.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface arg0,
														int arg1) {
													finish();
												}
											});
									builder.create();
									builder.show();
								} catch (Exception e) {
								}
							} else {
								// Old-column counterpart of the save above, with the same plain
								// close on OK.
								try {
									datasourse = new MatchDataSource(
											SettingActivity.this);
									datasourse.open();
									datasourse
											.update_old_game_type_points_score_game(
													new_point_single,
													new_game_single,
													new_set_single, "1");
									datasourse
											.update_old_game_type_points_score_game(
													new_point_2, new_game_2,
													new_set_2, "2");
									datasourse
											.update_old_game_type_points_score_game(
													new_point_3, new_game_3,
													new_set_3, "3");
									datasourse
											.update_old_game_type_points_score_game(
													new_point_4, new_game_4,
													new_set_4, "4");
									datasourse
											.update_old_game_type_points_score_game(
													new_point_5, new_game_5,
													new_set_5, "5");
									datasourse.close();

									AlertDialog.Builder builder = new AlertDialog.Builder(
											SettingActivity.this);
									builder.setMessage("Setting saved successfully");
									builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface arg0,int arg1) {
														finish();
													}
												});
									builder.create();
									builder.show();
								} catch (Exception e) {
								}
							}

						}
					}else{
						// Only set values are validated here, in order single then two to five
						// players, each rejected when empty or below its stored value.
						if (new_set_single.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for single mode!");
							return;
						} else if (Integer.parseInt(new_set_single) < Integer.parseInt(default_set_single)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_single+" set");
							return;
						}else if (new_set_2.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team mode 2 player!");
							return;
						} else if (Integer.parseInt(new_set_2) < Integer.parseInt(default_set_2)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_2+" set");
							return;
						}  else if (new_set_3.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team mode 3 player!");
							return;
						} else if (Integer.parseInt(new_set_3) < Integer.parseInt(default_set_3)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_3+" set");
							return;
						}  else if (new_set_4.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team mode 4 player!");
							return;
						} else if (Integer.parseInt(new_set_4) < Integer.parseInt(default_set_4)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_4+" set");
							return;
						}  else if (new_set_5.equals("")) {
							Utils.customDialog(SettingActivity.this,
									"Please set the value for Team mode 5 player!");
							return;
						} else if (Integer.parseInt(new_set_5) < Integer.parseInt(default_set_5)) {
							Utils.customDialog(SettingActivity.this, "Value should not be less than "+default_set_5+" set");
							return;
						} else {
							// In team play the opponent count picks whose set values decide the OK
							// behaviour: "2" to "5" select that team row, and any other number_opp
							// value saves nothing and shows no dialog. Example: number_opp "3",
							// setting_type "new", stored 3, typed 5 calls update_setting with 5
							// and 3 and takes the reset path.
							if (ConstantActivity.Select_mode.equals("Team")) {
								if (ConstantActivity.number_opp.equals("2")) {
									if (ConstantActivity.setting_type
											.equals("new")) {
										update_setting(new_set_2,
												default_set_2);
									} else {
										update_setting_old(new_set_2,
												default_set_2);
									}
								} else if (ConstantActivity.number_opp
										.equals("3")) {
									if (ConstantActivity.setting_type
											.equals("new")) {
										update_setting(new_set_3,
												default_set_3);
									} else {
										update_setting_old(new_set_3,
												default_set_3);
									}
								} else if (ConstantActivity.number_opp
										.equals("4")) {
									if (ConstantActivity.setting_type
											.equals("new")) {
										update_setting(new_set_4,
												default_set_4);
									} else {
										update_setting_old(new_set_4,
												default_set_4);
									}
								} else if (ConstantActivity.number_opp
										.equals("5")) {
									if (ConstantActivity.setting_type
											.equals("new")) {
										update_setting(new_set_5,
												default_set_5);
									} else {
										update_setting_old(new_set_5,
												default_set_5);
									}
								}

							} else {
								// Outside team play the single mode set values decide: equal to
								// stored means a plain save and close, different means save and
								// reset.
								if (Integer.parseInt(new_set_single) == Integer
										.parseInt(default_set_single)) {
									// Unchanged set count: writes the rows to the chosen columns,
									// and OK closes without a result code.
									if (ConstantActivity.setting_type
											.equals("new")) {
										try {
											datasourse = new MatchDataSource(
													SettingActivity.this);
											datasourse.open();
											datasourse
													.updategame_type_points_score_game(
															new_point_single,
															new_game_single,
															new_set_single, "1");
											datasourse
													.updategame_type_points_score_game(
															new_point_2,
															new_game_2,
															new_set_2, "2");
											datasourse
													.updategame_type_points_score_game(
															new_point_3,
															new_game_3,
															new_set_3, "3");
											datasourse
													.updategame_type_points_score_game(
															new_point_4,
															new_game_4,
															new_set_4, "4");
											datasourse
													.updategame_type_points_score_game(
															new_point_5,
															new_game_5,
															new_set_5, "5");
											datasourse.close();
											AlertDialog.Builder builder = new AlertDialog.Builder(
													SettingActivity.this);
											builder.setMessage("Setting saved successfully");
											builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface arg0,int arg1) {
																	System.out.println("ConstantActivity.is_continue"+ ConstantActivity.is_continue);
																	if (ConstantActivity.is_continue.equals("true")) {
																		finish();
																	} else {
																		finish();
																	}
																}
															});
											builder.create();
											builder.show();
										} catch (Exception e) {
										}
									} else {
										try {
											datasourse = new MatchDataSource(
													SettingActivity.this);
											datasourse.open();
											datasourse
													.update_old_game_type_points_score_game(
															new_point_single,
															new_game_single,
															new_set_single, "1");
											datasourse
													.update_old_game_type_points_score_game(
															new_point_2,
															new_game_2,
															new_set_2, "2");
											datasourse
													.update_old_game_type_points_score_game(
															new_point_3,
															new_game_3,
															new_set_3, "3");
											datasourse
													.update_old_game_type_points_score_game(
															new_point_4,
															new_game_4,
															new_set_4, "4");
											datasourse
													.update_old_game_type_points_score_game(
															new_point_5,
															new_game_5,
															new_set_5, "5");
											datasourse.close();
											AlertDialog.Builder builder = new AlertDialog.Builder(
													SettingActivity.this);
											builder.setMessage("Setting saved successfully");
											builder.setPositiveButton("OK",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface arg0,
																int arg1) {
															System.out.println("ConstantActivity.is_continue"+ ConstantActivity.is_continue);
															if (ConstantActivity.is_continue.equals("true")) {
																finish();
															} else {
																finish();
															}
														}
													});
											builder.create();
											builder.show();
										} catch (Exception e) {
										}
									}

								} else {
									// Changed set count: writes the rows, then OK clears
									// is_match_winner. With is_continue "true" it reopens the
									// dashboard with CONTINUE_BTN and finishes without a result
									// code; otherwise it returns 1001.
									if (ConstantActivity.setting_type
											.equals("new")) {
										datasourse = new MatchDataSource(
												SettingActivity.this);
										datasourse.open();
										datasourse
												.updategame_type_points_score_game(
														new_point_single,
														new_game_single,
														new_set_single, "1");
										datasourse
												.updategame_type_points_score_game(
														new_point_2,
														new_game_2, new_set_2,
														"2");
										datasourse
												.updategame_type_points_score_game(
														new_point_3,
														new_game_3, new_set_3,
														"3");
										datasourse
												.updategame_type_points_score_game(
														new_point_4,
														new_game_4, new_set_4,
														"4");
										datasourse
												.updategame_type_points_score_game(
														new_point_5,
														new_game_5, new_set_5,
														"5");
										datasourse.close();
										AlertDialog.Builder builder = new AlertDialog.Builder(
												SettingActivity.this);
										builder.setMessage("Setting saved successfully");
										builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface arg0,int arg1) {
																System.out.println("ConstantActivity.is_continue:::::::::::::"+ ConstantActivity.is_continue);
																if (ConstantActivity.is_continue.equals("true")) {
																	ConstantActivity.is_match_winner = "0";
																	Intent i = new Intent(SettingActivity.this,DashboardActivity.class);
																	i.putExtra("CONTINUE_BTN", "true");
																	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
																	startActivity(i);
																	finish();
																} else {
																	ConstantActivity.is_match_winner = "0";
																	setResult(1001);
																	finish();
																}
															}
														});
										builder.create();
										builder.show();
									} else {
										// Old-column version of the changed-set save, with the
										// same OK handling.
										datasourse = new MatchDataSource(
												SettingActivity.this);
										datasourse.open();
										datasourse
												.update_old_game_type_points_score_game(
														new_point_single,
														new_game_single,
														new_set_single, "1");
										datasourse
												.update_old_game_type_points_score_game(
														new_point_2,
														new_game_2, new_set_2,
														"2");
										datasourse
												.update_old_game_type_points_score_game(
														new_point_3,
														new_game_3, new_set_3,
														"3");
										datasourse
												.update_old_game_type_points_score_game(
														new_point_4,
														new_game_4, new_set_4,
														"4");
										datasourse
												.update_old_game_type_points_score_game(
														new_point_5,
														new_game_5, new_set_5,
														"5");
										datasourse.close();

										AlertDialog.Builder builder = new AlertDialog.Builder(
												SettingActivity.this);
										builder.setMessage("Setting saved successfully");
										builder.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface arg0,
															int arg1) {
														System.out.println("ConstantActivity.is_continue:::::::::::::"+ ConstantActivity.is_continue);
														if (ConstantActivity.is_continue.equals("true")) {
															ConstantActivity.is_match_winner = "0";
															Intent i = new Intent(SettingActivity.this,DashboardActivity.class);
															i.putExtra("CONTINUE_BTN","true");
															i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
															startActivity(i);
															finish();
														} else {
															ConstantActivity.is_match_winner = "0";
															setResult(1001);
															finish();
														}
													}
												});
										builder.create();
										builder.show();

									}

								}

							}
						}
						
					}
				}

			} else {
				// Game not started: each value only has to parse to at least 1, checked in the
				// same mode and field order as above; zero or a negative number stops the chain
				// with that field's message.
				if (new_point_single.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Single mode!");
					return;
				} else if (Integer.parseInt(new_point_single) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 point");
					return;
				} else if (new_game_single.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Single mode!");
					return;
				} else if (Integer.parseInt(new_game_single) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 game");
					return;
				} else if (new_set_single.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Single mode!");
					return;
				} else if (Integer.parseInt(new_set_single) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 set");
					return;
				} else if (new_point_2.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 2 player!");
					return;
				} else if (Integer.parseInt(new_point_2) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 4 point");
					return;
				} else if (new_game_2.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 2 player!");
					return;
				} else if (Integer.parseInt(new_game_2) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 4 game");
					return;
				} else if (new_set_2.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 2 player!");
					return;
				} else if (Integer.parseInt(new_set_2) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 set");
					return;
				} else if (new_point_3.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 3 player!");
					return;
				} else if (Integer.parseInt(new_point_3) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 3 point");
					return;
				} else if (new_game_3.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 3 player!");
					return;
				} else if (Integer.parseInt(new_game_3) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 3 game");
					return;
				} else if (new_set_3.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 3 player!");
					return;
				} else if (Integer.parseInt(new_set_3) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 set");
					return;
				} else if (new_point_4.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 4 player!");
					return;
				} else if (Integer.parseInt(new_point_4) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 4 point");
					return;
				} else if (new_game_4.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 4 player!");
					return;
				} else if (Integer.parseInt(new_game_4) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 4 game");
					return;
				} else if (new_set_4.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 4 player!");
					return;
				} else if (Integer.parseInt(new_set_4) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 set");
					return;
				} else if (new_point_5.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 5 player!");
					return;
				} else if (Integer.parseInt(new_point_5) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 5 point");
					return;
				} else if (new_game_5.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 5 player!");
					return;
				} else if (Integer.parseInt(new_game_5) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 5 game");
					return;
				} else if (new_set_5.equals("")) {
					Utils.customDialog(SettingActivity.this,
							"Please set the value for Team mode 5 player!");
					return;
				} else if (Integer.parseInt(new_set_5) < 1) {
					Utils.customDialog(SettingActivity.this,
							"Value should not be less than 2 set");
					return;
				} else {
					// Passing every check writes all five rows to the columns chosen by
					// setting_type; OK just closes, with no set comparison on this path.
					if (ConstantActivity.setting_type.equals("new")) {
						try {
							datasourse = new MatchDataSource(
									SettingActivity.this);
							datasourse.open();
							datasourse.updategame_type_points_score_game(
									new_point_single, new_game_single,
									new_set_single, "1");
							datasourse.updategame_type_points_score_game(
									new_point_2, new_game_2, new_set_2, "2");
							datasourse.updategame_type_points_score_game(
									new_point_3, new_game_3, new_set_3, "3");
							datasourse.updategame_type_points_score_game(
									new_point_4, new_game_4, new_set_4, "4");
							datasourse.updategame_type_points_score_game(
									new_point_5, new_game_5, new_set_5, "5");
							datasourse.close();
							AlertDialog.Builder builder = new AlertDialog.Builder(
									SettingActivity.this);
							builder.setMessage("Setting saved successfully");
							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											finish();
										}
									});
							builder.create();
							builder.show();
						} catch (Exception e) {
						}
					} else {
						// Old-column variant of the write above, also closing on OK.
						try {
							datasourse = new MatchDataSource(
									SettingActivity.this);
							datasourse.open();
							datasourse
									.update_old_game_type_points_score_game(
											new_point_single,
											new_game_single, new_set_single,
											"1");
							datasourse
									.update_old_game_type_points_score_game(
											new_point_2, new_game_2,
											new_set_2, "2");
							datasourse
									.update_old_game_type_points_score_game(
											new_point_3, new_game_3,
											new_set_3, "3");
							datasourse
									.update_old_game_type_points_score_game(
											new_point_4, new_game_4,
											new_set_4, "4");
							datasourse
									.update_old_game_type_points_score_game(
											new_point_5, new_game_5,
											new_set_5, "5");
							datasourse.close();
							AlertDialog.Builder builder = new AlertDialog.Builder(
									SettingActivity.this);
							builder.setMessage("Setting saved successfully");
							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											finish();
										}
									});
							builder.create();
							builder.show();
						} catch (Exception e) {
						}
					}
				}
			}

			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}

}
