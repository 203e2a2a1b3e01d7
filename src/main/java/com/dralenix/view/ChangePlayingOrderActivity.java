/*
 * Shows the players of one team in a drag-sortable list and, on lock, rewrites the whole usertable
 * so that the new order becomes the stored player order. onCreate reads the team name from the
 * intent, loads every stored user row and copies that team's rows into arrTeamdetail, with their
 * names in a parallel list. Drops reorder both lists and rebuild the adapter, which renders from
 * arrTeamdetail. Locking empties usertable and, in one transaction, inserts the home players, then
 * the visitor players, then the rows with ids 15 to 18, taking the other team from static lists in
 * ConstantActivity. It then stores the new order there and finishes.
 */
package com.dralenix.view;

import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltaro.bean.Game;
import com.seltaro.bean.UserDetail;
import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.util.ConstantActivity;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DragListener;
import com.mobeta.android.dslv.DragSortListView.DragScrollProfile;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;

import java.util.ArrayList;

/**
 * State is shared through static ConstantActivity fields: the two team lists, which this screen
 * reads and replaces, and the counters team_mode_switch_count and teammode_2_payer_count, which it
 * reads and may reset to 0.
 */
public class ChangePlayingOrderActivity extends ListActivity implements
		OnClickListener {

	/**
	 * Lock button; its click handler does the whole save and then closes the screen.
	 */
	private Button btn_lock;

	private static String[] mListContent = { "Item 1", "Item 2", "Item 3",
			"Item 4", "Item 5", "Item 6", "Item 7" };

	/**
	 * Player names in display order, kept parallel to arrTeamdetail so that a drop's from index
	 * picks the same player in both lists.
	 */
	private ArrayList<String> list;

	/**
	 * arrUserdetail holds every row read at creation; arrTeamdetail holds copies of only the
	 * edited team's rows, in their current order; temp_array holds the single copy made during a
	 * drop.
	 */
	private ArrayList<UserDetail> temp_array, arrTeamdetail,
			arrUserdetail;

	private MatchDataSource datasourse;

	/**
	 * Team being edited, from the TEAM intent extra. The list is built only for "Home Team" or
	 * "Visitor Team", while lock treats any value other than "Home Team" as the visitor side. A
	 * missing extra leaves this null, and the first equals call on it throws.
	 */
	private String str_team;

	private PlayerAdapter adapter;

	private DataBaseManager myDbHelper;

	private SQLiteDatabase mySqldb;

	/**
	 * Parsed from the first game row at lock time and written into rows 15 and 16.
	 */
	private int game_id;

	/**
	 * Copy of the dragged player, made in the drop listener and then inserted at the drop
	 * position.
	 */
	UserDetail obj;

	/**
	 * Next userId handed out during lock. It is reset to 1 on each lock, so the two player loops
	 * number the rows 1 to 2N.
	 */
	private int user_id;

	private ImageView btn_order_setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_playing_order_screen);

		// Only logs. The same switch-count test later decides which team's player fills row 17 and
		// which fills row 18.
		if (ConstantActivity.team_mode_switch_count == 0) {
			System.out.println("home team play first");
			System.out.println("Teammode count"
					+ ConstantActivity.teammode_2_payer_count);
		} else {
			System.out.println("visitor team play first");
			System.out.println("Teammode count"
					+ ConstantActivity.teammode_2_payer_count);

		}

		str_team = getIntent().getStringExtra("TEAM");
		System.out.println("TEAM" + str_team);

		btn_lock = (Button) findViewById(R.id.btn_lock);
		btn_lock.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The table is emptied first because every row, including the fixed rows 15 to 18,
				// is inserted again below. Without the delete, each lock would add a second copy
				// of every row. It all runs in one transaction, so a throw below keeps the rows.
				mySqldb = myDbHelper.getWritableDatabase();
				mySqldb.beginTransactionNonExclusive();
				mySqldb.delete("usertable", null, null);

				ArrayList<Game> gmList = new ArrayList<Game>();
				ArrayList<UserDetail> userList = new ArrayList<UserDetail>();
				gmList = datasourse.getGamerDetailFromDb();

				// The first game row holds the per-team player count as text. An empty game list
				// makes get(0) throw, and a non-numeric value makes parseInt throw, both before the
				// emptied table is committed.
				String Opponents = gmList.get(0).getGameOpponent();
				// gameId is parsed here as well, so a non-numeric game id also throws before the
				// commit.
				game_id = Integer.parseInt(gmList.get(0).gameId);
				// Ids can restart at 1 only because the table was emptied above; otherwise they
				// would collide with existing rows.
				user_id = 1;

				// Writes rows 1 to N for the home side. These come from the reordered
				// arrTeamdetail when editing the home team, and from the stored home order in
				// ConstantActivity otherwise. Each source list must hold at least N entries or
				// get(j) throws. Example: Opponents "3" on the home screen gives ids 1, 2 and 3
				// from arrTeamdetail positions 0, 1 and 2.
				for (int j = 0; j < Integer.parseInt(Opponents); j++) {
					if (str_team.equals("Home Team")) {
						ContentValues values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName",
								arrTeamdetail.get(j).userName);
						values1.put("userImage",
								arrTeamdetail.get(j).userImage);
						values1.put("gameId",
								arrTeamdetail.get(j).gameId);
						values1.put("sets",
								arrTeamdetail.get(j).sets);
						values1.put("game",
								arrTeamdetail.get(j).game);
						values1.put("point",
								arrTeamdetail.get(j).point);
						values1.put("score",
								arrTeamdetail.get(j).score);
						values1.put("userTeam",
								arrTeamdetail.get(j).userTeam);
						values1.put("gameStatus",
								arrTeamdetail.get(j).gameStatus);
						values1.put("firstinscore",
								arrTeamdetail.get(j).firstinscore);
						values1.put("secinscore",
								arrTeamdetail.get(j).secinscore);
						mySqldb.insert("usertable",
								null, values1);
					} else {
						ContentValues values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName",
								ConstantActivity.arr_home_team.get(j).userName);
						values1.put("userImage",
								ConstantActivity.arr_home_team.get(j).userImage);
						values1.put("gameId",
								ConstantActivity.arr_home_team.get(j).gameId);
						values1.put("sets",
								ConstantActivity.arr_home_team.get(j).sets);
						values1.put("game",
								ConstantActivity.arr_home_team.get(j).game);
						values1.put("point",
								ConstantActivity.arr_home_team.get(j).point);
						values1.put("score",
								ConstantActivity.arr_home_team.get(j).score);
						values1.put(
								"userTeam",
								ConstantActivity.arr_home_team.get(j).userTeam);
						values1.put(
								"gameStatus",
								ConstantActivity.arr_home_team.get(j).gameStatus);
						values1.put(
								"firstinscore",
								ConstantActivity.arr_home_team.get(j).firstinscore);
						values1.put(
								"secinscore",
								ConstantActivity.arr_home_team.get(j).secinscore);
						mySqldb.insert("usertable",
								null, values1);
					}
				}

				// Writes rows N+1 to 2N for the visitor side, continuing user_id from the first
				// loop. With N of 3 the visitors get ids 4, 5 and 6. They come from arrTeamdetail
				// when editing the visitors and from the stored visitor list otherwise.
				for (int j = 0; j < Integer.parseInt(Opponents); j++) {
					if (str_team.equals("Home Team")) {
						ContentValues values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName",
								ConstantActivity.arr_visitor_team.get(j).userName);
						values1.put(
								"userImage",
								ConstantActivity.arr_visitor_team.get(j).userImage);
						values1.put("gameId",
								ConstantActivity.arr_visitor_team.get(j).gameId);
						values1.put("sets",
								ConstantActivity.arr_visitor_team.get(j).sets);
						values1.put("game",
								ConstantActivity.arr_visitor_team.get(j).game);
						values1.put("point",
								ConstantActivity.arr_visitor_team.get(j).point);
						values1.put("score",
								ConstantActivity.arr_visitor_team.get(j).score);
						values1.put(
								"userTeam",
								ConstantActivity.arr_visitor_team.get(j).userTeam);
						values1.put(
								"gameStatus",
								ConstantActivity.arr_visitor_team.get(j).gameStatus);
						values1.put(
								"firstinscore",
								ConstantActivity.arr_visitor_team.get(j).firstinscore);
						values1.put(
								"secinscore",
								ConstantActivity.arr_visitor_team.get(j).secinscore);
						mySqldb.insert("usertable",
								null, values1);
					} else {
						ContentValues values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName",
								arrTeamdetail.get(j).userName);
						values1.put("userImage",
								arrTeamdetail.get(j).userImage);
						values1.put("gameId",
								arrTeamdetail.get(j).gameId);
						values1.put("sets",
								arrTeamdetail.get(j).sets);
						values1.put("game",
								arrTeamdetail.get(j).game);
						values1.put("point",
								arrTeamdetail.get(j).point);
						values1.put("score",
								arrTeamdetail.get(j).score);
						values1.put("userTeam",
								arrTeamdetail.get(j).userTeam);
						values1.put("gameStatus",
								arrTeamdetail.get(j).gameStatus);
						values1.put("firstinscore",
								arrTeamdetail.get(j).firstinscore);
						values1.put("secinscore",
								arrTeamdetail.get(j).secinscore);
						mySqldb.insert("usertable",
								null, values1);
					}
				}

				// Names go to the 15 and 16 rows in the order those rows appear in arrUserdetail,
				// not by their ids, and the ids are renumbered from idd. Example: if the row with
				// id "16" came first, it is written as id 15 with the name "Home Team". A third
				// matching row would push count past the two-element array and throw.
				String team[] = { "Home Team", "Visitor Team" };
				int count = 0;
				int idd = 15;

				for (int j = 0; j < arrUserdetail.size(); j++) {
					if (arrUserdetail.get(j).userId.equals("15") || arrUserdetail.get(j).userId.equals("16")) {
						ContentValues values1 = new ContentValues();
						values1.put("userId", idd++);
						values1.put("userName", team[count++]);
						values1.put("userImage", arrUserdetail.get(j).userImage);
						values1.put("gameId", game_id);
						values1.put("sets", arrUserdetail.get(j).sets);
						values1.put("game", arrUserdetail.get(j).game);
						values1.put("point", arrUserdetail.get(j).point);
						values1.put("score", arrUserdetail.get(j).score);
						// A blank userTeam keeps these rows out of the "Home" and "Visitor" filter
						// that onCreate uses, so they never show up as players.
						values1.put("userTeam", "");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", arrUserdetail.get(j).firstinscore);
						values1.put("secinscore", arrUserdetail.get(j).secinscore);
						mySqldb.insert("usertable", null, values1);
					}
				}

				// Rows 17 and 18 receive the names of the two players at index
				// teammode_2_payer_count, one from each team. When team_mode_switch_count is 0,
				// row 17 takes the home player and row 18 the visitor player; otherwise the sides
				// swap. The index is read here but never advanced.
				for (int j = 0; j < arrUserdetail.size(); j++) {
					if (arrUserdetail.get(j).userId.equals("17")) {
						ContentValues values1 = new ContentValues();
						if (ConstantActivity.team_mode_switch_count == 0) {
							// When the counter has reached the per-team count N, it wraps to 0
							// before use, and the reset stays in ConstantActivity. Example: with N
							// of 2, a counter of 2 makes both rows use index 0, while a counter of
							// 1 makes them use index 1.
							if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
								ConstantActivity.teammode_2_payer_count = 0;
								if (str_team.equals("Home Team")) {
									values1.put("userId", "17");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "17");
									values1.put("userName", ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							} else {
								if (str_team.equals("Home Team")) {
									values1.put("userId", "17");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "17");
									values1.put("userName", ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							}
						} else {
							if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
								ConstantActivity.teammode_2_payer_count = 0;
								if (str_team.equals("Home Team")) {
									values1.put("userId", "17");
									values1.put("userName", ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "17");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							} else {
								if (str_team.equals("Home Team")) {
									values1.put("userId", "17");
									values1.put("userName", ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "17");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							}
						}
						// The remaining columns are copied from the existing row. Here gameId is
						// the literal "1", whereas rows 15 and 16 get game_id.
						values1.put("userImage", arrUserdetail.get(j).userImage);
						values1.put("gameId", "1");
						values1.put("sets", arrUserdetail.get(j).sets);
						values1.put("game", arrUserdetail.get(j).game);
						values1.put("point", arrUserdetail.get(j).point);
						values1.put("score", arrUserdetail.get(j).score);
						values1.put("userTeam", "");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", arrUserdetail.get(j).firstinscore);
						values1.put("secinscore", arrUserdetail.get(j).secinscore);
						mySqldb.insert("usertable", null, values1);
					} else if (arrUserdetail.get(j).userId.equals("18")) {
						ContentValues values1 = new ContentValues();
						if (ConstantActivity.team_mode_switch_count == 0) {
							if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
								ConstantActivity.teammode_2_payer_count = 0;
								if (str_team.equals("Home Team")) {
									values1.put("userId", "18");
									values1.put("userName", ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "18");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							} else {
								if (str_team.equals("Home Team")) {
									values1.put("userId", "18");
									values1.put("userName", ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "18");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							}
						} else {
							if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
								ConstantActivity.teammode_2_payer_count = 0;
								if (str_team.equals("Home Team")) {
									values1.put("userId", "18");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "18");
									values1.put("userName", ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							} else {
								if (str_team.equals("Home Team")) {
									values1.put("userId", "18");
									values1.put("userName", arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
								} else {
									values1.put("userId", "18");
									values1.put("userName", ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
								}
							}
						}
						values1.put("userImage", arrUserdetail.get(j).userImage);
						values1.put("gameId", "1");
						values1.put("sets", arrUserdetail.get(j).sets);
						values1.put("game", arrUserdetail.get(j).game);
						values1.put("point", arrUserdetail.get(j).point);
						values1.put("score", arrUserdetail.get(j).score);
						values1.put("userTeam", "");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", arrUserdetail.get(j).firstinscore);
						values1.put("secinscore", arrUserdetail.get(j).secinscore);
						mySqldb.insert("usertable", null, values1);
					}
				}

				// Stores the reordered list by reference in ConstantActivity, so a later lock for
				// the other team reads this order in its home or visitor loop. The assignment
				// shares the object rather than copying it.
				if (str_team.equals("Home Team")) {
					ConstantActivity.arr_home_team = arrTeamdetail;
				} else {
					ConstantActivity.arr_visitor_team = arrTeamdetail;
				}

				// The commit happens only after every insert has run, and endTransaction then
				// makes the delete and the inserts durable together.
				mySqldb.setTransactionSuccessful();
				mySqldb.endTransaction();
				// Result code 101010 is set only on this path; the home button finishes without
				// setting a result.
				setResult(101010);
				finish();
			}
		});

		// Goes to SelectModeActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes. Nothing is
		// written, so a reordering that was not locked is discarded.
		ImageButton btn_order_home = (ImageButton) findViewById(R.id.btn_order_home);
		btn_order_home.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(ChangePlayingOrderActivity.this,
						SelectModeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});

		// The helper and the data source are opened here and closed in onDestroy, and lock takes
		// its writable database from myDbHelper. Click listeners set earlier can only fire after
		// onCreate returns, so these are open by then.
		myDbHelper = new DataBaseManager(this);
		myDbHelper.openDataBase();
		mySqldb = myDbHelper.getReadableDatabase();

		datasourse = new MatchDataSource(this);
		datasourse.open();
		// Kept for lock, which reads the 15 to 18 rows and their columns from it.
		arrUserdetail = datasourse.getUserDetailFromDb();

		arrTeamdetail = new ArrayList<UserDetail>();
		list = new ArrayList<String>();

		// Copies each matching row field by field, so reordering arrTeamdetail never changes the
		// objects in arrUserdetail. Rows are matched by userTeam "Home" or "Visitor", while the
		// extra uses "Home Team" or "Visitor Team"; any other extra value leaves both lists empty.
		for (int i = 0; i < arrUserdetail.size(); i++) {
			if (str_team.equals("Home Team")) {
				if (arrUserdetail.get(i).userTeam.equals("Home")) {

					UserDetail obj = new UserDetail();
					obj.firstinscore = arrUserdetail.get(i).firstinscore;
					obj.game = arrUserdetail.get(i).game;
					obj.gameId = arrUserdetail.get(i).gameId;
					obj.gameStatus = arrUserdetail.get(i).gameStatus;
					obj.point = arrUserdetail.get(i).point;
					obj.score = arrUserdetail.get(i).score;
					obj.secinscore = arrUserdetail.get(i).secinscore;
					obj.sets = arrUserdetail.get(i).sets;
					obj.userId = arrUserdetail.get(i).userId;
					obj.userImage = arrUserdetail.get(i).userImage;
					obj.userName = arrUserdetail.get(i).userName;
					obj.userTeam = arrUserdetail.get(i).userTeam;
					arrTeamdetail.add(obj);
					list.add(arrUserdetail.get(i).userName);
				}
			} else if (str_team.equals("Visitor Team")) {
				if (arrUserdetail.get(i).userTeam.equals("Visitor")) {
					UserDetail obj = new UserDetail();
					obj.firstinscore = arrUserdetail.get(i).firstinscore;
					obj.game = arrUserdetail.get(i).game;
					obj.gameId = arrUserdetail.get(i).gameId;
					obj.gameStatus = arrUserdetail.get(i).gameStatus;
					obj.point = arrUserdetail.get(i).point;
					obj.score = arrUserdetail.get(i).score;
					obj.secinscore = arrUserdetail.get(i).secinscore;
					obj.sets = arrUserdetail.get(i).sets;
					obj.userId = arrUserdetail.get(i).userId;
					obj.userImage = arrUserdetail.get(i).userImage;
					obj.userName = arrUserdetail.get(i).userName;
					obj.userTeam = arrUserdetail.get(i).userTeam;
					arrTeamdetail.add(obj);
					list.add(arrUserdetail.get(i).userName);
				}
			}
		}

		btn_order_setting = (ImageView) findViewById(R.id.btn_order_setting);
		btn_order_setting.setOnClickListener(this);

		// The layout's list view must be a DragSortListView or this cast throws. The drop, remove
		// and scroll-speed callbacks are attached before the adapter is set.
		DragSortListView lv = (DragSortListView) getListView();
		lv.setDropListener(onDrop);
		lv.setRemoveListener(onRemove);
		lv.setDragScrollProfile(ssProfile);

		adapter = new PlayerAdapter();
		setListAdapter(adapter);

	}

	/**
	 * Returns a new 70 by 70 bitmap: a grey filled disc, with the source drawn inside a circular
	 * clip so the corners stay transparent under ARGB_8888. The whole source is stretched into the
	 * square without keeping its aspect ratio. For example, a 140 by 100 image is scaled by 0.5
	 * across and by 0.7 down.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 70;
		int targetHeight = 70;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		path.addCircle(((float) targetWidth) / 2,
				((float) targetHeight) / 2,
				(Math.min(((float) targetWidth),
						((float) targetHeight)) / 2), Path.Direction.CW);

		Paint paint = new Paint();
		paint.setColor(0xff888888);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		// The disc is drawn before the clip is applied, so transparent parts of the source show
		// grey rather than nothing.
		canvas.drawOval(new RectF(0, 0, targetWidth, targetHeight), paint);
		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(
				sourceBitmap,
				new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap
						.getHeight()), new RectF(0, 0, targetWidth,
						targetHeight), paint);

		return targetBitmap;
	}

	/**
	 * Moves a player between positions in both lists. The name list is updated by remove and
	 * insert. In arrTeamdetail, the entry at from is copied into obj, removed by matching userId,
	 * and the copy is inserted at to. Example: [A, B, C] with from 0 and to 2 becomes [B, C] and
	 * then [B, C, A].
	 */
	private DropListener onDrop = new DropListener() {
		@Override
		public void drop(int from, int to) {
			String item = list.get(from);
			adapter.notifyDataSetChanged();
			list.remove(item);
			list.add(to, item);

			// Only the entry at index from is copied, so temp_array ends up with one element,
			// whose userId drives the removal below.
			temp_array = new ArrayList<UserDetail>();
			for (int i = 0; i < arrTeamdetail.size(); i++) {
				if (i == from) {

					obj = new UserDetail();
					obj.firstinscore = arrTeamdetail.get(i).firstinscore;
					obj.game = arrTeamdetail.get(i).game;
					obj.gameId = arrTeamdetail.get(i).gameId;
					obj.gameStatus = arrTeamdetail.get(i).gameStatus;
					obj.point = arrTeamdetail.get(i).point;
					obj.score = arrTeamdetail.get(i).score;
					obj.secinscore = arrTeamdetail.get(i).secinscore;
					obj.sets = arrTeamdetail.get(i).sets;
					obj.userId = arrTeamdetail.get(i).userId;
					obj.userImage = arrTeamdetail.get(i).userImage;
					obj.userName = arrTeamdetail.get(i).userName;
					obj.userTeam = arrTeamdetail.get(i).userTeam;

					temp_array.add(obj);
				}
			}

			for (int i = 0; i < arrTeamdetail.size(); i++) {
				if (arrTeamdetail.get(i).userId.equals(temp_array.get(0).userId)) {
					arrTeamdetail.remove(i);
				}
			}

			arrTeamdetail.add(to, obj);

			// A fresh adapter is set after each drop, so the list redraws from the new
			// arrTeamdetail order.
			adapter = new PlayerAdapter();
			setListAdapter(adapter);

			for (int i = 0; i < adapter.getCount(); i++) {
				System.out.println("List items " + list.get(i));
			}
		}
	};

	/**
	 * Deletes the player at the given position from arrTeamdetail, the list the adapter counts and
	 * renders.
	 */
	private RemoveListener onRemove = new RemoveListener() {
		@Override
		public void remove(int which) {

			arrTeamdetail.remove(which);

		}
	};

	/**
	 * Speed used while dragging near the list edges. Above 0.8 it returns the item count divided
	 * by 0.001, so 5 players give 5000. Otherwise it is 10 times w, so 0.5 gives 5. The t argument
	 * is not read.
	 */
	private DragScrollProfile ssProfile = new DragScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			if (w > 0.8f) {
				return ((float) adapter.getCount()) / 0.001f;
			} else {
				return 10.0f * w;
			}
		}
	};

	/**
	 * Adapter over arrTeamdetail. getItem and getItemId both return the position, so callers never
	 * receive the UserDetail itself.
	 */
	class PlayerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return arrTeamdetail.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a new row on every call without reusing convertView, so each row reflects
			// the current arrTeamdetail entry.
			View row = View.inflate(ChangePlayingOrderActivity.this,
					R.layout.list_item_handle_right2, null);

			TextView player_name = (TextView) row
					.findViewById(R.id.player_name);
			player_name.setText(arrTeamdetail.get(position).userName);

			LinearLayout layout = (LinearLayout) row
					.findViewById(R.id.img_player_pic);
			// Photo bytes are decoded, rounded and shown. With no bytes, or bytes that do not
			// decode, the image view keeps its layout image.
			if (arrTeamdetail.get(position).userImage != null) {
				Bitmap bmp_userimg_1 = BitmapFactory.decodeByteArray(
						arrTeamdetail.get(position).userImage, 0,
						arrTeamdetail.get(position).userImage.length);

				ImageView imageView1;
				imageView1 = (ImageView) row.findViewById(R.id.imageView1);
				if (bmp_userimg_1 != null) {
					imageView1.setImageBitmap(null);
					imageView1
							.setImageBitmap(getRoundedShape(bmp_userimg_1));
				}
			}

			TextView txt_team = (TextView) row.findViewById(R.id.txt_team);

			// Every row shows the same team label, taken from str_team; any value other than "Home
			// Team" reads as "Visitor Team".
			if (str_team.equals("Home Team")) {
				txt_team.setText("Home Team");
			} else {
				txt_team.setText("Visitor Team");
			}

			return row;
		}

	}

	/**
	 * Drag feedback. drag hides the item and paints it with backgroundColor after saving its cache
	 * background colour, and onStopDrag shows it again and restores that saved colour.
	 */
	private DragListener mDragListener = new DragListener() {

		int backgroundColor = 0xe0103010;
		int defaultBackgroundColor;

		public void drag(View v, int from, int to) {
			System.out.println("on drag is called  :      on start");
			v.setVisibility(View.INVISIBLE);
			// Kept in a field so that onStopDrag can put back the colour the view had before the
			// drag.
			defaultBackgroundColor = v.getDrawingCacheBackgroundColor();
			v.setBackgroundColor(backgroundColor);

			ImageView iv = (ImageView) v.findViewById(R.id.img_slide);
		}

		public void onStartDrag(View item) {
		}

		public void onStopDrag(View itemView) {
			System.out.println("on drag is called  :    on stop");
			itemView.setVisibility(View.VISIBLE);
			itemView.setBackgroundColor(defaultBackgroundColor);
			ImageView iv = (ImageView) itemView.findViewById(R.id.img_slide);
			// The slide image may be absent from the row, hence the null check before showing it.
			if (iv != null)
				iv.setVisibility(View.VISIBLE);
		}

		@Override
		public void drag(int from, int to) {
		}

		public void onDrag(int x, int y, ListView listView) {
		}
	};

	/**
	 * Only the settings image is routed here. It sets ConstantActivity.setting_type to "old" and
	 * then opens SettingActivity with fixed extras. This screen stays open underneath, since it is
	 * not finished.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_order_setting:
			Intent intent = new Intent(ChangePlayingOrderActivity.this,
					SettingActivity.class);
			intent.putExtra("GAME_START", "1");
			intent.putExtra("GAME_TYPE", "single_match_winner");
			intent.putExtra("SELECT_MODE", "Team");
			ConstantActivity.setting_type = "old";
			startActivity(intent);
			break;
		}

	}



	/**
	 * Performs the same delete-and-reinsert sequence as the lock button handler, in one
	 * transaction, then sets result 101010 and finishes. It relies on onCreate having opened the
	 * helpers, read str_team and built arrTeamdetail and arrUserdetail.
	 */
	public void method_lock() {

		mySqldb = myDbHelper.getWritableDatabase();
		mySqldb.beginTransactionNonExclusive();
		mySqldb.delete("usertable", null, null);

		ArrayList<Game> gmList = new ArrayList<Game>();
		ArrayList<UserDetail> userList = new ArrayList<UserDetail>();
		gmList = datasourse.getGamerDetailFromDb();

		// Throws if there is no game row or the count is not a number. The emptied table is then
		// never committed.
		String Opponents = gmList.get(0).getGameOpponent();
		game_id = Integer.parseInt(gmList.get(0).gameId);
		user_id = 1;

		// Home-side rows 1 to N: from arrTeamdetail when editing the home team, otherwise from
		// ConstantActivity.arr_home_team. Each source must hold at least N entries.
		for (int j = 0; j < Integer.parseInt(Opponents); j++) {
			if (str_team.equals("Home Team")) {
				ContentValues values1 = new ContentValues();
				values1.put("userId", user_id++);
				values1.put("userName",
						arrTeamdetail.get(j).userName);
				values1.put("userImage",
						arrTeamdetail.get(j).userImage);
				values1.put("gameId", arrTeamdetail.get(j).gameId);
				values1.put("sets", arrTeamdetail.get(j).sets);
				values1.put("game", arrTeamdetail.get(j).game);
				values1.put("point", arrTeamdetail.get(j).point);
				values1.put("score", arrTeamdetail.get(j).score);
				values1.put("userTeam",
						arrTeamdetail.get(j).userTeam);
				values1.put("gameStatus",
						arrTeamdetail.get(j).gameStatus);
				values1.put("firstinscore",
						arrTeamdetail.get(j).firstinscore);
				values1.put("secinscore",
						arrTeamdetail.get(j).secinscore);
				mySqldb.insert("usertable", null, values1);
			} else {
				ContentValues values1 = new ContentValues();
				values1.put("userId", user_id++);
				values1.put("userName",
						ConstantActivity.arr_home_team.get(j).userName);
				values1.put("userImage",
						ConstantActivity.arr_home_team.get(j).userImage);
				values1.put("gameId", ConstantActivity.arr_home_team.get(j).gameId);
				values1.put("sets", ConstantActivity.arr_home_team.get(j).sets);
				values1.put("game", ConstantActivity.arr_home_team.get(j).game);
				values1.put("point", ConstantActivity.arr_home_team.get(j).point);
				values1.put("score", ConstantActivity.arr_home_team.get(j).score);
				values1.put("userTeam",	ConstantActivity.arr_home_team.get(j).userTeam);
				values1.put("gameStatus", ConstantActivity.arr_home_team.get(j).gameStatus);
				values1.put("firstinscore", ConstantActivity.arr_home_team.get(j).firstinscore);
				values1.put("secinscore", ConstantActivity.arr_home_team.get(j).secinscore);
				mySqldb.insert("usertable", null, values1);
			}
		}

		// Visitor-side rows N+1 to 2N, continuing user_id from the loop above; with N of 2 these
		// are ids 3 and 4.
		for (int j = 0; j < Integer.parseInt(Opponents); j++) {
			if (str_team.equals("Home Team")) {
				ContentValues values1 = new ContentValues();
				values1.put("userId", user_id++);
				values1.put("userName",ConstantActivity.arr_visitor_team.get(j).userName);
				values1.put("userImage",ConstantActivity.arr_visitor_team.get(j).userImage);
				values1.put("gameId",ConstantActivity.arr_visitor_team.get(j).gameId);
				values1.put("sets",ConstantActivity.arr_visitor_team.get(j).sets);
				values1.put("game",ConstantActivity.arr_visitor_team.get(j).game);
				values1.put("point",ConstantActivity.arr_visitor_team.get(j).point);
				values1.put("score",ConstantActivity.arr_visitor_team.get(j).score);
				values1.put("userTeam",	ConstantActivity.arr_visitor_team.get(j).userTeam);
				values1.put("gameStatus", ConstantActivity.arr_visitor_team.get(j).gameStatus);
				values1.put("firstinscore", ConstantActivity.arr_visitor_team.get(j).firstinscore);
				values1.put("secinscore",ConstantActivity.arr_visitor_team.get(j).secinscore);
				mySqldb.insert("usertable", null, values1);
			} else {
				ContentValues values1 = new ContentValues();
				values1.put("userId", user_id++);
				values1.put("userName",
						arrTeamdetail.get(j).userName);
				values1.put("userImage",
						arrTeamdetail.get(j).userImage);
				values1.put("gameId", arrTeamdetail.get(j).gameId);
				values1.put("sets", arrTeamdetail.get(j).sets);
				values1.put("game", arrTeamdetail.get(j).game);
				values1.put("point", arrTeamdetail.get(j).point);
				values1.put("score", arrTeamdetail.get(j).score);
				values1.put("userTeam",
						arrTeamdetail.get(j).userTeam);
				values1.put("gameStatus",
						arrTeamdetail.get(j).gameStatus);
				values1.put("firstinscore",
						arrTeamdetail.get(j).firstinscore);
				values1.put("secinscore",
						arrTeamdetail.get(j).secinscore);
				mySqldb.insert("usertable", null, values1);
			}
		}

		String team[] = { "Home Team", "Visitor Team" };
		int count = 0;
		int idd = 15;

		// The 15 and 16 rows are renamed "Home Team" and "Visitor Team" in the order they are
		// found and renumbered from 15, with game_id as their game.
		for (int j = 0; j < arrUserdetail.size(); j++) {
			if (arrUserdetail.get(j).userId.equals("15") || arrUserdetail.get(j).userId.equals("16")) {
					ContentValues values1 = new ContentValues();
					values1.put("userId", idd++);
					values1.put("userName",team[count++]);
					values1.put("userImage",arrUserdetail.get(j).userImage);
					values1.put("gameId", game_id);
					values1.put("sets", arrUserdetail.get(j).sets);
					values1.put("game", arrUserdetail.get(j).game);
					values1.put("point",arrUserdetail.get(j).point);
					values1.put("score",arrUserdetail.get(j).score);
					values1.put("userTeam", "");
					values1.put("gameStatus", "0");
					values1.put("firstinscore",arrUserdetail.get(j).firstinscore);
					values1.put("secinscore",arrUserdetail.get(j).secinscore);
					mySqldb.insert("usertable", null,values1);
			}
		}

		// Rows 17 and 18 take the players at index teammode_2_payer_count from the two teams. When
		// the counter equals N it is first reset to 0, and the reset persists for the second row.
		// The switch count decides which team fills row 17.
		for (int j = 0; j < arrUserdetail.size(); j++) {
			if (arrUserdetail.get(j).userId.equals("17")) {
				ContentValues values1 = new ContentValues();
				if (ConstantActivity.team_mode_switch_count == 0) {
					if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
						ConstantActivity.teammode_2_payer_count = 0;
						if(str_team.equals("Home Team")){
							values1.put("userId", "17");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "17");
							values1.put("userName",ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					} else {
						if(str_team.equals("Home Team")){
							values1.put("userId", "17");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "17");
							values1.put("userName",ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					}
				} else {
					if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
						ConstantActivity.teammode_2_payer_count = 0;
						if(str_team.equals("Home Team")){
							values1.put("userId", "17");
							values1.put("userName",ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "17");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					} else {
						if(str_team.equals("Home Team")){
							values1.put("userId", "17");
							values1.put("userName",ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "17");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					}

				}
				values1.put("userImage",arrUserdetail.get(j).userImage);
				values1.put("gameId", "1");
				values1.put("sets", arrUserdetail.get(j).sets);
				values1.put("game", arrUserdetail.get(j).game);
				values1.put("point",arrUserdetail.get(j).point);
				values1.put("score",arrUserdetail.get(j).score);
				values1.put("userTeam", "");
				values1.put("gameStatus", "0");
				values1.put("firstinscore",arrUserdetail.get(j).firstinscore);
				values1.put("secinscore",arrUserdetail.get(j).secinscore);
				mySqldb.insert("usertable", null,values1);
			} else if (arrUserdetail.get(j).userId.equals("18")) {
				ContentValues values1 = new ContentValues();
				if (ConstantActivity.team_mode_switch_count == 0) {
					if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
						ConstantActivity.teammode_2_payer_count = 0;
						if(str_team.equals("Home Team")){
							values1.put("userId", "18");
							values1.put("userName",ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "18");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					} else {
						if(str_team.equals("Home Team")){
							values1.put("userId", "18");
							values1.put("userName",ConstantActivity.arr_visitor_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "18");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					}
				} else {
					if (Integer.parseInt(Opponents) == ConstantActivity.teammode_2_payer_count) {
						ConstantActivity.teammode_2_payer_count = 0;
						if(str_team.equals("Home Team")){
							values1.put("userId", "18");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "18");
							values1.put("userName",ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					} else {
						if(str_team.equals("Home Team")){
							values1.put("userId", "18");
							values1.put("userName",arrTeamdetail.get(ConstantActivity.teammode_2_payer_count).userName);
						}else{
							values1.put("userId", "18");
							values1.put("userName",ConstantActivity.arr_home_team.get(ConstantActivity.teammode_2_payer_count).userName);
						}

					}

				}
				values1.put("userImage",arrUserdetail.get(j).userImage);
				values1.put("gameId", "1");
				values1.put("sets", arrUserdetail.get(j).sets);
				values1.put("game", arrUserdetail.get(j).game);
				values1.put("point",arrUserdetail.get(j).point);
				values1.put("score",arrUserdetail.get(j).score);
				values1.put("userTeam", "");
				values1.put("gameStatus", "0");
				values1.put("firstinscore",arrUserdetail.get(j).firstinscore);
				values1.put("secinscore",arrUserdetail.get(j).secinscore);
				mySqldb.insert("usertable", null,values1);
			}
		}

		// Shares the reordered list through ConstantActivity, so a later lock for the other team
		// writes this order.
		if(str_team.equals("Home Team")){
			ConstantActivity.arr_home_team = arrTeamdetail;
		}else{
			ConstantActivity.arr_visitor_team = arrTeamdetail;
		}

		// Commits the delete and all the inserts together, and only after every insert has run.
		mySqldb.setTransactionSuccessful();
		mySqldb.endTransaction();
		setResult(101010);
		finish();
	}

	/**
	 * Closes the data source and the database helper that onCreate opened.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		datasourse.close();
		myDbHelper.close();
	}

}
