/*
 * Shows who won a point, game, set or match, chosen by the POINT extra, with the winner's name, a
 * round picture and both sides' set, game and point scores. onCreate first loads player rows
 * through the data source. It then fills the score table either from the team names in
 * ConstantActivity plus two rows found by userId, or from the first two rows in single mode. Next
 * it inflates one row layout for the result kind into llcontainer_winner. Point, game and set
 * results disable home and close themselves after three seconds through the cut runnable. A match
 * result stays until the user leaves, and its home button stores the winner in ConstantActivity so
 * the mode screen's continue row can reopen it.
 */
package com.dralenix.view;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltaro.bean.UserDetail;
import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.util.ConstantActivity;

import java.util.ArrayList;

public class WinnerPlayerActivity extends Activity {

	private DataBaseManager myDbHelper;
	private SQLiteDatabase mySqldb;
	private ArrayList<UserDetail> arrUserdetail;
	private MatchDataSource datasourse;
	private TextView winner_player_name, player_1_name_winner,
			player_2_name_winner, player1_set, player1_game, player1_points,
			player2_set, player2_game, player2_points;
	private ImageButton btn_winner_home, btn_winner_setting;
	private LinearLayout llcontainer_winner;
	/**
	 * is_landscape holds "0" or "1" once getorientation has run. It decides where the winner name
	 * and picture views are looked up.
	 */
	private String is_landscape = "", winner;
	private RelativeLayout rl_winner_logo;
	private ImageView winner_pic;
	private Bitmap bmp_userimg_1;
	private String select_mode;
	private Handler mHandler;
	/**
	 * pos is the winner's index in arrUserdetail. It is 0 when the first row's userName equals the
	 * WINNER extra, otherwise 1, and it stays 0 when the rows fail to load.
	 */
	int pos;
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner_screen);
		// The orientation must be set before any branch below reads is_landscape.
		getorientation();
		rl_winner_logo = (RelativeLayout) findViewById(R.id.rl_winner_logo);
		player_1_name_winner = (TextView) findViewById(R.id.player_1_name_winner);
		player_2_name_winner = (TextView) findViewById(R.id.player_2_name_winner);
		llcontainer_winner = (LinearLayout) findViewById(R.id.llcontainer_winner);
		player1_set = (TextView) findViewById(R.id.player1_set);
		player1_game = (TextView) findViewById(R.id.player1_game);
		player1_points = (TextView) findViewById(R.id.player1_points);
		player2_set = (TextView) findViewById(R.id.player2_set);
		player2_game = (TextView) findViewById(R.id.player2_game);
		player2_points = (TextView) findViewById(R.id.player2_points);

		btn_winner_setting = (ImageButton) findViewById(R.id.btn_winner_setting);
		btn_winner_setting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("setting button pressed");

				Intent setting_intent = new Intent(WinnerPlayerActivity.this,
						SettingActivity.class);
				setting_intent.putExtra("GAME_START", "1");
				setting_intent.putExtra("GAME_TYPE", "single_match_winner");
				setting_intent.putExtra("SELECT_MODE", select_mode);
				ConstantActivity.setting_type = "old";
				// Settings is started for a result. A result code of 1001 closes this screen too,
				// as handled in onActivityResult.
				startActivityForResult(setting_intent, 0);
			}
		});
		btn_winner_home = (ImageButton) findViewById(R.id.btn_winner_home);
		btn_winner_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("home button pressed");
				// The mode screen's continue row reads these two static fields to show this match
				// result again. Result code 1111 goes to the screen that started this one for a
				// result, if any.
				ConstantActivity.is_match_winner="1";
				ConstantActivity.match_winner_name=winner;
				Intent intent = new Intent(WinnerPlayerActivity.this,
						SelectModeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setResult(1111);
				startActivity(intent);
				finish();
			}
		});
		// Any database failure is ignored and leaves arrUserdetail null, which skips the score
		// block and the single-mode picture below.
		try {
			myDbHelper = new DataBaseManager(WinnerPlayerActivity.this);
			mySqldb = myDbHelper.getReadableDatabase();
			datasourse = new MatchDataSource(WinnerPlayerActivity.this);
			arrUserdetail = datasourse.getUserDetailFromDb();
			datasourse.close();
			myDbHelper.close();
		} catch (Exception ex) {

		}
		String type = getIntent().getStringExtra("POINT");
		winner = getIntent().getStringExtra("WINNER");
		System.out.println("WINNER" + winner);
		if(arrUserdetail != null){
		// Team mode takes the names from the two team text fields. Scores come from the rows whose
		// userId is "15" or "16", and rows with any other id are skipped.
		if (ConstantActivity.Select_mode.equals("Team")) {
			player_1_name_winner.setText(ConstantActivity.Home_team_text);
			player_2_name_winner.setText(ConstantActivity.Vister_team_text);
			for (int i = 0; i < arrUserdetail.size(); i++) {
				if (arrUserdetail.get(i).userId.equals("15")) {
					player1_set.setText(arrUserdetail.get(i).sets);
					player1_game.setText(arrUserdetail.get(i).game);
					player1_points.setText(arrUserdetail.get(i).point);

				} else if (arrUserdetail.get(i).userId.equals("16")) {
					player2_set.setText(arrUserdetail.get(i).sets);
					player2_game.setText(arrUserdetail.get(i).game);
					player2_points.setText(arrUserdetail.get(i).point);
				}
			}
			// Example: if the first row is named "A" and WINNER is "A", pos is 0. Any other
			// WINNER, even one matching no row, gives 1.
			if (arrUserdetail.get(0).userName.equals(winner))
				pos = 0;
			else
				pos = 1;

		} else {
			// Single mode needs at least two rows. The first is shown as player 1 and the second
			// as player 2.
			player_1_name_winner.setText(arrUserdetail.get(0).userName);
			player_2_name_winner.setText(arrUserdetail.get(1).userName);
			player1_set.setText(arrUserdetail.get(0).sets);
			player1_game.setText(arrUserdetail.get(0).game);
			player1_points.setText(arrUserdetail.get(0).point);
			player2_set.setText(arrUserdetail.get(1).sets);
			player2_game.setText(arrUserdetail.get(1).game);
			player2_points.setText(arrUserdetail.get(1).point);

			if (arrUserdetail.get(0).userName.equals(winner))
				pos = 0;
			else
				pos = 1;
		}
		}
		// The game, set and match screens show a team winner under its team name.
		String winner_name = !ConstantActivity.Select_mode.equals("Team") ? winner
				: winner.equals("Home Team") ? ConstantActivity.Home_team_text : ConstantActivity.Vister_team_text;
		// Removes any earlier result row so only one is shown.
		if (llcontainer_winner.getChildCount() > 0) {
			llcontainer_winner.removeAllViews();
		}
		// type is the POINT extra. "point", "game" and "set" each have their own row layout, and
		// any other value, such as "match", falls to the last branch.
		if (type.equals("point")) {
			View row = View.inflate(this, R.layout.point_winner_row, null);
			// In landscape the name and picture views come from the screen layout itself, since
			// the row is not attached yet. In portrait they come from the inflated row.
			if (is_landscape.equals("1")) {
				winner_player_name = (TextView) findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) findViewById(R.id.winner_pic);
			} else {
				winner_player_name = (TextView) row
						.findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) row.findViewById(R.id.winner_pic);
			}

			// Home stays disabled while the timed close is pending.
			btn_winner_home.setEnabled(false);

			// Team mode uses the home image when WINNER is "Home Team" and the team image for any
			// other value. A null array or one that fails to decode leaves the picture unchanged.
			if (ConstantActivity.Select_mode.equals("Team")) {
				if (winner.equals("Home Team")) {
					if (ConstantActivity.home_img != null) {
						bmp_userimg_1 = BitmapFactory.decodeByteArray(
								ConstantActivity.home_img, 0,
								ConstantActivity.home_img.length);
						if (bmp_userimg_1 != null) {
							winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
						}
					}
				} else if (ConstantActivity.team_img != null) {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							ConstantActivity.team_img, 0,
							ConstantActivity.team_img.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			} else {
				// Single mode uses the image of the winner's row, chosen by pos. When there are no
				// rows or the row has no image, the picture is left unchanged.
				if (arrUserdetail == null || arrUserdetail.get(pos).userImage == null) {
					bmp_userimg_1 = null;
				} else {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							arrUserdetail.get(pos).userImage, 0,
							arrUserdetail.get(pos).userImage.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			}

			// Picks the same name that winner_name holds, using a test of its own.
			if (ConstantActivity.Select_mode.equals("Team")) {
				if (winner.equals("Home Team")) {
					winner_player_name.setText(ConstantActivity.Home_team_text);
				} else {
					winner_player_name
					.setText(ConstantActivity.Vister_team_text);
				}

			} else {
				winner_player_name.setText(winner);
			}

			llcontainer_winner.addView(row);
			// Handler
			mHandler = new Handler();
			// The delay is in milliseconds, so cut runs after three seconds and finishes this
			// screen.
			mHandler.postDelayed(cut, 3000);
		} else if (type.equals("game")) {
			btn_winner_home.setEnabled(false);
			View row = View.inflate(this, R.layout.game_winner_row, null);
			if (is_landscape.equals("1")) {
				winner_player_name = (TextView) findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) findViewById(R.id.winner_pic);
			} else {
				winner_player_name = (TextView) row
						.findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) row.findViewById(R.id.winner_pic);
			}
			// From here the game branch repeats the point branch's picture choice with its own
			// layout, labelled with winner_name. The set branch below does the same with the set
			// layout.
			winner_player_name.setText(winner_name);
			if (ConstantActivity.Select_mode.equals("Team")) {
				if (winner.equals("Home Team")) {
					if (ConstantActivity.home_img != null) {
						bmp_userimg_1 = BitmapFactory.decodeByteArray(
								ConstantActivity.home_img, 0,
								ConstantActivity.home_img.length);
						if (bmp_userimg_1 != null) {
							winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
						}
					}
				} else if (ConstantActivity.team_img != null) {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							ConstantActivity.team_img, 0,
							ConstantActivity.team_img.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			} else {
				if (arrUserdetail == null || arrUserdetail.get(pos).userImage == null) {
					bmp_userimg_1 = null;
				} else {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							arrUserdetail.get(pos).userImage, 0,
							arrUserdetail.get(pos).userImage.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			}
			llcontainer_winner.addView(row);
			// Handler
			mHandler = new Handler();
			mHandler.postDelayed(cut, 3000);
		} else if (type.equals("set")) {
			btn_winner_home.setEnabled(false);
			View row = View.inflate(this, R.layout.set_winner_row, null);
			if (is_landscape.equals("1")) {
				winner_player_name = (TextView) findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) findViewById(R.id.winner_pic);
			} else {
				winner_player_name = (TextView) row
						.findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) row.findViewById(R.id.winner_pic);
			}
			winner_player_name.setText(winner_name);
			if (ConstantActivity.Select_mode.equals("Team")) {
				if (winner.equals("Home Team")) {
					if (ConstantActivity.home_img != null) {
						bmp_userimg_1 = BitmapFactory.decodeByteArray(
								ConstantActivity.home_img, 0,
								ConstantActivity.home_img.length);
						if (bmp_userimg_1 != null) {
							winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
						}
					}
				} else if (ConstantActivity.team_img != null) {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							ConstantActivity.team_img, 0,
							ConstantActivity.team_img.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			} else {
				if (arrUserdetail == null || arrUserdetail.get(pos).userImage == null) {
					bmp_userimg_1 = null;
				} else {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							arrUserdetail.get(pos).userImage, 0,
							arrUserdetail.get(pos).userImage.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			}
			llcontainer_winner.addView(row);
			// Handler
			mHandler = new Handler();
			mHandler.postDelayed(cut, 3000);
		} else {
			// The match result enables home and posts no timer. The screen stays until home,
			// settings or back closes it.
			btn_winner_home.setEnabled(true);
			View row = View.inflate(this, R.layout.match_winner_row, null);
			if (is_landscape.equals("1")) {
				winner_player_name = (TextView) findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) findViewById(R.id.winner_pic);
			} else {
				winner_player_name = (TextView) row
						.findViewById(R.id.winner_player_name);
				winner_pic = (ImageView) row.findViewById(R.id.winner_pic);
			}
			winner_player_name.setText(winner_name);
			if (ConstantActivity.Select_mode.equals("Team")) {
				if (winner.equals("Home Team")) {
					if (ConstantActivity.home_img != null) {
						bmp_userimg_1 = BitmapFactory.decodeByteArray(
								ConstantActivity.home_img, 0,
								ConstantActivity.home_img.length);
						if (bmp_userimg_1 != null) {
							winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
						}
					}
				} else if (ConstantActivity.team_img != null) {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							ConstantActivity.team_img, 0,
							ConstantActivity.team_img.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			} else {
				if (arrUserdetail == null || arrUserdetail.get(pos).userImage == null) {
					bmp_userimg_1 = null;
				} else {
					bmp_userimg_1 = BitmapFactory.decodeByteArray(
							arrUserdetail.get(pos).userImage, 0,
							arrUserdetail.get(pos).userImage.length);

					if (bmp_userimg_1 != null) {
						winner_pic.setImageBitmap(getRoundedShape(bmp_userimg_1));
					}
				}
			}
			llcontainer_winner.addView(row);

		}

	}

	private Runnable cut = new Runnable() { // Closes the screen with a zoom
											// transition
		public void run() {

			// cut is posted only from the point, game and set branches. It finishes the screen on
			// the UI thread with the zoom_out and zoom_in animations.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					overridePendingTransition(R.anim.zoom_out, R.anim.zoom_in);
					finish();

				}
			});
		}
	};

	public void getorientation() {

		// Compares the default display's width and height. 1280 by 720 gives "1" and 720 by 1280
		// gives "0", and a square display also counts as "1".
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		if (width < height) {
			is_landscape = "0";
		} else {
			is_landscape = "1";
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Settings was started with request code 0. Only result code 1001 is acted on: it passes
		// result 0 back and closes this screen as well.
		if (resultCode == 1001) {
			System.out.println("RESULT_CODE");
			setResult(0);
			finish();
		}
	}

	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		// The output is always 100 by 100 pixels, whatever the source size.
		int targetWidth = 100;
		int targetHeight = 100;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		path.addCircle(((float) targetWidth) / 2,
				((float) targetHeight) / 2,
				(Math.min(((float) targetWidth),
						((float) targetHeight)) / 2),

				Path.Direction.CW);

		Paint paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.FILL);

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		// The gray disc is drawn first so it shows wherever the source is transparent. The corners
		// outside the disc stay transparent.
		canvas.drawOval(new RectF(0, 0, targetWidth, targetHeight), paint);
		// Clipping to the circle of radius 50 centred at (50,50) keeps the bitmap drawn next
		// inside the disc.
		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		// The whole source is scaled into the 100 by 100 square without keeping its aspect ratio.
		// For example, a 200 by 100 image is squeezed to half its width.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight()), new RectF(0, 0, targetWidth,
						targetHeight), paint);
		return targetBitmap;
	}

}
