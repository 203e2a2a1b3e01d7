/*
 * Runs the scoring screen of a bowling match kept in SQLite and preferences. loadMatch reads the
 * game row, the running game-type values and the usertable rows into fields and into shared
 * ConstantActivity statics. onClick turns keypad and pin-deck taps into bowl calls, and bowl
 * records a ball for the side that bowler returns. Once both frames are done, decidePoint awards
 * the point, resets the frame, stores the scores and a stats row, and opens the winner screen.
 * Each change is written back by storeFrame or keepScores, so loadMatch, which also runs after
 * every returned screen, rebuilds the same view.
 */
package com.dralenix.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixteza.sharedprefrence.XGBSharedprefrence;
import com.seltaro.bean.Game;
import com.seltaro.bean.GameType;
import com.seltaro.bean.Player1TringleData;
import com.seltaro.bean.StatsData;
import com.seltaro.bean.UserDetail;
import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.database.SetCount_No;
import com.seltaro.util.ConstantActivity;
import com.seltaro.util.Utils;

import java.util.ArrayList;

/**
 * Scores the stored match. Side 0 is player 1 (the home team), side 1 player 2 (the visitors):
 * each bowls a frame, and the higher frame total of the pair wins a point. Points make games,
 * games make sets and sets make the match, as the match's game-type row says. Everything is
 * stored as it happens, so a new match and a continued one load the same way.
 */
public class DashboardActivity extends Activity implements View.OnClickListener {

	/**
	 * Pin views in deck order; index i here pairs with index i of both pin lists in
	 * ConstantActivity, so each list must hold ten entries.
	 */
	private static final int[] PIN_IDS = { R.id.txt_tringle_1, R.id.txt_tringle_2, R.id.txt_tringle_3,
			R.id.txt_tringle_4, R.id.txt_tringle_5, R.id.txt_tringle_6, R.id.txt_tringle_7, R.id.txt_tringle_8,
			R.id.txt_tringle_9, R.id.txt_tringle_10 };
	/**
	 * Keypad keys, where the key at index i bowls i pins; onClick finds the count from this
	 * position, not from the id.
	 */
	private static final int[] SCORE_IDS = { R.id.btn_score_0, R.id.btn_score_1, R.id.btn_score_2,
			R.id.btn_score_3, R.id.btn_score_4, R.id.btn_score_5, R.id.btn_score_6, R.id.btn_score_7,
			R.id.btn_score_8, R.id.btn_score_9 };
	/**
	 * Request codes for the screens started here; onActivityResult treats every return alike and
	 * looks only at the result code.
	 */
	private static final int REQUEST_WINNER = 1;
	private static final int REQUEST_SETTING = 2;
	private static final int REQUEST_ORDER = 3;
	/**
	 * Preferences file holding state_id_count, the StateId of the last stats row written;
	 * decidePoint adds one for each new row.
	 */
	private String STATS_SHARED_PREFERENCES = "STATS_SHARED_PREFERENCES";

	private DataBaseManager myDbHelper;
	private SQLiteDatabase mySqldb;
	private MatchDataSource datasourse;
	private TextView txt_player1_name, txt_player2_name;
	private TextView[] txt_playerName, setscore, gamescore, pointscore;
	private ImageView[] img_player_pic;
	/**
	 * Per side: the first-ball box, the second-ball box and the frame total.
	 */
	private Button[][] frame_box;
	private TextView[] pin_views = new TextView[10];
	private LinearLayout ll_states;

