/*
 * Collects two player names and optional photos, then starts a fresh two-player match. The photo
 * buttons and images record which player is being edited and open a Gallery/Camera chooser.
 * onActivityResult decodes the returned picture, shows a 50-pixel round preview through
 * getRoundedShape and keeps PNG bytes for that player. Continue resets shared preferences, the
 * static fields of ConstantActivity and several database tables, checks the names, writes one
 * usertable row per player with its picture bytes, and opens DashboardActivity.
 * onConfigurationChanged inflates the layout again and carries the typed names and chosen pictures
 * over from fields of this activity.
 */
package com.dralenix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seltaro.bean.GameType;
import com.seltaro.bean.Player1TringleData;
import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.util.ConstantActivity;
import com.seltaro.util.Utils;
import com.ixteza.sharedprefrence.XGBSharedprefrence;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Each instance owns a database helper and a data source that are opened in onCreate and closed in
 * onDestroy. The view fields are replaced whenever onConfigurationChanged inflates the layout
 * again, so code must not keep older view references.
 */
public class SinglePlayerDetail extends Activity implements View.OnClickListener {

	private LinearLayout ll_back;
	private Button btn_continue,btn_browse_photo_1,btn_browse_photo_2;
	private ImageButton btn_setting;
	private ImageView img_player1,img_player2;
	private EditText ed_player1,ed_player2;
	/**
	 * Starting id for usertable rows; Continue resets it to 1 and the insert loop increments it,
	 * giving ids 1 and 2.
	 */
	private Integer user_id = 1;
	private DataBaseManager myDbHelper;
	private MatchDataSource datasourse;
	/**
	 * Bound of the usertable insert loop; it must not exceed the two entries of the userName array
	 * built there.
	 */
	private Integer single_mode = 2;  // default number of players
	private SQLiteDatabase mySqldb;
	/**
	 * Game id written into every usertable row and passed to saveUserDetailsToDB.
	 */
	private Integer game_id = 1;
	/**
	 * Decoded pictures are kept so onConfigurationChanged can redraw the round previews; a gallery
	 * result clears the same player's camera bitmap.
	 */
	private Bitmap player1GalleryBitmap;
	private Bitmap player1CameraBitmap;
	private Bitmap player2GalleryBitmap;
	private Bitmap player2CameraBitmap;
	/**
	 * Tells the chooser dialog which player it serves: "1" for player 1, anything else for player
	 * 2. It is set just before showDialog and read when an option is clicked.
	 */
	private String is_player1_pic = "";
	/**
	 * PNG bytes of the latest picture for each player, stored in the userImage column; they stay
	 * null when no picture was picked.
	 */
	byte[] player1ImageBytes;
	byte[] player2ImageBytes;
	/**
	 * Mirrors of the name fields, kept up to date by the text watchers and read from the fields
	 * again before onConfigurationChanged inflates the layout, so it can refill the fields.
	 */
	private String str_ed_1="";
	private String str_ed_2="";
	/**
	 * Trimmed names captured on Continue before the checks run.
	 */
	private String str_player_1_name;
	private String str_player_2_name;
	/**
	 * Name of the separate preferences file whose state_id_count Continue resets to 0.
	 */
	private String STATS_SHARED_PREFERENCES = "STATS_SHARED_PREFERENCES";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_player_detail_screen);
		
		btn_browse_photo_1 = (Button) findViewById(R.id.btn_browse_photo_1);
		btn_browse_photo_1.setOnClickListener(this);
		
		btn_browse_photo_2 = (Button) findViewById(R.id.btn_browse_photo_2);
		btn_browse_photo_2.setOnClickListener(this);
		
		ed_player1 = (EditText) findViewById(R.id.ed_player1);
		Typeface tf = Typeface.createFromAsset(getAssets(),"helvetica-35-thin-1361522141.ttf");
		ed_player1.setTypeface(tf);
		ed_player1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Runs after every edit, including setText, so the mirror follows the field.
				str_ed_1 = editable.toString();
				System.out.println("str_ed_1"+ str_ed_1);
			}
		});
		
		ed_player2 = (EditText) findViewById(R.id.ed_player2);
		ed_player2.setTypeface(tf);
		ed_player2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				str_ed_2 = editable.toString();
				System.out.println("str_ed_2"+ str_ed_2);
			}
		});
		
		btn_continue = (Button) findViewById(R.id.btn_continue);
		btn_continue.setOnClickListener(this);
		
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		btn_setting = (ImageButton) findViewById(R.id.btn_setting);
		btn_setting.setOnClickListener(this);
		
		img_player1 = (ImageView) findViewById(R.id.img_player1);
		img_player1.setOnClickListener(this);
		
		img_player2 = (ImageView) findViewById(R.id.img_player2);
		img_player2.setOnClickListener(this);
		
		myDbHelper = new DataBaseManager(this);
		
		datasourse = new MatchDataSource(SinglePlayerDetail.this);
		// The data source is opened here, and closed and opened again on every configuration change
		// and every Continue press.
		datasourse.open();
	}

	/**
	 * Closes the data source and the helper that this activity created; neither may be used after
	 * this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		datasourse.close();
		myDbHelper.close();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		str_ed_1 = ed_player1.getText().toString();
		str_ed_2 = ed_player2.getText().toString();

		System.out.println("onorientation chnged");
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.single_player_detail_screen);
			Log.e("On Config Change", "LANDSCAPE");
		} else {
			setContentView(R.layout.single_player_detail_screen);
			Log.e("On Config Change", "PORTRAIT");
		}
		
		// Every lookup and listener is repeated because the new layout holds new view objects. The
		// new name fields get no text watchers, so the mirrors are refreshed only by the reads at
		// the start of this method.
		btn_browse_photo_1 = (Button) findViewById(R.id.btn_browse_photo_1);
		btn_browse_photo_1.setOnClickListener(this);
		
		btn_browse_photo_2 = (Button) findViewById(R.id.btn_browse_photo_2);
		btn_browse_photo_2.setOnClickListener(this);
		
		ed_player1 = (EditText) findViewById(R.id.ed_player1);
		// An empty mirror leaves the new field as the layout inflates it.
		if (!str_ed_1.equals("")) {
			ed_player1.setText(str_ed_1);
		}
		Typeface tf = Typeface.createFromAsset(getAssets(),"helvetica-35-thin-1361522141.ttf");
		ed_player1.setTypeface(tf);
		
		ed_player2 = (EditText) findViewById(R.id.ed_player2);
		ed_player2.setTypeface(tf);
		if (!str_ed_2.equals("")) {
			ed_player2.setText(str_ed_2);
		}
		
		btn_continue = (Button) findViewById(R.id.btn_continue);
		btn_continue.setOnClickListener(this);
		
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		btn_setting = (ImageButton) findViewById(R.id.btn_setting);
		btn_setting.setOnClickListener(this);

		img_player1 = (ImageView) findViewById(R.id.img_player1);
		img_player1.setOnClickListener(this);
		
		img_player2 = (ImageView) findViewById(R.id.img_player2);
		img_player2.setOnClickListener(this);
		
		myDbHelper = new DataBaseManager(this);
		
		datasourse.close();
		datasourse = new MatchDataSource(SinglePlayerDetail.this);
		datasourse.open();
		
		// The camera checks come after the gallery ones, so when both bitmaps of a player are set
		// the camera picture is shown. A gallery pick clears that player's camera bitmap, so a
		// later gallery pick still wins.
		if(player1GalleryBitmap != null) {
			img_player1.setImageBitmap(getRoundedShape(player1GalleryBitmap));
		}
		if(player1CameraBitmap != null) {
			img_player1.setImageBitmap(getRoundedShape(player1CameraBitmap));
		}
		if(player2GalleryBitmap != null) {
			img_player2.setImageBitmap(getRoundedShape(player2GalleryBitmap));
		}
		if(player2CameraBitmap != null) {
			img_player2.setImageBitmap(getRoundedShape(player2CameraBitmap));
		}

	}
	
	/**
	 * Copies the point, game and set values of entry arr_pos from getGameDetailFromDb into the
	 * game-type row named by no. arr_pos must be below the list size or get throws
	 * IndexOutOfBoundsException. Continue calls this for positions 0 to 4, so the list needs at
	 * least five entries.
	 */
	public void update_game_type_settings_table(String no,int arr_pos) {
		ArrayList<GameType> arr = new ArrayList<GameType>();
		
		arr = datasourse.getGameDetailFromDb();
		String new_point = arr.get(arr_pos).point;
		String new_game =arr.get(arr_pos).game;
		String new_set = arr.get(arr_pos).set;
		datasourse.update_old_game_type_points_score_game(new_point, new_game, new_set, no);
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = null;
		
		switch (v.getId()) {
		
		case R.id.btn_continue:

			// Stored counters and flags are reset first. This whole reset, including clearing
			// StateTbl, runs before the name checks below, so it also happens on a press that
			// fails them.
			XGBSharedprefrence.save_PointCount(this, 0);
			XGBSharedprefrence.save_GameCount(this, 0);
			XGBSharedprefrence.save_SetCount(this, 0);
			ConstantActivity.is_invisible_score_board = false;
			XGBSharedprefrence.save_state_id_count(this, 0);
			XGBSharedprefrence.save_is_invisible_score_board(this, false);
			XGBSharedprefrence.save_is_tringle_game_start(this, false);
			XGBSharedprefrence.save_is_first_time(this, false);
			XGBSharedprefrence.save_is_switch_buttons_tringle(this, false);
			XGBSharedprefrence.save_is_switch_view_tringle_player_1_lane(this, false);
			XGBSharedprefrence.save_is_switch_tringle_in_landscapemode(this, false);
			
			SharedPreferences mPref = getSharedPreferences(STATS_SHARED_PREFERENCES, MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = mPref.edit();
			prefEditor.putInt("state_id_count", 0);
			// commit writes synchronously, so the value is stored before the code moves on.
			prefEditor.commit();
			
			
			datasourse.close();
			datasourse  = new MatchDataSource(SinglePlayerDetail.this);
			datasourse.open();
			mySqldb = myDbHelper.getWritableDatabase();
			// A null where clause deletes every row; the table is then seeded with a single
			// starting row.
			mySqldb.delete("StateTbl", null, null);
			
			datasourse.insert_detail_StateTable(0,"-","-","-","-","0","0","0","0","0","0","0","0","0","0","0");
			
			

			// The in-memory match state in ConstantActivity is reset to a new match: counts and
			// scores are zero, each chance count is 1, and player 1 holds the first chance.
			ConstantActivity.GameCount = 0;
			ConstantActivity.PointCount = 0;
			ConstantActivity.SetCount = 0;
			ConstantActivity.player_1_chance_count = 1;
			ConstantActivity.player_2_chance_count = 1;

			ConstantActivity.player_1_chance = "1";
			ConstantActivity.player_2_chance = "0";
			ConstantActivity.player_1_point = 0;
			ConstantActivity.player_2_point = 0;
			ConstantActivity.player_1_game = 0;
			ConstantActivity.player_2_game = 0;
			ConstantActivity.player_1_set = 0;
			ConstantActivity.player_2_set = 0;
			ConstantActivity.player_1_first_chance = true;
			ConstantActivity.isbtn_cross = true;
			ConstantActivity.is_right_lane_visible = true;
			ConstantActivity.is_invisible_score_board = false;

			ConstantActivity.is_tringle_game_start = false;
			// New lists replace the old ones, so the ten entries appended below are the only ones.
			ConstantActivity.arrPlayer_tringle = new ArrayList<Player1TringleData>();
			ConstantActivity.arrPlayer_1_2_chance_tringle = new ArrayList<>();
			ConstantActivity.is_first_time = true;

			ConstantActivity.is_switch_tringle_in_landscapemode = false;

			int count;
			// Builds ten unselected entries numbered "1" to "10"; the index is offset by one, so
			// count 0 gives "1" and count 9 gives "10".
			for (count = 0; count < 10; count++) {
				Player1TringleData data = new Player1TringleData();
				data.is_select_status = false;
				data.number = String.valueOf(count + 1);
				ConstantActivity.arrPlayer_tringle.add(data);
			}

			// player 2 chance
			ConstantActivity.arrPlayer_2_tringle = new ArrayList<Player1TringleData>();
			for (count = 0; count < 10; count++) {
				Player1TringleData data = new Player1TringleData();
				data.is_select_status = false;
				data.number = String.valueOf(count + 1);
				ConstantActivity.arrPlayer_2_tringle.add(data);
			}

			// save state
			XGBSharedprefrence.save_player_1_chance_count(SinglePlayerDetail.this,ConstantActivity.player_1_chance_count);
			XGBSharedprefrence.save_player_2_chance_count(SinglePlayerDetail.this,ConstantActivity.player_2_chance_count);
			XGBSharedprefrence.save_player_1_chance(SinglePlayerDetail.this,ConstantActivity.player_1_chance);
			XGBSharedprefrence.save_player_2_chance(SinglePlayerDetail.this,ConstantActivity.player_2_chance);
			XGBSharedprefrence.save_player_1_point(SinglePlayerDetail.this,ConstantActivity.player_1_point);
			// Both ten-entry lists are stored under keys named after their fields.
			XGBSharedprefrence.setArray_player_tringle(SinglePlayerDetail.this,"arrPlayer_tringle",ConstantActivity.arrPlayer_tringle);
			XGBSharedprefrence.setArray_player_tringle(SinglePlayerDetail.this,"arrPlayer_2_tringle",ConstantActivity.arrPlayer_2_tringle);
			
			str_player_1_name = ed_player1.getText().toString().trim();
			str_player_2_name = ed_player2.getText().toString().trim();
			
			// The checks use trimmed text: a name must be non-empty and at most 20 characters, so
			// "  Ann  " passes as "Ann" while 21 letters fail. Each failure shows a dialog and
			// breaks out of the switch, which leaves the user on this screen.
			if (ed_player1.getText().toString().trim().equals("")) {
				Utils.customDialog(SinglePlayerDetail.this,"Enter Player Name 1");
				break;
			}
			if (ed_player1.getText().toString().trim().length() > 20) {
				Utils.customDialog(SinglePlayerDetail.this,"Maximum 20 character allowed in Player Name 1");
				break;
			}
			
			if (ed_player2.getText().toString().trim().equals("")) {
				Utils.customDialog(SinglePlayerDetail.this,"Enter Player Name 2");
				break;
			}
			if (ed_player2.getText().toString().trim().length() > 20) {
				Utils.customDialog(SinglePlayerDetail.this,"Maximum 20 character allowed in Player Name 2");
				break;
			}
			
			// Reset here so the rows get ids 1 and 2 whatever earlier presses did.
			user_id = 1;
			
			mySqldb = myDbHelper.getWritableDatabase();
			// Removes all earlier users before the two new rows are inserted.
			mySqldb.delete("usertable", null, null);
			
			String[] userName = new String[2];
			userName[0] = ed_player1.getText().toString().trim();
			userName[1] = ed_player2.getText().toString().trim();
			
			// Index 0 takes player 1's name and bytes, index 1 takes player 2's. Every score
			// column starts at "0" and both in-score columns start at "-".
			for (int i = 0; i < single_mode; i++) {
				ContentValues values = new ContentValues();
				values.put("userId", user_id++);
				values.put("userName", userName[i]);
				if (i == 0) {
					values.put("userImage", player1ImageBytes);
				} else {
					values.put("userImage", player2ImageBytes);
				}
				
				values.put("gameId", game_id);
				values.put("sets", "0");
				values.put("game", "0");
				values.put("point", "0");
				values.put("score", "0");
				values.put("userTeam", "single");
				values.put("gameStatus", "0");
				values.put("firstinscore", "-");
				values.put("secinscore", "-");
				mySqldb.insert("usertable", null, values);
			}
			
			// The game table is emptied before saveUserDetailsToDB records the new game with
			// game_id, the "single" mode and a player count of "2".
			mySqldb.delete("game", null, null);
			datasourse.saveUserDetailsToDB(game_id, "single", "2");
			
			// Copies entries 0 to 4 of the game detail list into game types "1" to "5".
			update_game_type_settings_table("1", 0);
			update_game_type_settings_table("2", 1);
			update_game_type_settings_table("3", 2);
			update_game_type_settings_table("4", 3);
			update_game_type_settings_table("5", 4);
			  
			// finish removes this screen, and CLEAR_TOP drops any activities above an existing
			// DashboardActivity; the dashboard receives CONTINUE_BTN set to "no".
			intent = new Intent(this,DashboardActivity.class);
			intent.putExtra("CONTINUE_BTN", "no");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
			break;
			
		case R.id.ll_back:
			
			intent = new Intent(this,SelectModeActivity.class);
			startActivity(intent);
			finish();
			
			break;
			
		case R.id.btn_setting:
			
			// This screen is not finished, so the names and pictures entered so far are still
			// there when the user returns.
			intent = new Intent(this,SettingActivity.class);
			intent.putExtra("GAME_START", "0");
			intent.putExtra("GAME_TYPE", "no");
			ConstantActivity.setting_type = "new";
			startActivity(intent);
			break;
		
		
		case R.id.img_player1:
			// The player flag must be set before showDialog because the dialog's listener reads it
			// when an option is picked.
			is_player1_pic = "1";
			showDialog(1);
			break;
			
		case R.id.btn_browse_photo_1:
			is_player1_pic = "1";
			showDialog(1);
			break;
			
		case R.id.img_player2:
			is_player1_pic = "0";
			showDialog(1);
			break;
			
		case R.id.btn_browse_photo_2:
			is_player1_pic = "0";
			showDialog(1);
			break;

		default:
			break;
		}

	}
	
	@Override
	public Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			String[] options = new String[] { "Gallery", "Camera" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// -1 starts with no option checked; tapping an option calls the listener at once,
			// which starts the intent and then removes the dialog.
			builder.setSingleChoiceItems(options,
					-1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if(is_player1_pic.equals("1")) {
								System.out.println("player1 pic");
							if (which == 0) {
								try {
									Intent i = new Intent(
											Intent.ACTION_PICK,
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									startActivityForResult(i, 1);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 1) {
								try {
									Intent i = new Intent(
											"android.media.action.IMAGE_CAPTURE");
									startActivityForResult(i, 2);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}else {
							System.out.println("player2 pic");
							if (which == 0) {
								try {
									Intent i = new Intent(
											Intent.ACTION_PICK,
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									startActivityForResult(i, 3);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (which == 1) {
								try {
									Intent i = new Intent(
											"android.media.action.IMAGE_CAPTURE");
									startActivityForResult(i, 4);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
							// removeDialog drops the cached dialog so the next showDialog(1)
							// builds a new one instead of showing the old instance with its last
							// option checked.
							removeDialog(1);
						}

					}).setTitle("Take Image From");
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	/**
	 * Queries the game table and returns true only when it has at least one row; an empty table or
	 * a null cursor gives false, and the cursor is closed on both paths. It uses mySqldb, which is
	 * first assigned in the Continue handler.
	 */
	public boolean isTableExists(String tableName) {

		Cursor cursor = mySqldb.rawQuery("select * from game", null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			}
			cursor.close();
		}
		return false;
	}
	
	/**
	 * Produces a 50 by 50 round preview. A gray filled circle is drawn first, then the canvas is
	 * clipped to the same circle, and the whole source is scaled separately in width and height
	 * into the square. Gray shows through wherever the source is transparent, and pixels outside
	 * the circle stay transparent.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 50;
		int targetheight = 50;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetheight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);

		Path path = new Path();
		path.addCircle(((float) targetWidth) / 2, ((float) targetheight) / 2, (Math.min(((float) targetWidth), ((float) targetheight)) / 2), Path.Direction.CW);

		Paint clipPaint = new Paint();
		clipPaint.setColor(Color.GRAY);
		clipPaint.setStyle(Paint.Style.FILL);
		clipPaint.setAntiAlias(true);
		clipPaint.setDither(true);
		clipPaint.setFilterBitmap(true);
		canvas.drawOval(new RectF(0, 0, targetWidth, targetheight), clipPaint);
		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(sourceBitmap,
				new Rect(0, 0, sourceBitmap.getWidth(),
						sourceBitmap.getHeight()),
				new RectF(0, 0, targetWidth, targetheight), clipPaint);

		return targetBitmap;
	}
	
	/**
	 * Decodes a file to fit within targetWidth by targetHeight after rotation. A bounds-only
	 * decode gives the size, with the sides swapped for 90 and 270 so the fit is judged on the
	 * upright image. A large file is subsampled, then rotated, then scaled to fit while keeping
	 * its aspect ratio. Any exception, including a failed decode, returns the bitmap held at that
	 * point, which may be null.
	 */
	public static Bitmap loadBitmap(String path, int orientation, final int targetWidth, final int targetHeight) {
	    Bitmap bitmap = null;
	    try {
	        BitmapFactory.Options opts_temp = new BitmapFactory.Options();
	        opts_temp.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(path, opts_temp);

	        int width_tmp, height_tmp;
	        if (orientation == 90 || orientation == 270) {
	            width_tmp = opts_temp.outHeight;
	            height_tmp = opts_temp.outWidth;
	        } else {
	            width_tmp = opts_temp.outWidth;
	            height_tmp = opts_temp.outHeight;
	        }

	        // Example: a 3000 by 4000 file with a 600 by 800 target gives a scale of 5.0, so
	        // inSampleSize is 5. The decoder uses the power of two at or below that value, so it
	        // decodes at 750 by 1000.
	        if (width_tmp > targetWidth || height_tmp > targetHeight) {
	            // Calculate the scale factor
	            float scaleW = (float) width_tmp / targetWidth;
	            float scaleH = (float) height_tmp / targetHeight;
	            float scale = Math.max(scaleW, scaleH);

	            opts_temp.inJustDecodeBounds = false;
	            opts_temp.inSampleSize = (int)scale;
	            bitmap = BitmapFactory.decodeFile(path, opts_temp);
	        } else {
	            // A file already within the target is decoded at full size; the pass below can
	            // still enlarge it.
	            bitmap = BitmapFactory.decodeFile(path);
	        }

	        // Handle orientation
	        if (orientation > 0) {
	            Matrix matrix = new Matrix();
	            matrix.postRotate(orientation);
	            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	        }

	        width_tmp = bitmap.getWidth();
	        height_tmp = bitmap.getHeight();

	        // Continuing the example, 750 by 1000 against 600 by 800 gives a scale of 1.25 and a
	        // 600 by 800 result. A 300 by 400 image gives 0.5 and is enlarged to 600 by 800.
	        // Taking the larger ratio puts the relatively longer side exactly on its target.
	        if (width_tmp != targetWidth || height_tmp != targetHeight) {
	            // Calculate the scale factor
	            float scaleW = (float) width_tmp / targetWidth;
	            float scaleH = (float) height_tmp / targetHeight;
	            float scale = Math.max(scaleW, scaleH);

	            width_tmp = (int)(width_tmp / scale);
	            height_tmp = (int)(height_tmp / scale);
	            bitmap = Bitmap.createScaledBitmap(bitmap, width_tmp, height_tmp, true);
	        }
	    } catch (Exception e) {}
	    return bitmap;   
	}
	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the matching rotate
	 * values. Normal, missing, mirrored or other tags give 0, and a file that cannot be read also
	 * gives 0.
	 */
	public static int getCameraPhotoOrientation(Context context, String imagePath) {
		int rotate = 0;
	    try {
	        File imageFile = new File(imagePath);

	        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
	        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

	        switch (orientation) {
	            case ExifInterface.ORIENTATION_ROTATE_270:
	                rotate = 270;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_180:
	                rotate = 180;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_90:
	                rotate = 90;
	                break;
	        }

	        Log.v("ORIENTATION", "Exif orientation: " + orientation);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return rotate;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				try {
					// The content URI is resolved to a file path through the MediaStore DATA
					// column; a null cursor or a missing path throws and is caught below.
					Uri selectedimage = data.getData();
					String[] filepathcolumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver()
							.query(selectedimage, filepathcolumn, null, null,
									null);
					cursor.moveToFirst();

					int columnindex = cursor.getColumnIndex(filepathcolumn[0]);
					String imageFilePath = cursor.getString(columnindex);
					cursor.close();
					imageFilePath.substring(imageFilePath.lastIndexOf(".")+ 1);
					try {
						// Opening and closing the file checks that it can be read; a
						// FileNotFoundException skips the decode and shows a toast.
						new FileInputStream(imageFilePath).close();

						BitmapFactory.Options options = new BitmapFactory.Options();
					    options.inSampleSize = 4;

					    int orientation = getCameraPhotoOrientation(getApplicationContext(), imageFilePath);
						
						Log.d("orientation", ""+orientation);
						
						// The picture is fitted to 600 by 800 and turned upright from its EXIF tag
						// before compressing. A null result makes compress throw, which is logged
						// here.
						player1GalleryBitmap = loadBitmap(imageFilePath, orientation, 600, 800);
						
						ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
						
						player1GalleryBitmap.compress( Bitmap.CompressFormat.PNG, 100, bos_stream);
						img_player1.setImageBitmap(null);
						img_player1.setImageBitmap(getRoundedShape(player1GalleryBitmap));
						// to get byte array out of bitmap
						player1ImageBytes = bos_stream.toByteArray();
						// Clearing the camera bitmap makes this gallery pick the one redrawn after
						// a configuration change.
						player1CameraBitmap = null;
						System.out.println("bArray" + player1ImageBytes);
					} catch (Exception e) {
						Log.e("Error reading file", e.toString());
						if (e instanceof FileNotFoundException) {
							Toast.makeText(SinglePlayerDetail.this, "Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (e instanceof FileNotFoundException) {
						Toast.makeText(SinglePlayerDetail.this, "Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
					}
				}
			} else if (requestCode == 2) {
				// The camera result is saved as a PNG with a random UUID name under MyImage on
				// external storage; mkdir creates only that one directory level.
				File Imagedirectory = new File(Environment
						.getExternalStorageDirectory() + "/MyImage");
				if (!Imagedirectory.exists()) {
					Imagedirectory.mkdir();
				}
				String ssss = UUID.randomUUID().toString();
				File file = new File(Imagedirectory.getPath() + "/" + ssss
						+ ".png");
				file.getPath();
				try {
					if (data.getExtras() != null) {
						// When no output location is given, the camera app returns its picture as
						// a Bitmap in the data extra. A missing extras bundle leaves everything
						// unchanged.
						player1CameraBitmap = (Bitmap) data.getExtras().get(
								"data");
						try {
							// A PNG file is written in MyImage, and the PNG bytes also go into
							// player1ImageBytes.
							file.createNewFile();
							FileOutputStream fileOutputStream = new FileOutputStream(
									file);
							BufferedOutputStream bos = new BufferedOutputStream(
									fileOutputStream);
							
							ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
							
							player1CameraBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
							player1CameraBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos_stream);
							player1ImageBytes = bos_stream.toByteArray();
							
							img_player1.setImageBitmap(null);
							img_player1.setImageBitmap(getRoundedShape(player1CameraBitmap));
							
							System.out.println("Camera" + player1ImageBytes);
							
							bos.flush();
							bos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (requestCode == 3) {
				try {
					Uri selectedimage = data.getData();
					String[] filepathcolumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver()
							.query(selectedimage, filepathcolumn, null, null,
									null);
					cursor.moveToFirst();

					int columnindex = cursor.getColumnIndex(filepathcolumn[0]);
					String imageFilePath = cursor.getString(columnindex);
					cursor.close();
					imageFilePath.substring(imageFilePath.lastIndexOf(".")+ 1);
					try {
						FileInputStream in = new FileInputStream(imageFilePath);
						
						BitmapFactory.Options options = new BitmapFactory.Options();
					    options.inSampleSize = 4;
						
						// Unlike player 1's, player 2's gallery image is decoded straight from the
						// stream at a quarter of each side, with no EXIF rotation and no fitting
						// to a target size.
						player2GalleryBitmap = BitmapFactory.decodeStream(in,
								null, options);
						in.close();
						
						ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
						
						player2GalleryBitmap.compress( Bitmap.CompressFormat.PNG, 100, bos_stream);
						img_player2.setImageBitmap(null);
						img_player2.setImageBitmap(getRoundedShape(player2GalleryBitmap));
						// to get byte array out of bitmap
						player2ImageBytes = bos_stream.toByteArray();
						// As for player 1, a gallery pick replaces any camera picture when the
						// preview is redrawn.
						player2CameraBitmap = null;
						System.out.println("bArray" + player2ImageBytes);
						
					} catch (Exception e) {
						Log.e("Error reading file", e.toString());
						if (e instanceof FileNotFoundException) {
							Toast.makeText(SinglePlayerDetail.this, "Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (e instanceof FileNotFoundException) {
						Toast.makeText(SinglePlayerDetail.this, "Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
					}
				}
			} else if (requestCode == 4) {
				File Imagedirectory = new File(Environment
						.getExternalStorageDirectory() + "/MyImage");
				if (!Imagedirectory.exists()) {
					Imagedirectory.mkdir();
				}
				int quality = 50;
				String ssss = UUID.randomUUID().toString();
				File file = new File(Imagedirectory.getPath() + "/" + ssss
						+ ".png");
				file.getPath();
				try {
					if (data.getExtras() != null) {
						player2CameraBitmap = (Bitmap) data.getExtras().get(
								"data");
						try {
							file.createNewFile();
							FileOutputStream fileOutputStream = new FileOutputStream(
									file);
							BufferedOutputStream bos = new BufferedOutputStream(
									fileOutputStream);
							player2CameraBitmap.compress(
									Bitmap.CompressFormat.PNG, quality, bos);
							img_player2.setImageBitmap(null);
							img_player2.setImageBitmap(getRoundedShape(player2CameraBitmap));
							
							ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
							
							// The bytes kept for the database come from a separate PNG encode of
							// the same bitmap.
							player2CameraBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos_stream);
							player2ImageBytes = bos_stream.toByteArray();
							bos.flush();
							bos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
