package com.seltaro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the match database and creates its four tables on first use: the players, the game row,
 * the point, game and set values of the five game types (1 single, 2 to 5 teams of that size) and
 * the stats rows.
 */
public class DataBaseManager extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "bowling_match.db";
	/**
	 * Raising the version runs onUpgrade, which changes no table.
	 */
	private static final int DATABASE_VERSION = 1;

	public DataBaseManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// userId is INTEGER, so rows sort numerically, yet they read back as text such as "17".
		db.execSQL("CREATE TABLE usertable (userId INTEGER, userName TEXT, userImage BLOB, gameId TEXT,"
				+ " sets TEXT, game TEXT, point TEXT, score TEXT, userTeam TEXT, gameStatus TEXT,"
				+ " firstinscore TEXT, secinscore TEXT)");
		db.execSQL("CREATE TABLE game (gameId INTEGER, gametype TEXT, opponent TEXT)");
		// point, game and sets are the next match's values, and oldpoint, oldgame and oldset the
		// running match's.
		db.execSQL("CREATE TABLE game_type (id INTEGER PRIMARY KEY, gametype TEXT, point TEXT, game TEXT,"
				+ " sets TEXT, oldpoint TEXT, oldgame TEXT, oldset TEXT)");
		db.execSQL("CREATE TABLE StateTbl (StateId INTEGER, Pl1Score1 TEXT, Pl1Score2 TEXT, Pl2Score1 TEXT,"
				+ " Pl2Score2 TEXT, Pl1Set TEXT, Pl2Set TEXT, Pl1Game TEXT, Pl2Game TEXT, Pl1Point TEXT,"
				+ " Pl2Point TEXT, SetCount TEXT, GameCount TEXT, PointCount TEXT, WinStatus TEXT, Status TEXT)");
		// The same defaults as the start screen writes for the next match.
		String[][] defaults = { { "1", "single", "2" }, { "2", "Team mode 2", "2" },
				{ "3", "Team mode 3", "3" }, { "4", "Team mode 4", "4" }, { "5", "Team mode 5", "5" } };
		for (String[] row : defaults) {
			// row[2] fills both point and oldpoint, and games and sets start at 2. Type 3 gets 3
			// points a game, 2 games a set and 2 sets a match.
			db.execSQL("INSERT INTO game_type VALUES (?, ?, ?, '2', '2', ?, '2', '2')",
					new Object[] { row[0], row[1], row[2], row[2] });
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

}
