/*
 * Collects player names and optional photos for a home team and a visitor team, then resets the
 * match state and writes the roster to the database before opening the dashboard. The
 * "no_opponents" intent extra gives the number of players per team and sizes every per-player
 * array; getHomeTeamView and getVisitorTeamView inflate one row per player and wire its name
 * watcher and photo controls. A photo tap records pos_player and team_type and opens dialog 1. The
 * gallery or camera result comes back through onActivityResult, which shows a rounded thumbnail
 * from getRoundedShape and queues PNG bytes in aarr_image. The continue button clears global
 * counters, preferences and StateTbl, checks every name, then rebuilds usertable from the name
 * fields and aarr_image; onConfigurationChanged re-inflates the layout and rebuilds the rows from
 * the mirrored text and bitmap arrays.
 */
package com.dralenix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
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
import android.widget.TextView;
import android.widget.Toast;

import com.seltaro.bean.GameType;
import com.seltaro.bean.ImageData;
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
 * Implements View.OnClickListener so one onClick switch serves every control registered with this
 * in onCreate and onConfigurationChanged; the per-row photo controls use their own anonymous
 * listeners instead.
 */
public class TeamModeUserDetailActivity extends Activity implements View.OnClickListener{
	/**
	 * Photo views of the home and visitor rows, indexed by a player's position within its team;
	 * each row build allocates them again, so onActivityResult always updates the views of the
	 * current layout.
	 */
	ImageView[] img_player,img_player_visitor_arr;
	/**
	 * Copies of each player name field, kept current by the row text watchers. Unlike the EditText
	 * arrays they are not reallocated when rows are rebuilt, so they refill the names after a
	 * rotation; a slot stays null until that field is first edited.
	 */
	private String[] str_ed_1_visitor,str_ed_1_home;
	private Button btn_home_team_update,btn_continue,btn_visitor_team_update;
	private TextView txt_home_team,txt_visitor_team,txt_home_update,txt_visitor_update;
	private LinearLayout ll_hometeam_container,ll_visiter_team_container,ll_teammode_back;
	/**
	 * The two *_update strings hold the live team name text from the editors' watchers and are
	 * written back into the editors after a rotation; str_home_team and str_visitor take a copy of
	 * the editor text when editing starts.
	 */
	private String str_home_team = "",str_visitor = "",str_home_team_update = "",str_visitor_team_update = "";
	private ImageButton btn_teammode_setting;
	private EditText ed_home_team,ed_visitor_team;
	/**
	 * Position within its team of the player whose photo is being chosen; the row listeners set it
	 * just before showDialog(1) and onActivityResult reads it, so it has to stay unchanged while a
	 * picker is open.
	 */
	private int pos_player;
	private DataBaseManager myDbHelper;
	private SQLiteDatabase mySqldb;
	private int user_id,game_id;
	/**
	 * Player count per team as the raw intent string. It is parsed with Integer.parseInt to size
	 * the arrays and compared as text with "2", "3" and "4" when numbering visitor images; a
	 * missing or non-numeric extra makes parseInt throw NumberFormatException in onCreate.
	 */
	private String number_opp;
	/**
	 * Team names confirmed in the name editors; while one is still empty, the continue handler
	 * writes "Home Team" or "Visitor Team" into the shared constants instead.
	 */
	private String home_text = "",visitor_text = "";
	/**
	 * Either "home" or "visitor"; set together with pos_player so onActivityResult knows which row
	 * array, bitmap array and image id scheme to use.
	 */
	private String team_type;
	/**
	 * Photos picked on this screen as PNG bytes, each tagged with a 1-based roster id: home
	 * players use 1..n and visitors n+1..2n. Entries are only appended, so a player who picks
	 * twice has two entries, and the lookups on continue end up with the later one.
	 */
	private ArrayList<ImageData> aarr_image = new ArrayList<ImageData>();
	private String STATS_SHARED_PREFERENCES = "STATS_SHARED_PREFERENCES";
	private MatchDataSource datasourse;
	private EditText[] ed_home,ed_visitor;
	/**
	 * Decoded bitmaps per player position, the source images rather than the rounded thumbnails,
	 * kept so rebuilt rows can draw their thumbnails again after a rotation.
	 */
	private Bitmap[] bitmap_home;
	private Bitmap[] bitmap_visitor;
	/**
	 * Set when a team name is confirmed. Both start false on each new instance, so onCreate always
	 * shows the default titles; onConfigurationChanged uses them to choose between the confirmed
	 * name and the default.
	 */
	private boolean is_home_update = false;
	private boolean is_visitor_update = false;
	/**
	 * Receives the PNG bytes of the latest gallery pick; the branches inside onActivityResult
	 * declare local arrays with the same name, and those locals are what go into aarr_image.
	 */
	byte[] bArray;
	/**
	 * Binds and wires the views, reads the player count and allocates the four per-player arrays
	 * before the rows are built. The order matters because getHomeTeamView and getVisitorTeamView
	 * index into str_ed_1_* and bitmap_*.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_mode_userdetail_screen);
		txt_home_team=(TextView)findViewById(R.id.txt_home_team);
		txt_visitor_team=(TextView)findViewById(R.id.txt_visitor_team);
		
		btn_home_team_update=(Button)findViewById(R.id.btn_home_team_update);
		btn_home_team_update.setOnClickListener(this);
		
		btn_visitor_team_update=(Button)findViewById(R.id.btn_visitor_team_update);
		btn_visitor_team_update.setOnClickListener(this);
		
		ed_home_team=(EditText)findViewById(R.id.ed_home_team);
		// Visibility 4 is View.INVISIBLE: the home name editor keeps its space in the layout but
		// stays hidden until the edit button shows it.
		ed_home_team.setVisibility(4);
		// Each edit copies the whole text into str_home_team_update so it can be put back into the
		// editor after a rotation.
		ed_home_team.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				str_home_team_update = s.toString();
			}
		});
		
		ed_visitor_team=(EditText)findViewById(R.id.ed_visitor_team);
		ed_visitor_team.setVisibility(4);
		// Same mirroring for the visitor name editor, into str_visitor_team_update.
		ed_visitor_team.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				str_visitor_team_update = s.toString();
			}
		});
		
		// The confirm text, which is clickable, finishes a name edit; both confirm texts route to
		// onClick.
		txt_home_update=(TextView)findViewById(R.id.txt_home_update);
		txt_home_update.setOnClickListener(this);
		
		txt_visitor_update=(TextView)findViewById(R.id.txt_visitor_update);
		txt_visitor_update.setOnClickListener(this);
				
		ll_hometeam_container=(LinearLayout)findViewById(R.id.ll_hometeam_container);
		
		ll_visiter_team_container=(LinearLayout)findViewById(R.id.ll_visiter_team_container);
		
		ll_teammode_back=(LinearLayout)findViewById(R.id.ll_teammode_back);
		ll_teammode_back.setOnClickListener(this);
		
		// The extra is also copied into ConstantActivity so that other screens read the same
		// player count.
		number_opp = getIntent().getStringExtra("no_opponents");
		ConstantActivity.number_opp = number_opp;
		btn_continue=(Button)findViewById(R.id.btn_continue);
		btn_continue.setOnClickListener(this);
		
		btn_teammode_setting=(ImageButton)findViewById(R.id.btn_teammode_setting);
		btn_teammode_setting.setOnClickListener(this);
		{
			if(is_home_update){
				txt_home_team.setText(ConstantActivity.Home_team_text);
			}else{
				txt_home_team.setText("Home Team");
			}
			
		}
			if(is_visitor_update){
				txt_visitor_team.setText(ConstantActivity.Vister_team_text);
			}else{
				txt_visitor_team.setText("Visitor Team");
			}
			
		// All four arrays take their length from the same parsed count; for example "3" gives
		// three home and three visitor slots, indexed 0 to 2.
		str_ed_1_home = new String[Integer.parseInt(number_opp)];
		str_ed_1_visitor = new String[Integer.parseInt(number_opp)];
		bitmap_home = new Bitmap[Integer.parseInt(number_opp)];
		bitmap_visitor = new Bitmap[Integer.parseInt(number_opp)];
		// Home rows are built before visitor rows, and each call appends only to its own team
		// container.
		getHomeTeamView(number_opp);
		getVisitorTeamView(number_opp);
		
		
	}
	/**
	 * Runs when the system delivers a configuration change to this running instance instead of
	 * recreating it. Both orientations inflate the same layout again, so every view field is
	 * looked up and rewired afresh; names, titles and photos come back from fields that survive
	 * because the instance is kept.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Checks the orientation of the screen
		 System.out.println("onorientation chnged");
		  if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			  setContentView(R.layout.team_mode_userdetail_screen);
              Log.e("On Config Change", "LANDSCAPE");
              ed_home_team.clearFocus();
              ed_visitor_team.clearFocus();
              
          } else{
        	  setContentView(R.layout.team_mode_userdetail_screen);
        	  Log.e("On Config Change", "PORTRAIT");
        	  ed_home_team.requestFocus();
              ed_visitor_team.requestFocus();
        	  
          }
		  
		  // A title shows the saved name only after that team's name was confirmed; otherwise it
		  // shows the default.
		  txt_home_team=(TextView)findViewById(R.id.txt_home_team);
		  txt_visitor_team=(TextView)findViewById(R.id.txt_visitor_team);
		  if(is_home_update){
				txt_home_team.setText(home_text);
			}else{
				txt_home_team.setText("Home Team");
			}
			if(is_visitor_update){
				txt_visitor_team.setText(visitor_text);
			}else{
				txt_visitor_team.setText("Visitor Team");
			}
		
				
				btn_home_team_update=(Button)findViewById(R.id.btn_home_team_update);
				btn_home_team_update.setOnClickListener(this);
				
				btn_visitor_team_update=(Button)findViewById(R.id.btn_visitor_team_update);
				btn_visitor_team_update.setOnClickListener(this);
				
				ed_home_team=(EditText)findViewById(R.id.ed_home_team);
				ed_home_team.setVisibility(4);
				// The editor is a new view from the fresh layout, so it needs its own watcher to
				// keep mirroring into str_home_team_update.
				ed_home_team.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						str_home_team_update = s.toString();
					}
				});
				ed_visitor_team=(EditText)findViewById(R.id.ed_visitor_team);
				ed_visitor_team.setVisibility(4);
				ed_visitor_team.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						str_visitor_team_update = s.toString();
					}
				});
				txt_home_update=(TextView)findViewById(R.id.txt_home_update);
				txt_home_update.setOnClickListener(this);
				// Writing the saved text back fires the watcher added just above, which stores the
				// same value again.
				ed_home_team.setText(str_home_team_update);
				
				txt_visitor_update=(TextView)findViewById(R.id.txt_visitor_update);
				txt_visitor_update.setOnClickListener(this);
				// Restores the visitor name that was being typed before the change.
				ed_visitor_team.setText(str_visitor_team_update);
						
				ll_hometeam_container=(LinearLayout)findViewById(R.id.ll_hometeam_container);
				
				ll_visiter_team_container=(LinearLayout)findViewById(R.id.ll_visiter_team_container);
				
				ll_teammode_back=(LinearLayout)findViewById(R.id.ll_teammode_back);
				ll_teammode_back.setOnClickListener(this);
				
				// The count is read again from the same launching intent, so the rebuilt rows
				// match the arrays allocated in onCreate.
				number_opp = getIntent().getStringExtra("no_opponents");
				ConstantActivity.number_opp = number_opp;
				btn_continue=(Button)findViewById(R.id.btn_continue);
				btn_continue.setOnClickListener(this);
				
				btn_teammode_setting=(ImageButton)findViewById(R.id.btn_teammode_setting);
				btn_teammode_setting.setOnClickListener(this);
				
				// These containers come from the new layout and start empty, so rows are not
				// duplicated; the rebuild takes names from str_ed_1_* and thumbnails from
				// bitmap_*.
				getHomeTeamView(number_opp);
				getVisitorTeamView(number_opp);
		  
	}
		/**
		 * Hands the point, game and set values for the settings entry named by number to the data
		 * source. datasourse is assigned only in onActivityResult and onClick, and the continue
		 * path opens it before calling here.
		 */
		public void update_game_type_settings_table(String new_point,String new_game,String new_set,String number){
				datasourse.update_old_game_type_points_score_game(new_point,new_game,new_set,number);
				
			}
			
