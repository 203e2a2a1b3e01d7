/*
 * Shows the mode-choice screen: a help link, single and team mode buttons, a settings button and a
 * continue row. onCreate counts the rows in usertable to decide whether the continue row is shown,
 * then reopens the database and runs five fixed updates through the data source. The continue row
 * reads static fields in ConstantActivity. When is_match_winner is "1" it reopens the match winner
 * screen with the stored winner name; otherwise it resumes the dashboard.
 */
package com.dralenix.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltaro.database.DataBaseManager;
import com.seltaro.database.MatchDataSource;
import com.seltaro.util.ConstantActivity;

public class SelectModeActivity extends Activity implements OnClickListener {
	private Button btn_select_mode,btn_single,btn_team_mode;
	private DataBaseManager myDbHelper;
	private SQLiteDatabase mySqldb;
	private MatchDataSource datasourse;
	private LinearLayout ll_continue;
	private String select_mode;
	private ImageButton btn_selectmode_setting;
	private TextView txt_help;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectmode_screen);
		
		btn_select_mode = (Button) findViewById(R.id.btn_select_mode);
		txt_help = (TextView) findViewById(R.id.txt_help);
		// Opens a fixed web page through ACTION_VIEW, so whichever installed app handles that
		// address shows it.
		txt_help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
	            i.setData(Uri.parse("http://www.league-scores.example"));
	            startActivity(i);
				
			}
		});
		btn_single = (Button) findViewById(R.id.btn_single);
		btn_single.setOnClickListener(this);	
		btn_team_mode = (Button) findViewById(R.id.btn_team_mode);
		btn_team_mode.setOnClickListener(this);
		
		ll_continue = (LinearLayout) findViewById(R.id.ll_continue);
		ll_continue.setOnClickListener(this);
		
		btn_selectmode_setting = (ImageButton) findViewById(R.id.btn_selectmode_setting);
		btn_selectmode_setting.setOnClickListener(this);
		
		myDbHelper= new DataBaseManager(SelectModeActivity.this);
		mySqldb=myDbHelper.getReadableDatabase();  
		datasourse=new MatchDataSource(SelectModeActivity.this);
		datasourse.open();
		String query_user;
		query_user="SELECT * FROM usertable";
		Cursor cur_user=mySqldb.rawQuery(query_user, null);
		System.out.println("Cuser"+cur_user.getCount());
		// With no saved users the continue row is hidden. INVISIBLE keeps the row's space in the
		// layout, unlike GONE.
		if(cur_user.getCount()==0) {
		
			ll_continue.setVisibility(View.INVISIBLE);
			
		}else {
			
			ll_continue.setVisibility(View.VISIBLE);
			
		}
		if(cur_user.moveToFirst()){
			System.out.println("Cuser"+cur_user.getCount());
			do{
				
			}while (cur_user.moveToNext());
		}
		cur_user.close();
		datasourse.close();
		myDbHelper.close();
		// The helper and data source are created and opened again here, after the first pair was
		// closed above.
		myDbHelper= new DataBaseManager(SelectModeActivity.this);
		mySqldb=myDbHelper.getReadableDatabase();
		datasourse=new MatchDataSource(SelectModeActivity.this);
		datasourse.open();
		// These five updates run every time this screen is created. The last argument goes from
		// "1" to "5". The data source must be open before them and is closed right after.
		datasourse.updategame_type_points_score_game("2", "2", "2", "1");
		datasourse.updategame_type_points_score_game("2", "2", "2", "2");
		datasourse.updategame_type_points_score_game("3", "2", "2", "3");
		datasourse.updategame_type_points_score_game("4", "2", "2", "4");
		datasourse.updategame_type_points_score_game("5", "2", "2", "5");
		datasourse.close();
		myDbHelper.close();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens settings as a fresh setup, with GAME_START "0", GAME_TYPE "no" and setting_type
		// "new". The team mode screen sends the same values.
		case R.id.btn_selectmode_setting:
			Intent intent_setting = new Intent(SelectModeActivity.this,SettingActivity.class);
			intent_setting.putExtra("GAME_START","0");
			intent_setting.putExtra("GAME_TYPE","no");
			ConstantActivity.setting_type = "new";
			startActivity(intent_setting);
			break;
		case R.id.ll_continue:
			// The winner screen's home button sets is_match_winner to "1". In that case this
			// branch reopens the winner screen with POINT "match", which picks its match layout
			// with home enabled and no timed close.
			if (ConstantActivity.is_match_winner.equals("1")) {

		        	Intent intent = new Intent(SelectModeActivity.this,WinnerPlayerActivity.class);
					intent.putExtra("POINT", "match");
					intent.putExtra("WINNER", ConstantActivity.match_winner_name);
					ConstantActivity.is_continue="true";

					startActivity(intent);
					finish();
			}else {
			// CLEAR_TOP reuses a dashboard already on the stack and drops the screens above it.
			// CONTINUE_BTN "true" is passed for the dashboard to read.
			Intent intent = new Intent(SelectModeActivity.this,DashboardActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("CONTINUE_BTN", "true");
			startActivity(intent);
			finish();
			}
			break;
		// Single mode finishes this screen. Team mode below keeps it on the stack, so the team
		// screen's back row returns here.
		case R.id.btn_single:
			Intent intent_single = new Intent(SelectModeActivity.this,SinglePlayerDetail.class);
			startActivity(intent_single);
			finish();
			break;
		case R.id.btn_team_mode:
			Intent i = new Intent(SelectModeActivity.this, TeamModeActivity.class);
			startActivity(i);
			break;

		default:
			break;
		}
		
	}
}
