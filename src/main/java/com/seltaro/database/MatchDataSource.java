/*
 * Wraps the match database in query and update methods. Every method reaches the database through
 * db(), which asks the helper for its writable database, so a call made before open() still opens
 * it. Reads copy each cursor row into a bean, taking every column except the picture as text.
 * Writes bind their values as arguments.
 */
package com.seltaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltaro.bean.Game;
import com.seltaro.bean.GameType;
import com.seltaro.bean.StatsData;
import com.seltaro.bean.UserDetail;

import java.util.ArrayList;

/**
 * Reads and writes the match tables through DataBaseManager. The database opens on first use, so
 * callers that skip open() still work.
 */
public class MatchDataSource {

	private final DataBaseManager dbHelper;

	/**
	 * Each instance builds its own helper; the scoring screen also builds one, and both open the
	 * same database file.
	 */
	public MatchDataSource(Context context) {
		dbHelper = new DataBaseManager(context);
	}

	/**
	 * Opening here creates the tables and the five game-type rows on first use.
	 */
	public void open() {
		dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * SQLiteOpenHelper keeps the database open after the first call, so later calls reuse it.
	 */
	private SQLiteDatabase db() {
		return dbHelper.getWritableDatabase();
	}

	/** The five game-type rows in id order, with the next match's and the running match's values. */
	public ArrayList<GameType> getGameDetailFromDb() {
		ArrayList<GameType> list = new ArrayList<GameType>();
		// Ordered by id, so with the five default rows the list index is the id minus one, which
		// the scoring screen uses to pick a team size's row.
		Cursor cursor = db().rawQuery("SELECT id, gametype, point, game, sets, oldpoint, oldgame, oldset"
				+ " FROM game_type ORDER BY id", null);
		while (cursor.moveToNext()) {
			GameType type = new GameType();
			type.id = cursor.getString(0);
			type.gametype = cursor.getString(1);
			type.point = cursor.getString(2);
			type.game = cursor.getString(3);
			type.set = cursor.getString(4);
			type.oldpoint = cursor.getString(5);
			type.oldgame = cursor.getString(6);
			type.oldset = cursor.getString(7);
			list.add(type);
		}
		cursor.close();
		return list;
	}

	/** Sets the point, game and set values that the next match of game type id starts with. */
	public void updategame_type_points_score_game(String point, String game, String set, String id) {
		// A match in progress reads only the old values, so these take effect on the next match.
		db().execSQL("UPDATE game_type SET point = ?, game = ?, sets = ? WHERE id = ?",
				new Object[] { point, game, set, id });
	}

	/** Sets the point, game and set values of the match being played with game type id. */
	public void update_old_game_type_points_score_game(String point, String game, String set, String id) {
		// loadMatch reads these values, so a changed set count takes effect when the scoring
		// screen reloads.
		db().execSQL("UPDATE game_type SET oldpoint = ?, oldgame = ?, oldset = ? WHERE id = ?",
				new Object[] { point, game, set, id });
	}

	public void insert_detail_StateTable(int stateId, String pl1Score1, String pl1Score2, String pl2Score1,
			String pl2Score2, String pl1Set, String pl2Set, String pl1Game, String pl2Game, String pl1Point,
			String pl2Point, String setCount, String gameCount, String pointCount, String winStatus,
			String status) {
		// Values bind by position, so their order must match the CREATE TABLE columns: player 1's
		// two marks, player 2's two marks, then sets, games and points in pairs.
		db().execSQL("INSERT INTO StateTbl VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { stateId, pl1Score1, pl1Score2, pl2Score1, pl2Score2, pl1Set, pl2Set, pl1Game,
						pl2Game, pl1Point, pl2Point, setCount, gameCount, pointCount, winStatus, status });
	}

	/** The StateTbl rows past the blank row 0, in the order they were written. */
	public ArrayList<StatsData> getStateDetailFromDb() {
		ArrayList<StatsData> list = new ArrayList<StatsData>();
		// Ordering by StateId lets the stats drawer group consecutive rows by set.
		Cursor cursor = db().rawQuery("SELECT * FROM StateTbl WHERE StateId > 0 ORDER BY StateId", null);
		while (cursor.moveToNext()) {
			StatsData data = new StatsData();
			data.StateId = cursor.getInt(0);
			data.Pl1Score1 = cursor.getString(1);
			data.Pl1Score2 = cursor.getString(2);
			data.Pl2Score1 = cursor.getString(3);
			data.Pl2Score2 = cursor.getString(4);
			data.Pl1Set = cursor.getString(5);
			data.Pl2Set = cursor.getString(6);
			data.Pl1Game = cursor.getString(7);
			data.Pl2Game = cursor.getString(8);
			data.Pl1Point = cursor.getString(9);
			data.Pl2Point = cursor.getString(10);
			data.SetCount = cursor.getString(11);
			data.GameCount = cursor.getString(12);
			data.PointCount = cursor.getString(13);
			data.WinStatus = cursor.getString(14);
			data.Status = cursor.getString(15);
			list.add(data);
		}
		cursor.close();
		return list;
	}

	/** Writes the game row. */
	public void saveUserDetailsToDB(int gameId, String gameType, String opponents) {
		ContentValues values = new ContentValues();
		values.put("gameId", gameId);
		values.put("gametype", gameType);
		values.put("opponent", opponents);
		db().insert("game", null, values);
	}

	public ArrayList<Game> getGamerDetailFromDb() {
		ArrayList<Game> list = new ArrayList<Game>();
		// No order or filter; the scoring screen takes the first row.
		Cursor cursor = db().rawQuery("SELECT gameId, gametype, opponent FROM game", null);
		while (cursor.moveToNext()) {
			Game game = new Game();
			game.gameId = cursor.getString(0);
			game.gameType = cursor.getString(1);
			game.gameOpponent = cursor.getString(2);
			list.add(game);
		}
		cursor.close();
		return list;
	}

	/** Every usertable row, by userId. */
	public ArrayList<UserDetail> getUserDetailFromDb() {
		ArrayList<UserDetail> list = new ArrayList<UserDetail>();
		// userId is an INTEGER column, so 15 sorts after 2; getString still returns it as text
		// such as "15", which the screen compares with its side and pair ids.
		Cursor cursor = db().rawQuery("SELECT userId, userName, userImage, gameId, sets, game, point, score,"
				+ " userTeam, gameStatus, firstinscore, secinscore FROM usertable ORDER BY userId", null);
		while (cursor.moveToNext()) {
			UserDetail user = new UserDetail();
			user.userId = cursor.getString(0);
			user.userName = cursor.getString(1);
			user.userImage = cursor.getBlob(2);
			user.gameId = cursor.getString(3);
			user.sets = cursor.getString(4);
			user.game = cursor.getString(5);
			user.point = cursor.getString(6);
			user.score = cursor.getString(7);
			user.userTeam = cursor.getString(8);
			user.gameStatus = cursor.getString(9);
			user.firstinscore = cursor.getString(10);
			user.secinscore = cursor.getString(11);
			list.add(user);
		}
		cursor.close();
		return list;
	}

	/** Writes image into the given blob column of the user's row. */
	public void updateUserTabel_image(String column, String userId, byte[] image) {
		ContentValues values = new ContentValues();
		values.put(column, image);
		db().update("usertable", values, "userId = ?", new String[] { userId });
	}

}