		/**
		 * @param no = int number for getting game index of listdata.
		 */
		public void getgame_type_settings_table(int no,String number){
			// Reads every GameType entry, takes entry no (0-based) and writes its point, game and
			// set back under number. The continue handler pairs index 0 with "1" up to index 4
			// with "5", so the list needs at least five entries, or get throws
			// IndexOutOfBoundsException.
			ArrayList<GameType> arr = new ArrayList<GameType>();
				arr = datasourse.getGameDetailFromDb();
				
				String new_point = arr.get(no).point;
				String new_game = arr.get(no).game;
				String new_set = arr.get(no).set;
				update_game_type_settings_table(new_point,new_game,new_set,number);
			}
	/**
	 * Builds one visitor row per player from player_profile_visitor_row, fills it from
	 * str_ed_1_visitor and bitmap_visitor, and wires the name watcher and both photo controls.
	 * img_player_visitor_arr and ed_visitor are allocated again, so they refer only to the rows of
	 * the latest build.
	 */
	private void getVisitorTeamView(String number_opp) {
		img_player_visitor_arr = new ImageView[Integer.parseInt(number_opp)];
		Button[] btn_browse_photo_visitor_arr = new Button[Integer.parseInt(number_opp)];
		ed_visitor =new EditText[Integer.parseInt(number_opp)];
		for(int i=0;i<Integer.parseInt(number_opp);i++){

			// The loop index is copied into final locals so each anonymous listener keeps its own
			// row position.
			final int index=i;
			View v = View.inflate(this, R.layout.player_profile_visitor_row,null);
			EditText ed_player_visitor = (EditText)v.findViewById(R.id.ed_player_visitor);
			ed_visitor[i] = ed_player_visitor;
			// On first build every slot is null and the field starts empty; after a rotation this
			// brings back the name typed earlier.
			ed_visitor[i].setText(str_ed_1_visitor[index]);
			ed_visitor[i].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Keeps the mirror slot in step with the field so the name survives the next
					// rebuild.
					str_ed_1_visitor[index] =s.toString();
				}
			});
			
			// The typeface is loaded from the app assets once per row and applied to the name
			// field.
			Typeface tf = Typeface.createFromAsset(getAssets(), "helvetica-35-thin-1361522141.ttf");
			ed_player_visitor.setTypeface(tf);
			// Hints are 1-based: row index 0 shows "Enter Player Name 1".
			ed_player_visitor.setHint("Enter Player Name "+(i+1));
			ImageView img_player_visitor = (ImageView)v.findViewById(R.id.img_player_visitor);
			img_player_visitor_arr[i] = img_player_visitor;
			// A stored bitmap exists only after a photo was picked, so on first build the row
			// keeps its layout default image.
			if(bitmap_visitor[i]!=null){
				img_player_visitor_arr[i].setImageBitmap(getRoundedShape(bitmap_visitor[i]));
			}
			final int imagePos = i;
			// Tapping the photo itself and tapping the browse button do the same thing: record
			// team and position, then open the source chooser.
			img_player_visitor_arr[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					team_type="visitor";
					pos_player = imagePos;
					showDialog(1);
				}
			});
			Button btn_browse_photo_visitor = (Button)v.findViewById(R.id.btn_browse_photo_visitor);
			btn_browse_photo_visitor_arr[i] = btn_browse_photo_visitor;
			final int buttonPos = i;
			btn_browse_photo_visitor_arr[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					team_type="visitor";
					pos_player = buttonPos;
					showDialog(1);
				}
			});
			// Rows are added in index order, so the on-screen order matches the array positions
			// used for image ids.
			ll_visiter_team_container.addView(v);
		}
	}
	
	
	/**
	 * Home counterpart of getVisitorTeamView: inflates player_profile_row once per player and
	 * mirrors names into str_ed_1_home and photos into bitmap_home. It allocates img_player and
	 * ed_home again on each call, which the continue handler later reads by index.
	 */
	void getHomeTeamView(String no_player) {
		Button[] btn_browse_photo;
		btn_browse_photo = new Button[Integer.parseInt(no_player)];
		
		img_player = new ImageView[Integer.parseInt(no_player)];
		ed_home =new EditText[Integer.parseInt(no_player)];
		for(int i=0;i<Integer.parseInt(no_player);i++){
			final int index=i;
			View v = View.inflate(this, R.layout.player_profile_row,null);
			
			EditText ed_player1 = (EditText)v.findViewById(R.id.ed_player1);
			ed_player1.setHint("Enter Player Name "+(i+1));
			Typeface tf = Typeface.createFromAsset(getAssets(), "helvetica-35-thin-1361522141.ttf");
			ed_player1.setTypeface(tf);
			ed_home[i] = ed_player1;
			// Fills the row from the mirror array before its watcher is attached, so restoring the
			// name does not go through the watcher.
			ed_home[i].setText(str_ed_1_home[index]);
			
			ed_home[i].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Mirrors every edit into str_ed_1_home at this row's index.
					str_ed_1_home[index] =s.toString();
				}
			});
			
			ImageView img_player1 = (ImageView)v.findViewById(R.id.img_player1);
			img_player[i] = img_player1;
			// Restores the thumbnail after a rotation; a null slot leaves the layout default
			// image.
			if(bitmap_home[i]!=null){
				img_player[i].setImageBitmap(getRoundedShape(bitmap_home[i]));
			}
			final int imagePos = i;
			// Row listeners set pos_player and team_type before showDialog(1), because the picker
			// result comes back later with only a request code.
			img_player[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pos_player = imagePos;
					team_type="home";
					showDialog(1);
				}
			});
			final int buttonPos = i;
			Button btn_browse_photo_1 = (Button)v.findViewById(R.id.btn_browse_photo_1);
			btn_browse_photo[i] = btn_browse_photo_1;
			btn_browse_photo[i].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pos_player = buttonPos;
					team_type="home";
					showDialog(1);
				}
			});
			// Adds the finished row to the home container in index order.
			ll_hometeam_container.addView(v);
		}
		
	}
	
	

	
	/**
	 * Builds the photo source chooser for id 1; any other id returns null. Picking "Gallery"
	 * starts the picker with request code 1 and "Camera" starts capture with request code 2, both
	 * handled in onActivityResult. removeDialog(1) discards the managed dialog so the next
	 * showDialog(1) builds a fresh one.
	 */
	@Override
	public Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;

		switch (id) {
		
		case 1:
			String str[]={"Gallery", "Camera"};
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// -1 means no item starts checked, so the first tap on either choice is the selection.
			builder.setSingleChoiceItems(str, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						System.out.println("player1 pic");
						if(item == 0){
								// Launch failures, such as no installed app handling the intent,
								// are printed and the dialog still closes.
								try {
									Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									startActivityForResult(i, 1);
									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else if(item == 1){
								try {
								Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								startActivityForResult(i, 2);
								} catch (Exception e) {
									e.printStackTrace();
								}
						} 
						// Removing rather than dismissing makes the next showDialog(1) call
						// onCreateDialog again, so the list always starts unchecked.
						removeDialog(1);
					}
				}).setTitle("Take Image From");
			
			dialog = builder.create();

		
			break;

		}
		return dialog;
	}
	
	/**
	 * Handles only RESULT_OK. Request 1 turns the gallery URI into a file path through the
	 * MediaStore DATA column and decodes that file; request 2 takes the camera bitmap from the
	 * "data" extra and also saves it to a file. Either way the bitmap becomes a rounded thumbnail
	 * on row pos_player of team_type, and PNG bytes are queued in aarr_image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			if(requestCode == 1){
				try {
					Uri selectedimage = data.getData();
					String[] filepathcolumn={MediaStore.Images.Media.DATA};
					// A null cursor makes the next call throw, and the outer catch handles it; the
					// path comes from the first row of the result.
					Cursor cursor = getContentResolver().query(selectedimage, filepathcolumn, null, null, null);
					cursor.moveToFirst();
					int columnindex=cursor.getColumnIndex(filepathcolumn[0]);
					String imageFilePath = cursor.getString(columnindex);
					cursor.close();
					String extension=imageFilePath.substring(imageFilePath.lastIndexOf(".")+1);
					
					try {
						
						BitmapFactory.Options options = new BitmapFactory.Options();
						FileInputStream in = new FileInputStream(imageFilePath);
						// inSampleSize 4 keeps every fourth pixel in each direction, so a
						// 4000x3000 photo decodes to about 1000x750, a sixteenth of the memory.
						options.inSampleSize = 4;
						// decodeStream returns null for a file it cannot decode; the compress call
						// then throws and the inner catch logs it.
						Bitmap bitmap = BitmapFactory.decodeStream(in,null,options);
						in.close();
						
						ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
						// PNG is lossless and ignores the quality value 100; these bytes are what
						// gets stored for the player.
						bitmap.compress(Bitmap.CompressFormat.PNG,100, bos_stream);
						
						
						
						if(team_type.equals("home")){
							img_player[pos_player].setImageBitmap(null);
							img_player[pos_player].setImageBitmap(getRoundedShape(bitmap));
							// The full decoded bitmap is kept, not the thumbnail, so a rebuild can
							// round it again.
							bitmap_home[pos_player] =bitmap;
							// byteArray bitmap
							byte[] bArray = bos_stream.toByteArray();
							
							ImageData data_img = new ImageData();
							// Home image ids are the 1-based position: pos_player 0 gives "1".
							data_img.id = String.valueOf(pos_player+1);
							data_img.image =bArray;
							aarr_image.add(data_img);
							System.out.println("pos_player"+pos_player);
							
						}else{
							img_player_visitor_arr[pos_player].setImageBitmap(null);
							img_player_visitor_arr[pos_player].setImageBitmap(getRoundedShape(bitmap));
							bitmap_visitor[pos_player] = bitmap;
							System.out.println("pos_player"+pos_player);
							// byteArray bitmap
							byte[] bArray = bos_stream.toByteArray();
							// Visitor ids continue after the home ids by adding the team size.
							// With number_opp "3", visitor position 0 gives 0+3+1 = 4, the same id
							// as the fourth usertable row; any count other than 2, 3 or 4 uses an
							// offset of 5.
							int pos_player_visit = 0;
							if(number_opp.equals("2")){
								pos_player_visit = pos_player+2;
							}else if(number_opp.equals("3")){
								pos_player_visit = pos_player+3;
							}else if(number_opp.equals("4")){
								pos_player_visit = pos_player+4;
							}else{
								pos_player_visit = pos_player+5;
							}
							ImageData data_img = new ImageData();
							data_img.id = String.valueOf(pos_player_visit+1);
							data_img.image =bArray;
							aarr_image.add(data_img);
							
						}
						// Stores the same PNG bytes in the field bArray for either team.
						bArray = bos_stream.toByteArray();
						System.out.println("bArray"+bArray);
						
					} catch (Exception e) {
						Log.e("Error reading file", e.toString());
						// Only a missing file produces a toast; any other failure while decoding
						// or compressing is only logged.
						if(e instanceof FileNotFoundException)
						{
							Toast.makeText(this,"Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
						}
						
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
					if(e instanceof FileNotFoundException)
					{
						Toast.makeText(this,"Network Synchronized Image Does Not Exists", Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				if(requestCode==2){
					// Camera shots are also written to a MyImage folder under external storage;
					// mkdir creates just that last folder level.
					File Imagedirectory = new File(Environment.getExternalStorageDirectory()+ "/MyImage");
					if(!Imagedirectory.exists()){
						Imagedirectory.mkdir();
					}
					// A random UUID file name means each capture gets its own file rather than
					// overwriting an earlier one.
					String ssss = UUID.randomUUID().toString();
					File file = new File(Imagedirectory.getPath()+"/"+ssss+".png");
					file.getPath();
					try {
					// The camera returns its image as a Bitmap in the "data" extra; with no extras
					// nothing changes.
					if(data.getExtras()!=null){
						Bitmap bitmap = (Bitmap)data.getExtras().get("data");
						try {
							file.createNewFile();
							FileOutputStream fileOutputStream = new FileOutputStream(file);
							BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
							ByteArrayOutputStream bos_stream = new ByteArrayOutputStream();
							// The bitmap is compressed twice, once through the buffered file
							// stream and once into memory for the database and aarr_image.
							bitmap.compress(Bitmap.CompressFormat.PNG,100, bos);
							bitmap.compress(Bitmap.CompressFormat.PNG,100, bos_stream);
							
							
							if(team_type.equals("home")){
								img_player[pos_player].setImageBitmap(null);
								img_player[pos_player].setImageBitmap(getRoundedShape(bitmap));
								bitmap_home[pos_player] =bitmap;
								System.out.println("pos_player"+pos_player);
								// byteArray bitmap
								byte[] bArray = bos_stream.toByteArray();
								
								// Unlike the gallery branch, the camera branch also updates
								// usertable right away through a new MatchDataSource that is
								// opened and closed around this single write; for pos_player 0 the
								// id passed is "1 ".
								datasourse = new MatchDataSource(this);
								datasourse.open();
								datasourse.updateUserTabel_image("userImage",String.valueOf(pos_player+1+" "),bArray);
								datasourse.close();
								ImageData data_img = new ImageData();
								data_img.id = String.valueOf(pos_player+1);
								data_img.image =bArray;
								// The same bytes are also queued so the continue handler can
								// insert them into the rebuilt usertable rows.
								aarr_image.add(data_img);
								
							}else{
								img_player_visitor_arr[pos_player].setImageBitmap(null);
								img_player_visitor_arr[pos_player].setImageBitmap(getRoundedShape(bitmap));
								bitmap_visitor[pos_player] = bitmap;
								System.out.println("pos_player"+pos_player);
								// byteArray bitmap
								byte[] bArray = bos_stream.toByteArray();
								// Same offset rule as the gallery branch: with number_opp "2",
								// visitor position 1 gives 1+2+1 = 4.
								int pos_player_visit = 0;
								if(number_opp.equals("2")){
									pos_player_visit = pos_player+2;
								}else if(number_opp.equals("3")){
									pos_player_visit = pos_player+3;
								}else if(number_opp.equals("4")){
									pos_player_visit = pos_player+4;
								}else{
									pos_player_visit = pos_player+5;
								}
								ImageData data_img = new ImageData();
								data_img.id = String.valueOf(pos_player_visit+1);
								data_img.image =bArray;
								aarr_image.add(data_img);
								datasourse = new MatchDataSource(this);
								datasourse.open();
								// The id string is built left to right as int + int + " ". For
								// example, pos_player_visit 3 gives "4 " with a trailing space,
								// the same id as data_img.id.
								datasourse.updateUserTabel_image("userImage",String.valueOf(pos_player_visit+1+" "),bArray);
								datasourse.close();
								
							}
							
							// The file is flushed and closed only after both compressions and the
							// view and database updates succeed; an exception before this point is
							// printed and skips these calls.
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

	
	/**
	 * Returns a new 50x50 ARGB_8888 bitmap: the source is stretched to fill the square and clipped
	 * to a circle of radius 25 centred at (25,25). The aspect ratio is not kept, so a 200x100
	 * source has its width scaled by a quarter and its height by a half. A gray disc is painted
	 * first, so transparent parts of the source show gray, and the source bitmap is not changed.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		int targetWidth = 50;
		int targetHeight = 50;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Path path = new Path();
		// The circle's radius is half the smaller side, 25 here, so it touches all four edges of
		// the target.
		path.addCircle(((float) targetWidth) / 2,((float) targetHeight) / 2,(Math.min(((float) targetWidth), ((float) targetHeight)) / 2),Path.Direction.CW);
		
		Paint paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		// The background disc is drawn before the clip is set; the oval over the full 50x50
		// rectangle is the same circle.
		canvas.drawOval(new RectF(0f,0f,targetWidth, targetHeight), paint);
		
		
		// After this clip, only pixels inside the circle can be drawn, which gives the rounded
		// corners.
		canvas.clipPath(path);
		Bitmap sourceBitmap = scaleBitmapImage;
		
		// The whole source rectangle is mapped onto the full target, with filtering from the paint
		// smoothing the downscale.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),sourceBitmap.getHeight()), new RectF(0f, 0f,targetWidth, targetHeight), paint);
		
		return targetBitmap;
	}

	
	/**
	 * Central handler for continue, settings, back and the two team-name edit and confirm
	 * controls. A failed name check breaks out of the switch at once, leaving this screen open
	 * with a dialog and focus on the field that failed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_continue:
			// The team titles go into ConstantActivity, falling back to the defaults while no name
			// has been confirmed.
			if(visitor_text.equals("")){
				ConstantActivity.Vister_team_text = "Visitor Team";
			}else{
				ConstantActivity.Vister_team_text = visitor_text;
			}
			if(home_text.equals("")){
				ConstantActivity.Home_team_text = "Home Team";
			}else{
				ConstantActivity.Home_team_text = home_text;
			}
			
			// Clear the shared prefrane count of timer
			XGBSharedprefrence.save_PointCount(TeamModeUserDetailActivity.this, 0);
			// Everything from here up to the name checks runs before any name is checked, so a
			// failed check still leaves the counters, preferences and StateTbl cleared.
			XGBSharedprefrence.save_GameCount(TeamModeUserDetailActivity.this, 0);
			XGBSharedprefrence.save_SetCount(TeamModeUserDetailActivity.this, 0);
			// Clear the shared prefrane count state table
					
					XGBSharedprefrence.save_state_id_count(TeamModeUserDetailActivity.this,0);
					ConstantActivity.is_invisible_score_board=false;
					XGBSharedprefrence.save_is_invisible_score_board(TeamModeUserDetailActivity.this, false);
				// Tringle Management
					XGBSharedprefrence.save_is_tringle_game_start(TeamModeUserDetailActivity.this,false);
					XGBSharedprefrence.save_is_first_time(TeamModeUserDetailActivity.this,false);
					XGBSharedprefrence.save_is_switch_buttons_tringle(TeamModeUserDetailActivity.this,false);
					XGBSharedprefrence.save_is_switch_view_tringle_player_1_lane(TeamModeUserDetailActivity.this,false);
					XGBSharedprefrence.save_is_switch_tringle_in_landscapemode(TeamModeUserDetailActivity.this,false);
					ConstantActivity.GameCount=0;
					ConstantActivity.PointCount=0;
					ConstantActivity.SetCount=0;
					// The state counter is also zeroed in a separate preferences file named by
					// STATS_SHARED_PREFERENCES; mode 0 is private, and commit writes
					// synchronously.
					SharedPreferences state_pref=getSharedPreferences(STATS_SHARED_PREFERENCES, 0); 
					SharedPreferences.Editor prefEditor = state_pref.edit();
					prefEditor.putInt("state_id_count", 0);
				
					prefEditor.commit();
					datasourse = new MatchDataSource(this);
					datasourse.open();
					
					
					myDbHelper = new DataBaseManager(this);
					mySqldb = myDbHelper.getWritableDatabase();
					
					/** delete the state table data */
					mySqldb.delete("StateTbl", null, null);
					
					// After the delete above, StateTbl holds exactly this one row of dashes and
					// zeros.
					datasourse.insert_detail_StateTable(0,"-","-","-","-", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
					datasourse.close();
					myDbHelper.close();
					// The in-memory match state is set back to a fresh start: player 1 has the
					// first chance with count 1, and all points, games and sets are 0.
					ConstantActivity.is_landscape = "no";
					ConstantActivity.teammode_2_payer_count = 0;
					ConstantActivity.team_mode_switch_count = 0;
					// set default the player 1 is selected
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
					// if player 1 is previously selected or not
					ConstantActivity.player_1_first_chance = true;
					
					ConstantActivity.isbtn_cross = true;
					ConstantActivity.is_right_lane_visible = true;
					ConstantActivity.is_invisible_score_board = false;
					// tringle management
					ConstantActivity.is_tringle_game_start = false;
					// Each player's tringle list is rebuilt with ten unselected entries numbered
					// "1" to "10"; arrPlayer_1_2_chance_tringle is left empty.
					ConstantActivity.arrPlayer_tringle = new ArrayList<Player1TringleData>();
					ConstantActivity.arrPlayer_1_2_chance_tringle = new ArrayList<Player1TringleData>();
					ConstantActivity.is_first_time=true;
					ConstantActivity.is_switch_tringle_in_landscapemode = false;
					
						for(int i=0;i<10;i++){
							Player1TringleData arrdata = new Player1TringleData();
							arrdata.is_select_status = false;
							arrdata.number = String.valueOf(i+1);
							ConstantActivity.arrPlayer_tringle.add(arrdata);
						}
					
					ConstantActivity.arrPlayer_2_tringle = new ArrayList<Player1TringleData>();
					for(int i=0;i<10;i++){
						Player1TringleData arrdata = new Player1TringleData();
						arrdata.is_select_status = false;
						arrdata.number = String.valueOf(i+1);
						ConstantActivity.arrPlayer_2_tringle.add(arrdata);
					}
				
				
					// The fresh chance values, player 1's point and both tringle lists are written
					// to preferences so later screens can read them back.
					XGBSharedprefrence.save_player_1_chance_count(TeamModeUserDetailActivity.this, ConstantActivity.player_1_chance_count);
					XGBSharedprefrence.save_player_2_chance_count(TeamModeUserDetailActivity.this, ConstantActivity.player_2_chance_count);
					XGBSharedprefrence.save_player_1_chance(TeamModeUserDetailActivity.this, ConstantActivity.player_1_chance);
					XGBSharedprefrence.save_player_2_chance(TeamModeUserDetailActivity.this, ConstantActivity.player_2_chance);
					XGBSharedprefrence.save_player_1_point(TeamModeUserDetailActivity.this, ConstantActivity.player_1_point);
					// save the tringle structures of both players
					XGBSharedprefrence.setArray_player_tringle(TeamModeUserDetailActivity.this, "arrPlayer_tringle", ConstantActivity.arrPlayer_tringle);
					XGBSharedprefrence.setArray_player_tringle(TeamModeUserDetailActivity.this, "arrPlayer_2_tringle", ConstantActivity.arrPlayer_2_tringle);
				
			
			// Checking and saving are written out once for each team size from 2 to 5. Both arrays
			// always have the same length because both are sized from number_opp, and any other
			// size skips to the final break with nothing saved.
			if(ed_home.length==2 && ed_visitor.length==2){
				// Checks run home 1..n then visitor 1..n on trimmed text: an empty name or one
				// longer than 20 characters stops at the first failure. A name with 22 characters
				// including two trailing spaces passes, because trimming leaves 20.
				if(ed_home[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 1 Name");
					ed_home[0].requestFocus();
					break;
				}else if(ed_home[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 1");
				    ed_home[0].requestFocus();
				    break;   
				}else if(ed_home[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 2 Name");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 2");
					ed_home[1].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 1 Name");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 1");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 2 Name");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 2");
					ed_visitor[1].requestFocus();
					break;
				}else{
					
						// Save order: empty the game table, record team mode with the player
						// count, empty usertable, insert the player rows and then the two team
						// rows, copy the five game type settings, then open the dashboard.
						myDbHelper = new DataBaseManager(this);
						mySqldb = myDbHelper.getWritableDatabase();
						/** delete the game table data */
						mySqldb.delete("game", null, null);
						
						datasourse = new MatchDataSource(this);
						datasourse.open();
						
						datasourse.saveUserDetailsToDB(1,"Team mode",number_opp);
						
						
						// usertable is emptied only now, after the name checks passed, so a failed
						// check leaves the previous roster in the table.
						mySqldb = myDbHelper.getWritableDatabase();
						/** delete the user table data */
						mySqldb.delete("usertable", null, null);
						
						// Insert the dat in user table
						
						String userName[] = new String[4];
						userName[0]=ed_home[0].getText().toString().trim();
						userName[1]=ed_home[1].getText().toString().trim();
						userName[2]=ed_visitor[0].getText().toString().trim();
						userName[3]=ed_visitor[1].getText().toString().trim();
					
						String userTeam[] = new String[4];
						userTeam[0]="Home";
						userTeam[1]="Home";
						userTeam[2]="Visitor";
						userTeam[3]="Visitor";
						
						user_id=1;
						game_id=1;
						ContentValues values1;
						
						// Players get userId 1..4 in roster order, home first. A row's photo is
						// the last aarr_image entry whose id equals its 1-based index; a player
						// without a photo gets no userImage value at all.
						for(int i=0;i<userName.length;++i){
							values1 = new ContentValues();
							values1.put("userId", user_id++);
							values1.put("userName", userName[i]);
							
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals(String.valueOf(i+1))){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
							values1.put("gameId", game_id);
							values1.put("sets", "0");
							values1.put("game", "0");
							values1.put("point", "0");
							values1.put("score", "0");
							values1.put("userTeam",userTeam[i]);
							values1.put("gameStatus", "0");
							values1.put("firstinscore", "-");
							values1.put("secinscore", "-");
							mySqldb.insert("usertable", null, values1);
						}
						
						
						String team[] = new String[2];
						team[0] = "Home Team";
						team[1] = "Visitor Team";
						// The two team rows use fixed ids 15 and 16 with the literal names "Home
						// Team" and "Visitor Team", not the confirmed team names.
						int id=15;
						for(int i=0;i<2;++i){
							values1 = new ContentValues();
							values1.put("userId", id++);
							values1.put("userName",team[i]);
							
							// Each team row borrows the photo of its team's first player: id "1"
							// for home and "3", the first visitor id with two players per team,
							// for visitor.
							if(i==0){
								for(int j=0;j<aarr_image.size();j++){
									if(aarr_image.get(j).id.equals("1")){
										byte[] bArray = aarr_image.get(j).image;
										values1.put("userImage", bArray);
									}
								}
							}else{
								for(int j=0;j<aarr_image.size();j++){
									if(aarr_image.get(j).id.equals("3")){
										byte[] bArray = aarr_image.get(j).image;
										values1.put("userImage", bArray);
									}
								}
								
							}
							
							values1.put("gameId", game_id);
							values1.put("sets", "0");
							values1.put("game", "0");
							values1.put("point", "0");
							values1.put("score", "0");
							values1.put("userTeam","");
							values1.put("gameStatus", "0");
							values1.put("firstinscore", "-");
							values1.put("secinscore", "-");
							mySqldb.insert("usertable", null, values1);
						}
						
						// Copies game type entries 0..4 onto settings "1".."5" while datasourse is
						// still open; it is closed only afterwards.
						getgame_type_settings_table(0,"1");
						getgame_type_settings_table(1,"2");
						getgame_type_settings_table(2,"3");
						getgame_type_settings_table(3,"4");
						getgame_type_settings_table(4,"5");
						datasourse.close();
						myDbHelper.close();
						// The dashboard gets CONTINUE_BTN set to "no"; finish removes this screen
						// from the back stack.
						Intent in = new Intent(TeamModeUserDetailActivity.this,DashboardActivity.class);
						in.putExtra("CONTINUE_BTN", "no");
						startActivity(in);
						finish();
				}
			}else
			if(ed_home.length==3 && ed_visitor.length==3){
				if(ed_home[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 1 Name");
					ed_home[0].requestFocus();
					break;
				}else if(ed_home[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 1");
				    ed_home[0].requestFocus();
				    break;   
				}else if(ed_home[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 2 Name");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 2");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 3 Name");
					ed_home[2].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 3");
					ed_home[2].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 1 Name");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 1");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 2 Name");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 2");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 3 Name");
					ed_visitor[2].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 3");
					ed_visitor[2].requestFocus();
					break;
				}else{
					
					myDbHelper = new DataBaseManager(this);
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the game table data */
					mySqldb.delete("game", null, null);
					
					datasourse = new MatchDataSource(this);
					datasourse.open();
					
					// Passes the literal "3", which matches number_opp in this branch.
					datasourse.saveUserDetailsToDB(1,"Team mode","3");
					
					
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the user table data */
					mySqldb.delete("usertable", null, null);
					
					// Insert the dat in user table
					
					String userName[] = new String[6];
					userName[0]=ed_home[0].getText().toString().trim();
					userName[1]=ed_home[1].getText().toString().trim();
					userName[2]=ed_home[2].getText().toString().trim();
					userName[3]=ed_visitor[0].getText().toString().trim();
					userName[4]=ed_visitor[1].getText().toString().trim();
					userName[5]=ed_visitor[2].getText().toString().trim();
				
					String userTeam[] = new String[6];
					userTeam[0]="Home";
					userTeam[1]="Home";
					userTeam[2]="Home";
					userTeam[3]="Visitor";
					userTeam[4]="Visitor";
					userTeam[5]="Visitor";
					
					
					user_id=1;
					game_id=1;
					ContentValues values1;
					
					// With three per team, userId runs 1..6 and visitor j (0-based) gets id j+4,
					// the same id onActivityResult gave its photo.
					for(int i=0;i<userName.length;++i){
						values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName", userName[i]);
						
						for(int j=0;j<aarr_image.size();j++){
							if(aarr_image.get(j).id.equals(String.valueOf(i+1))){
								byte[] bArray = aarr_image.get(j).image;
								values1.put("userImage", bArray);
							}
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam",userTeam[i]);
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					
					String team[] = new String[2];
					team[0] = "Home Team";
					team[1] = "Visitor Team";
					// Team rows again take ids 15 and 16; the visitor team borrows image "4", the
					// first visitor when teams have three players.
					int id=15;
					for(int i=0;i<2;++i){
						values1 = new ContentValues();
						values1.put("userId", id++);
						values1.put("userName",team[i]);
						if(i==0){
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("1")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
						}else{
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("4")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
							
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam","");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					getgame_type_settings_table(0,"1");
					getgame_type_settings_table(1,"2");
					getgame_type_settings_table(2,"3");
					getgame_type_settings_table(3,"4");
					getgame_type_settings_table(4,"5");
					datasourse.close();
					myDbHelper.close();
					Intent in = new Intent(TeamModeUserDetailActivity.this,DashboardActivity.class);
					in.putExtra("CONTINUE_BTN", "no");
					startActivity(in);
					finish();
				}
			}else if(ed_home.length==4 && ed_visitor.length==4){
				if(ed_home[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 1 Name");
					ed_home[0].requestFocus();
					break;
				}else if(ed_home[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 1");
				    ed_home[0].requestFocus();
				    break;   
				}else if(ed_home[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 2 Name");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 2");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 3 Name");
					ed_home[2].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 3");
					ed_home[2].requestFocus();
					break;
				}else if(ed_home[3].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 4 Name");
					ed_home[3].requestFocus();
					break;
				}else if(ed_home[3].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 4");
					ed_home[3].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 1 Name");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 1");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 2 Name");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 2");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 3 Name");
					ed_visitor[2].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 3");
					ed_visitor[2].requestFocus();
					break;
				}else if(ed_visitor[3].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 4 Name");
					ed_visitor[3].requestFocus();
					break;
				}else if(ed_visitor[3].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 4");
					ed_visitor[3].requestFocus();
					break;
				}else{
					
					myDbHelper = new DataBaseManager(this);
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the game table data */
					mySqldb.delete("game", null, null);
					
					datasourse = new MatchDataSource(this);
					datasourse.open();
					
					// Passes the literal "4", which matches number_opp in this branch.
					datasourse.saveUserDetailsToDB(1,"Team mode","4");
					
					
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the user table data */
					mySqldb.delete("usertable", null, null);
					
					// Insert the dat in user table
					
					String userName[] = new String[8];
					userName[0]=ed_home[0].getText().toString().trim();
					userName[1]=ed_home[1].getText().toString().trim();
					userName[2]=ed_home[2].getText().toString().trim();
					userName[3]=ed_home[3].getText().toString().trim();
					userName[4]=ed_visitor[0].getText().toString().trim();
					userName[5]=ed_visitor[1].getText().toString().trim();
					userName[6]=ed_visitor[2].getText().toString().trim();
					userName[7]=ed_visitor[3].getText().toString().trim();
				
					String userTeam[] = new String[8];
					userTeam[0]="Home";
					userTeam[1]="Home";
					userTeam[2]="Home";
					userTeam[3]="Home";
					userTeam[4]="Visitor";
					userTeam[5]="Visitor";
					userTeam[6]="Visitor";
					userTeam[7]="Visitor";
					
					
					user_id=1;
					game_id=1;
					ContentValues values1;
					
					// With four per team, userId runs 1..8 and visitor j gets id j+5, matching the
					// photo ids from onActivityResult.
					for(int i=0;i<userName.length;++i){
						values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName", userName[i]);
						
						for(int j=0;j<aarr_image.size();j++){
							if(aarr_image.get(j).id.equals(String.valueOf(i+1))){
								byte[] bArray = aarr_image.get(j).image;
								values1.put("userImage", bArray);
							}
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam",userTeam[i]);
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					
					String team[] = new String[2];
					team[0] = "Home Team";
					team[1] = "Visitor Team";
					int id=15;
					for(int i=0;i<2;++i){
						values1 = new ContentValues();
						values1.put("userId", id++);
						values1.put("userName",team[i]);
						if(i==0){
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("1")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
						}else{
							// The visitor team row borrows image "5", the first visitor when teams
							// have four players.
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("5")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
							
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam","");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					// Same settings copy as for the other team sizes.
					getgame_type_settings_table(0,"1");
					getgame_type_settings_table(1,"2");
					getgame_type_settings_table(2,"3");
					getgame_type_settings_table(3,"4");
					getgame_type_settings_table(4,"5");
					datasourse.close();
					myDbHelper.close();
					Intent in = new Intent(TeamModeUserDetailActivity.this,DashboardActivity.class);
					in.putExtra("CONTINUE_BTN", "no");
					startActivity(in);
					finish();
				}
			}else if(ed_home.length==5 && ed_visitor.length==5){
				if(ed_home[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 1 Name");
					ed_home[0].requestFocus();
					break;
				}else if(ed_home[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 1");
				    ed_home[0].requestFocus();
				    break;   
				}else if(ed_home[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 2 Name");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 2");
					ed_home[1].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 3 Name");
					ed_home[2].requestFocus();
					break;
				}else if(ed_home[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 3");
					ed_home[2].requestFocus();
					break;
				}else if(ed_home[3].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 4 Name");
					ed_home[3].requestFocus();
					break;
				}else if(ed_home[3].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 4");
					ed_home[3].requestFocus();
					break;
				}else if(ed_home[4].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Home Team Player 5 Name");
					ed_home[4].requestFocus();
					break;
				}else if(ed_home[4].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Home Team Player Name 5");
					ed_home[4].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 1 Name");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[0].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 1");
					ed_visitor[0].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 2 Name");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[1].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 2");
					ed_visitor[1].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 3 Name");
					ed_visitor[2].requestFocus();
					break;
				}else if(ed_visitor[2].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 3");
					ed_visitor[2].requestFocus();
					break;
				}else if(ed_visitor[3].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 4 Name");
					ed_visitor[3].requestFocus();
					break;
				}else if(ed_visitor[3].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 4");
					ed_visitor[3].requestFocus();
					break;
				}else if(ed_visitor[4].getText().toString().trim().equals("")){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Enter Visitor Team Player 5 Name");
					ed_visitor[4].requestFocus();
					break;
				}else if(ed_visitor[4].getText().toString().trim().length()>20){
					Utils.customDialog(TeamModeUserDetailActivity.this,"Maximum 20 character allowed in Visitor Team Player Name 5");
					ed_visitor[4].requestFocus();
					break;
				}else{
					
					myDbHelper = new DataBaseManager(this);
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the game table data */
					mySqldb.delete("game", null, null);
					
					datasourse = new MatchDataSource(this);
					datasourse.open();
					
					// Passes the literal "5", which matches number_opp in this branch.
					datasourse.saveUserDetailsToDB(1,"Team mode","5");
					
					
					mySqldb = myDbHelper.getWritableDatabase();
					/** delete the user table data */
					mySqldb.delete("usertable", null, null);
					
					// Insert the dat in user table
					
					String userName[] = new String[10];
					userName[0]=ed_home[0].getText().toString().trim();
					userName[1]=ed_home[1].getText().toString().trim();
					userName[2]=ed_home[2].getText().toString().trim();
					userName[3]=ed_home[3].getText().toString().trim();
					userName[4]=ed_home[4].getText().toString().trim();
					userName[5]=ed_visitor[0].getText().toString().trim();
					userName[6]=ed_visitor[1].getText().toString().trim();
					userName[7]=ed_visitor[2].getText().toString().trim();
					userName[8]=ed_visitor[3].getText().toString().trim();
					userName[9]=ed_visitor[4].getText().toString().trim();
				
					String userTeam[] = new String[10];
					userTeam[0]="Home";
					userTeam[1]="Home";
					userTeam[2]="Home";
					userTeam[3]="Home";
					userTeam[4]="Home";
					userTeam[5]="Visitor";
					userTeam[6]="Visitor";
					userTeam[7]="Visitor";
					userTeam[8]="Visitor";
					userTeam[9]="Visitor";
					
					
					user_id=1;
					game_id=1;
					ContentValues values1;
					
					// With five per team, userId runs 1..10 and visitor j gets id j+6; that is the
					// offset 5 that onActivityResult uses for every count other than 2 to 4.
					for(int i=0;i<userName.length;++i){
						values1 = new ContentValues();
						values1.put("userId", user_id++);
						values1.put("userName", userName[i]);
						
						for(int j=0;j<aarr_image.size();j++){
							if(aarr_image.get(j).id.equals(String.valueOf(i+1))){
								byte[] bArray = aarr_image.get(j).image;
								values1.put("userImage", bArray);
							}
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam",userTeam[i]);
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					
					String team[] = new String[2];
					team[0] = "Home Team";
					team[1] = "Visitor Team";
					int id=15;
					for(int i=0;i<2;++i){
						values1 = new ContentValues();
						values1.put("userId", id++);
						values1.put("userName",team[i]);
						if(i==0){
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("1")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
						}else{
							// The visitor team row borrows image "6", the first visitor when teams
							// have five players.
							for(int j=0;j<aarr_image.size();j++){
								if(aarr_image.get(j).id.equals("6")){
									byte[] bArray = aarr_image.get(j).image;
									values1.put("userImage", bArray);
								}
							}
							
						}
						values1.put("gameId", game_id);
						values1.put("sets", "0");
						values1.put("game", "0");
						values1.put("point", "0");
						values1.put("score", "0");
						values1.put("userTeam","");
						values1.put("gameStatus", "0");
						values1.put("firstinscore", "-");
						values1.put("secinscore", "-");
						mySqldb.insert("usertable", null, values1);
					}
					
					getgame_type_settings_table(0,"1");
					getgame_type_settings_table(1,"2");
					getgame_type_settings_table(2,"3");
					getgame_type_settings_table(3,"4");
					getgame_type_settings_table(4,"5");
					datasourse.close();
					myDbHelper.close();
					Intent in = new Intent(TeamModeUserDetailActivity.this,DashboardActivity.class);
					in.putExtra("CONTINUE_BTN", "no");
					startActivity(in);
					finish();
					
				}
			}
			// Reached after a successful save, or when the team size is outside 2 to 5.
			break;
		case R.id.btn_teammode_setting:
			 
			// Opens settings with GAME_START "0" and GAME_TYPE "no"; ConstantActivity.setting_type
			// is set before the launch, and this screen stays on the back stack.
			Intent in = new Intent(this,SettingActivity.class);
			in.putExtra("GAME_START", "0");
			in.putExtra("GAME_TYPE", "no");
			ConstantActivity.setting_type="new";
			startActivity(in);
			
			break;
		case R.id.ll_teammode_back:
			
			// Back opens TeamModeActivity and finishes this screen, so entered names and photos
			// are discarded.
			Intent in1 = new Intent(this,TeamModeActivity.class);
			startActivity(in1);
			finish();
			
			break;
		// Starts editing the home name: visibility 0 is VISIBLE and 4 is INVISIBLE, so the editor
		// and confirm text appear while the title and edit button hide. Until the user confirms,
		// the shared title and home_text go back to the default.
		case R.id.btn_home_team_update:
			ed_home_team.setEnabled(true);
			txt_home_update.setVisibility(0);
			btn_home_team_update.setVisibility(4);
			txt_home_team.setVisibility(4);
			ed_home_team.setVisibility(0);
			ConstantActivity.Home_team_text = "Home Team";
			home_text = "Home Team";
			str_home_team = ed_home_team.getText().toString();
			ed_home_team.requestFocus();
			
			break;
		// Confirms the home name. An empty editor falls back to "Home Team"; otherwise the text
		// becomes the title. Visibility 8 is GONE, so the confirm text gives up its space, and the
		// editor ends hidden and disabled until edit is pressed again.
		case R.id.txt_home_update:
			is_home_update = true;
			txt_home_team.setVisibility(0);
			txt_home_update.setVisibility(8);
			ed_home_team.setVisibility(0);
			home_text = ed_home_team.getText().toString();
			System.out.println("home_text"+home_text);
				// For a non-empty name only home_text changes here; the continue handler copies it
				// into ConstantActivity.Home_team_text.
				if(home_text.equals("")){
					txt_home_team.setText("Home Team");
					ConstantActivity.Home_team_text = "Home Team";
					home_text = "Home Team";
				}else{
					txt_home_team.setText(home_text);
				}
			
			btn_home_team_update.setVisibility(0);
			ed_home_team.setVisibility(4);
			ed_home_team.setEnabled(false);
			break;
			
		// Starts editing the visitor name in the same way as the home edit, resetting visitor_text
		// and the shared title to the default until confirmed; this branch leaves the editor's
		// enabled state as it is.
		case R.id.btn_visitor_team_update:
			txt_visitor_update.setVisibility(0);
			btn_visitor_team_update.setVisibility(4);
			txt_visitor_team.setVisibility(4);
			ed_visitor_team.setVisibility(0);
			ed_visitor_team.requestFocus();
			
			
			str_visitor = ed_visitor_team.getText().toString();
			
				visitor_text = "Visitor Team";
				ConstantActivity.Vister_team_text = "Visitor Team";
			
			break;
		// Confirms the visitor name. An empty editor falls back to "Visitor Team"; otherwise the
		// text becomes the title, and continue later copies visitor_text into ConstantActivity.
		case R.id.txt_visitor_update:
			is_visitor_update = true;
			txt_visitor_team.setVisibility(0);
			txt_visitor_update.setVisibility(8);
			ed_visitor_team.setVisibility(0);
			visitor_text = ed_visitor_team.getText().toString();
			System.out.println("visitor_text"+visitor_text);
				if(visitor_text.equals("")){
					txt_visitor_team.setText("Visitor Team");
					ConstantActivity.Vister_team_text = "Visitor Team";
					visitor_text = "Visitor Team";
				}else{
					txt_visitor_team.setText(visitor_text);
				}
			
			btn_visitor_team_update.setVisibility(0);
			// The editor is hidden again, but its text stays, so the next edit starts from the
			// last confirmed name.
			ed_visitor_team.setVisibility(4);
				
			
			
			break;

		default:
			break;
		}
	}

}