	private boolean is_team;
	/** The usertable rows that hold each side's totals and frame: players 1 and 2, or teams 15 and 16. */
	private String[] side_rows;
	/**
	 * Per-side state, indexed 0 for player 1 or the home team and 1 for player 2 or the visitors.
	 */
	private String[] side_names = new String[2];
	private byte[][] side_images = new byte[2][];
	private int[] sets = new int[2], games = new int[2], points = new int[2];
	/**
	 * Marks are "-" for a ball not yet bowled, "X" for a strike, "/" for a spare, or the pin count
	 * as digits.
	 */
	private String[] first_ball = new String[2], second_ball = new String[2];
	/** Pins marked on the deck for the ball about to be bowled. */
	private boolean[] marked = new boolean[10];
	/**
	 * Targets from the running match's game-type row: points to win a game, games to win a set,
	 * sets to win the match.
	 */
	private int point_value, game_value, set_value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_screen);
		txt_player1_name = (TextView) findViewById(R.id.txt_player1_name);
		txt_player1_name.setOnClickListener(this);
		txt_player2_name = (TextView) findViewById(R.id.txt_player2_name);
		txt_player2_name.setOnClickListener(this);
		txt_playerName = new TextView[] { (TextView) findViewById(R.id.txt_playerName_1),
				(TextView) findViewById(R.id.txt_playerName_2) };
		setscore = new TextView[] { (TextView) findViewById(R.id.player1_setscore),
				(TextView) findViewById(R.id.player2_setscore) };
		gamescore = new TextView[] { (TextView) findViewById(R.id.player1_gamescore),
				(TextView) findViewById(R.id.player2_gamescore) };
		pointscore = new TextView[] { (TextView) findViewById(R.id.player1_pointscore),
				(TextView) findViewById(R.id.player2_pointscore) };
		img_player_pic = new ImageView[] { (ImageView) findViewById(R.id.img_player1_pic),
				(ImageView) findViewById(R.id.img_player2_pic) };
		frame_box = new Button[][] {
				{ (Button) findViewById(R.id.btn_player_1_score_1), (Button) findViewById(R.id.btn_player_1_score_2),
						(Button) findViewById(R.id.btn_player_1_totalscore) },
				{ (Button) findViewById(R.id.btn_player_2_score_1), (Button) findViewById(R.id.btn_player_2_score_2),
						(Button) findViewById(R.id.btn_player_2_totalscore) } };
		// Both id arrays are ten long, so one loop wires every pin and every keypad key.
		for (int i = 0; i < 10; i++) {
			pin_views[i] = (TextView) findViewById(PIN_IDS[i]);
			pin_views[i].setOnClickListener(this);
			findViewById(SCORE_IDS[i]).setOnClickListener(this);
		}
		int[] buttons = { R.id.btn_score_spare, R.id.btn_tringle_cross, R.id.btn_tringle_right,
				R.id.btn_tringle_0, R.id.btn_setting, R.id.btn_home };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		ll_states = (LinearLayout) findViewById(R.id.ll_states);
		myDbHelper = new DataBaseManager(this);
		// Direct handle for the usertable writes here; datasourse builds its own helper on the
		// same database for the reads and the stats rows.
		mySqldb = myDbHelper.getWritableDatabase();
		datasourse = new MatchDataSource(this);
		datasourse.open();
		loadMatch();
	}

	/** Reads the match, its settings, the scores and the frame in progress from what is stored. */
	private void loadMatch() {
		// Only the first game row is read, so a game row must be stored before this screen opens.
		Game game = datasourse.getGamerDetailFromDb().get(0);
		is_team = "Team mode".equals(game.gameType);
		ConstantActivity.Select_mode = is_team ? "Team" : "Single";
		ConstantActivity.number_opp = game.getGameOpponent();
		// Team games use the row of their team size: two opponents gives index 1, the row with id
		// 2, because the list is ordered by id. A single match uses index 0.
		GameType type = datasourse.getGameDetailFromDb().get(is_team ? Integer.parseInt(game.getGameOpponent()) - 1 : 0);
		point_value = Integer.parseInt(type.oldpoint);
		game_value = Integer.parseInt(type.oldgame);
		set_value = Integer.parseInt(type.oldset);
		// Rows 15 and 16 hold the team totals and frames in team mode; rows 1 and 2 hold the two
		// players in a single match.
		side_rows = is_team ? new String[] { "15", "16" } : new String[] { "1", "2" };

		ConstantActivity.arr_home_team = new ArrayList<UserDetail>();
		ConstantActivity.arr_visitor_team = new ArrayList<UserDetail>();
		UserDetail bowling_first = null;
		// Players go into the teams by their userTeam text. Pair rows 17 and 18 carry an empty
		// team, and only row 17 is kept, as the first bowler of the current pair.
		for (UserDetail user : datasourse.getUserDetailFromDb()) {
			if ("Home".equals(user.userTeam)) {
				ConstantActivity.arr_home_team.add(user);
			} else if ("Visitor".equals(user.userTeam)) {
				ConstantActivity.arr_visitor_team.add(user);
			} else if (user.userId.equals("17")) {
				bowling_first = user;
			}
			// The side rows fill the per-side scores and marks; a row matching neither side leaves
			// them untouched.
			for (int s = 0; s < 2; s++) {
				if (user.userId.equals(side_rows[s])) {
					side_names[s] = user.userName;
					side_images[s] = user.userImage;
					sets[s] = Integer.parseInt(user.sets);
					games[s] = Integer.parseInt(user.game);
					points[s] = Integer.parseInt(user.point);
					first_ball[s] = user.firstinscore;
					second_ball[s] = user.secinscore;
				}
			}
		}
		// Writes the just-read scores back and copies them into the ConstantActivity fields.
		keepScores();
		if (is_team) {
			// Team names shown come from the shared text fields, not from the names on rows 15 and
			// 16.
			side_names[0] = ConstantActivity.Home_team_text;
			side_names[1] = ConstantActivity.Vister_team_text;
			ConstantActivity.home_img = side_images[0];
			ConstantActivity.team_img = side_images[1];
			// With no pair stored yet, the pair is written from the current index and lead-off
			// side; otherwise those two counters are recovered from the name on row 17.
			if (bowling_first == null) {
				writePair();
			} else {
				findPair(bowling_first.userName);
			}
		}
		// Pin decks and the stats counter come from preferences, where storeFrame and decidePoint
		// keep them.
		ConstantActivity.arrPlayer_tringle = XGBSharedprefrence.getArray(this, "arrPlayer_tringle");
		ConstantActivity.arrPlayer_2_tringle = XGBSharedprefrence.getArray(this, "arrPlayer_2_tringle");
		ConstantActivity.state_id_count = getSharedPreferences(STATS_SHARED_PREFERENCES, MODE_PRIVATE)
				.getInt("state_id_count", 0);
		// Marks not yet bowled are dropped on every load, including after a returned screen.
		marked = new boolean[10];
		txt_player1_name.setText(side_names[0]);
		txt_player2_name.setText(side_names[1]);
		refresh();
		showStats();
	}

	/** Finds the pair now bowling from the name on row 17, which bowls first. */
	private void findPair(String first_name) {
		// Searches home and then visitors; the first player whose name matches sets the lead-off
		// side (0 home, 1 visitors) and the pair index. With no match both counters stay as they
		// were.
		ArrayList<ArrayList<UserDetail>> teams = new ArrayList<ArrayList<UserDetail>>();
		teams.add(ConstantActivity.arr_home_team);
		teams.add(ConstantActivity.arr_visitor_team);
		for (int team = 0; team < 2; team++) {
			for (int i = 0; i < teams.get(team).size(); i++) {
				if (teams.get(team).get(i).userName.equals(first_name)) {
					ConstantActivity.team_mode_switch_count = team;
					ConstantActivity.teammode_2_payer_count = i;
					return;
				}
			}
		}
	}

	/** Rewrites rows 17 (bowls first) and 18 with the pair now bowling. */
	private void writePair() {
		// The same index picks one player from each team, so both teams need more than index
		// players.
		int index = ConstantActivity.teammode_2_payer_count;
		UserDetail home = ConstantActivity.arr_home_team.get(index);
		UserDetail visitor = ConstantActivity.arr_visitor_team.get(index);
		boolean home_first = ConstantActivity.team_mode_switch_count == 0;
		// The old pair rows are deleted first, so rows 17 and 18 each exist once.
		mySqldb.delete("usertable", "userId IN (17, 18)", null);
		insertPairRow("17", home_first ? home : visitor);
		insertPairRow("18", home_first ? visitor : home);
	}

	/**
	 * Copies a player's row under a pair id, with an empty team so that loadMatch leaves it out of
	 * both teams, and with fresh "-" marks.
	 */
	private void insertPairRow(String userId, UserDetail player) {
		ContentValues values = new ContentValues();
		values.put("userId", userId);
		values.put("userName", player.userName);
		values.put("userImage", player.userImage);
		values.put("gameId", player.gameId);
		values.put("sets", player.sets);
		values.put("game", player.game);
		values.put("point", player.point);
		values.put("score", player.score);
		values.put("userTeam", "");
		values.put("gameStatus", "0");
		values.put("firstinscore", "-");
		values.put("secinscore", "-");
		mySqldb.insert("usertable", null, values);
	}

	/** The side whose frame comes first in this pair: the home side unless the visitors lead off. */
	private int firstSide() {
		// Only team mode can lead with the visitors; a single match always starts with player 1.
		return is_team && ConstantActivity.team_mode_switch_count == 1 ? 1 : 0;
	}

	/**
	 * A frame ends after a strike on the first ball, or once any second mark is set.
	 */
	private boolean frameDone(int side) {
		return first_ball[side].equals("X") || !second_ball[side].equals("-");
	}

	/** The side bowling now: the first side until its frame is done, then the other. */
	private int bowler() {
		// For example, the home side leads and bowls 4 then 3: its second mark is "3", so the
		// frame is done and the visitors bowl next.
		int first = firstSide();
		return frameDone(first) ? 1 - first : first;
	}

	private ArrayList<Player1TringleData> pins(int side) {
		// Each entry of a deck is down while its is_select_status is true.
		return side == 0 ? ConstantActivity.arrPlayer_tringle : ConstantActivity.arrPlayer_2_tringle;
	}

	/** The pins one ball took down, read from its mark. */
	private int ballPins(int side, boolean second) {
		// A spare counts the pins the first ball left: a first ball of 7 makes "/" worth 3, so the
		// frame totals 10. An unbowled "-" counts 0.
		String mark = second ? second_ball[side] : first_ball[side];
		if (mark.equals("-")) {
			return 0;
		} else if (mark.equals("X")) {
			return 10;
		} else if (mark.equals("/")) {
			return 10 - ballPins(side, false);
		}
		return Integer.parseInt(mark);
	}

	private int frameTotal(int side) {
		// For example, "X" with "-" gives 10, "5" with "3" gives 8.
		return ballPins(side, false) + ballPins(side, true);
	}

	private boolean matchOver() {
		// The match ends once either side reaches set_value; raising the sets in the settings
		// reopens play, since loadMatch reads the new value.
		return sets[0] >= set_value || sets[1] >= set_value;
	}

	/**
	 * Bowls one ball of the side now bowling. From the deck the marked pins go down; from the
	 * keypad the first standing pins do. A ball that cannot be is refused and changes nothing.
	 */
	private void bowl(int count, boolean from_deck) {
		// Checked before anything is read or changed, so a finished match takes no balls.
		if (matchOver()) {
			Utils.customDialog(this, "The match is over. Raise the sets in the settings to play on.");
			return;
		}
		int side = bowler();
		// On a first ball the first mark is "-", ballPins returns 0 and all ten pins stand.
		boolean first = first_ball[side].equals("-");
		int standing = 10 - ballPins(side, false);
		// Refused before any mark is set: with 7 down, a count of 5 gives "Only 3 pins are
		// standing".
		if (count > standing) {
			Utils.customDialog(this, "Only " + standing + " pins are standing");
			return;
		}
		// Full counts become marks: 10 on a first ball is "X" and every remaining pin on a second
		// is "/"; a 0 stays "0", which still ends the frame on a second ball.
		String mark = String.valueOf(count);
		if (first && count == 10) {
			mark = "X";
		} else if (!first && count == standing) {
			mark = "/";
		}
		if (first) {
			first_ball[side] = mark;
		} else {
			second_ball[side] = mark;
		}
		// From the deck only the marked pins that are still up fall; from the keypad the first
		// count standing pins fall in deck order, so a first ball of 3 takes pins 1 to 3 and a
		// second ball of 4 then takes pins 4 to 7.
		int down = 0;
		for (int i = 0; i < 10; i++) {
			Player1TringleData pin = pins(side).get(i);
			if (!pin.is_select_status && (from_deck ? marked[i] : down < count)) {
				pin.is_select_status = true;
				down++;
			}
		}
		// Marks are cleared after each ball so none carry over to the next bowler.
		marked = new boolean[10];
		// The point is decided only when both frames are done; decidePoint then stores and
		// refreshes by itself.
		if (frameDone(0) && frameDone(1)) {
			decidePoint();
		} else {
			storeFrame();
			refresh();
		}
	}

	/** Stores both sides' marks and pin decks, so the frame survives leaving the screen. */
	private void storeFrame() {
		// Marks go to the side rows and the decks to preferences, and loadMatch reads both back,
		// so a resumed match keeps its frame and the pins already down.
		for (int s = 0; s < 2; s++) {
			ContentValues values = new ContentValues();
			values.put("firstinscore", first_ball[s]);
			values.put("secinscore", second_ball[s]);
			mySqldb.update("usertable", values, "userId = ?", new String[] { side_rows[s] });
		}
		XGBSharedprefrence.setArray_player_tringle(this, "arrPlayer_tringle", ConstantActivity.arrPlayer_tringle);
		XGBSharedprefrence.setArray_player_tringle(this, "arrPlayer_2_tringle", ConstantActivity.arrPlayer_2_tringle);
	}

	/** Keeps the scores on the side rows and in the running match's fields. */
	private void keepScores() {
		for (int s = 0; s < 2; s++) {
			ContentValues values = new ContentValues();
			values.put("sets", String.valueOf(sets[s]));
			values.put("game", String.valueOf(games[s]));
			values.put("point", String.valueOf(points[s]));
			// Scores are stored as text, the type the side rows are read back with.
			mySqldb.update("usertable", values, "userId = ?", new String[] { side_rows[s] });
		}
		ConstantActivity.player_1_set = sets[0];
		ConstantActivity.player_2_set = sets[1];
		ConstantActivity.player_1_game = games[0];
		ConstantActivity.player_2_game = games[1];
		ConstantActivity.player_1_point = points[0];
		ConstantActivity.player_2_point = points[1];
	}

	/**
	 * Both frames are done: the higher total wins a point, and the point may carry to a game, a
	 * set and the match. Equal totals win nothing and the pair bowls again.
	 */
	private void decidePoint() {
		// Equal totals give winner -1, which skips every increment below.
		int total_1 = frameTotal(0);
		int total_2 = frameTotal(1);
		int winner = total_1 > total_2 ? 0 : total_2 > total_1 ? 1 : -1;
		// Ordinals of the set, game and point being decided, taken before the scores change: at
		// sets 1-0, games 1-0 and points 1-0 each is 2.
		ConstantActivity.SetCount = sets[0] + sets[1] + 1;
		ConstantActivity.GameCount = games[0] + games[1] + 1;
		ConstantActivity.PointCount = points[0] + points[1] + 1;
		// Marks are copied before the frame reset, for the stats row.
		String[] marks = { first_ball[0], second_ball[0], first_ball[1], second_ball[1] };
		String status = "0";
		// A win carries upward: reaching point_value resets both points and adds a game, and
		// reaching game_value resets the games and adds a set. With the default 2 of each, a side
		// on 1 point, 1 game and 1 set that wins ends the match with status "match".
		if (winner >= 0) {
			status = "point";
			points[winner]++;
			if (points[winner] >= point_value) {
				status = "game";
				points = new int[2];
				games[winner]++;
				if (games[winner] >= game_value) {
					status = "set";
					games = new int[2];
					sets[winner]++;
					if (sets[winner] >= set_value) {
						status = "match";
					}
				}
			}
		}
		// Both frames and decks are reset after a win or a tie, so the next pair starts with all
		// pins up.
		for (int s = 0; s < 2; s++) {
			first_ball[s] = "-";
			second_ball[s] = "-";
			for (Player1TringleData pin : pins(s)) {
				pin.is_select_status = false;
			}
		}
		storeFrame();
		keepScores();
		SharedPreferences stats = getSharedPreferences(STATS_SHARED_PREFERENCES, MODE_PRIVATE);
		// The stats id is read and committed before the row is inserted, so each row gets the next
		// StateId.
		ConstantActivity.state_id_count = stats.getInt("state_id_count", 0) + 1;
		stats.edit().putInt("state_id_count", ConstantActivity.state_id_count).commit();
		// Values go in table column order: the four marks, then the sets, games and points of each
		// side after the update, the three ordinals, the winner as 1 or 2 (0 on a tie) and the
		// status.
		datasourse.insert_detail_StateTable(ConstantActivity.state_id_count, marks[0], marks[1], marks[2], marks[3],
				String.valueOf(sets[0]), String.valueOf(sets[1]), String.valueOf(games[0]), String.valueOf(games[1]),
				String.valueOf(points[0]), String.valueOf(points[1]), String.valueOf(ConstantActivity.SetCount),
				String.valueOf(ConstantActivity.GameCount), String.valueOf(ConstantActivity.PointCount),
				String.valueOf(winner + 1), status);
		// In team mode each decided point moves to the next pair, wrapping at the home team's
		// size, and a won game, set or match also hands the lead-off to the other side. A tie
		// keeps the same pair.
		if (is_team && winner >= 0) {
			ConstantActivity.teammode_2_payer_count = (ConstantActivity.teammode_2_payer_count + 1)
					% ConstantActivity.arr_home_team.size();
			if (!status.equals("point")) {
				ConstantActivity.team_mode_switch_count = 1 - ConstantActivity.team_mode_switch_count;
			}
			writePair();
		}
		refresh();
		showStats();
		if (winner >= 0) {
			Intent intent = new Intent(this, WinnerPlayerActivity.class);
			intent.putExtra("POINT", status);
			// Team matches name the winning team; single matches name the player.
			intent.putExtra("WINNER", is_team ? (winner == 0 ? "Home Team" : "Visitor Team") : side_names[winner]);
			startActivityForResult(intent, REQUEST_WINNER);
		}
	}

	/** Shows the scores, the frame boxes, the bowlers and the deck of the side bowling. */
	private void refresh() {
		// The bowler is worked out once, so the highlighted name and the shown deck belong to the
		// same side.
		int bowling = bowler();
		for (int s = 0; s < 2; s++) {
			setscore[s].setText(String.valueOf(sets[s]));
			gamescore[s].setText(String.valueOf(games[s]));
			pointscore[s].setText(String.valueOf(points[s]));
			frame_box[s][0].setText(first_ball[s]);
			frame_box[s][1].setText(second_ball[s]);
			// The total box shows "-" until the first ball is in, then the running frame total.
			frame_box[s][2].setText(first_ball[s].equals("-") ? "-" : String.valueOf(frameTotal(s)));
			String name = side_names[s];
			byte[] image = side_images[s];
			// In team mode each side shows the current pair member of its team, not the team row's
			// name and picture.
			if (is_team) {
				ArrayList<UserDetail> team = s == 0 ? ConstantActivity.arr_home_team : ConstantActivity.arr_visitor_team;
				name = team.get(ConstantActivity.teammode_2_payer_count).userName;
				image = team.get(ConstantActivity.teammode_2_payer_count).userImage;
			}
			txt_playerName[s].setText(name);
			txt_playerName[s].setTextColor(s == bowling ? getResources().getColor(R.color.Red_color)
					: getResources().getColor(R.color.Black_color));
			// With no picture, or bytes that do not decode, the default user image is shown.
			Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
			if (bitmap == null) {
				img_player_pic[s].setImageResource(R.drawable.user_img);
			} else {
				img_player_pic[s].setImageBitmap(bitmap);
			}
		}
		// Pins already down are grey, marked ones red, the rest white.
		for (int i = 0; i < 10; i++) {
			pin_views[i].setBackgroundResource(pins(bowling).get(i).is_select_status ? R.drawable.grey_box_score
					: marked[i] ? R.drawable.red_box_score : R.drawable.white_box);
		}
	}

	/** Lists the stats rows in the drawer, under a header for each set. */
	private void showStats() {
		// Rows come in StateId order, and a new group starts whenever a row's SetCount differs
		// from the previous row's.
		ArrayList<SetCount_No> arrSets = new ArrayList<SetCount_No>();
		for (StatsData data : datasourse.getStateDetailFromDb()) {
			SetCount_No group = arrSets.isEmpty() ? null : arrSets.get(arrSets.size() - 1);
			if (group == null || !group.getSetCount_no().equals(data.SetCount)) {
				group = new SetCount_No();
				group.setSetCount_no(data.SetCount);
				group.setArrDatas(new ArrayList<StatsData>());
				arrSets.add(group);
			}
			group.getArrDatas().add(data);
		}
		// The drawer is rebuilt from scratch on every call.
		ll_states.removeAllViews();
		for (SetCount_No group : arrSets) {
			View header = View.inflate(this, R.layout.set_row, null);
			((TextView) header.findViewById(R.id.set_count)).setText("Set " + group.getSetCount_no());
			ll_states.addView(header);
			for (StatsData data : group.getArrDatas()) {
				View row = View.inflate(this, R.layout.stats_box_row, null);
				// The texts and ids arrays pair up by position: player 1's two marks, set, game
				// and point, then player 2's.
				String[] texts = { data.Pl1Score1, data.Pl1Score2, data.Pl1Set, data.Pl1Game, data.Pl1Point,
						data.Pl2Score1, data.Pl2Score2, data.Pl2Set, data.Pl2Game, data.Pl2Point };
				int[] ids = { R.id.txt_player_count_2_chance, R.id.txt_player_count_2_chance_2, R.id.txt_player_1_set,
						R.id.txt_player_1_game, R.id.txt_player_1_point, R.id.player_count_2_chnce_1,
						R.id.player_count_2_chnce_2, R.id.txt_player_2_set, R.id.txt_player_2_game,
						R.id.txt_player_2_point };
				for (int i = 0; i < ids.length; i++) {
					((TextView) row.findViewById(ids[i])).setText(texts[i]);
				}
				ll_states.addView(row);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Keypad keys and pins are matched by their array position before the switch runs.
		int id = v.getId();
		for (int i = 0; i < 10; i++) {
			if (id == SCORE_IDS[i]) {
				bowl(i, false);
				return;
			}
			if (id == PIN_IDS[i]) {
				// A pin already down cannot be marked; a standing pin toggles, so tapping it twice
				// leaves it unmarked.
				if (!pins(bowler()).get(i).is_select_status) {
					marked[i] = !marked[i];
					refresh();
				}
				return;
			}
		}
		// For the remaining buttons, first tells whether the bowler is on a first ball.
		int side = bowler();
		boolean first = first_ball[side].equals("-");
		switch (id) {
		case R.id.btn_score_spare:
			if (first) {
				Utils.customDialog(this, "A spare needs a first ball");
			} else {
				// A spare bowls exactly the pins left standing, which bowl marks as "/".
				bowl(10 - ballPins(side, false), false);
			}
			break;
		case R.id.btn_tringle_cross:
			if (first) {
				bowl(10, false);
			} else {
				Utils.customDialog(this, "A strike is only on the first ball");
			}
			break;
		case R.id.btn_tringle_right:
			// Bowls the number of marked pins from the deck; with none marked it bowls 0.
			int count = 0;
			for (boolean pin : marked) {
				count += pin ? 1 : 0;
			}
			bowl(count, true);
			break;
		case R.id.btn_tringle_0:
			bowl(0, false);
			break;
		case R.id.txt_player1_name:
		case R.id.txt_player2_name:
			// Changing the playing order applies only in team mode; in a single match the name
			// taps do nothing.
			if (is_team) {
				Intent order = new Intent(this, ChangePlayingOrderActivity.class);
				order.putExtra("TEAM", id == R.id.txt_player1_name ? "Home Team" : "Visitor Team");
				startActivityForResult(order, REQUEST_ORDER);
			}
			break;
		case R.id.btn_setting:
			Intent setting = new Intent(this, SettingActivity.class);
			setting.putExtra("GAME_START", "1");
			setting.putExtra("GAME_TYPE", "no");
			setting.putExtra("SELECT_MODE", ConstantActivity.Select_mode);
			ConstantActivity.setting_type = "old";
			startActivityForResult(setting, REQUEST_SETTING);
			break;
		case R.id.btn_home:
			Intent home = new Intent(this, SelectModeActivity.class);
			// The stored match stays in the database and preferences while this screen closes.
			home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(home);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The winner screen's home closes the match screen too; any other return reads the
		// match again, with the settings and the playing order as they are now.
		if (resultCode == 1111) {
			finish();
		} else {
			loadMatch();
		}
	}

}
