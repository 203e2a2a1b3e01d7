/*
 * Lets the user pick how many opponents a team game has, from a fixed list of "2" to "5", and
 * passes that count on. The select button toggles a list of rows built in ll_container. Tapping a
 * row stores its value in number_opp and sets isClick. The continue button goes on only while
 * isClick is true.
 */
package com.dralenix.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltaro.util.ConstantActivity;
import com.seltaro.util.Utils;

public class TeamModeActivity extends Activity implements OnClickListener {

	private LinearLayout ll_back, ll_container;
	private Button btn_select_opponents, btn_team_mode_continue;
	private ImageButton btn_teammode_setting;
	/**
	 * Each list row's tag is its index here, so row i shows and selects no_opponents[i].
	 */
	private String[] no_opponents = { "2", "3", "4", "5" };
	private String number_opp;
	/**
	 * isClick is true only after a row was tapped and before the select button is tapped again.
	 */
	private boolean isClick = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teaam_mode_screen);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);

		ll_back.setOnClickListener(this);
		btn_select_opponents = (Button) findViewById(R.id.btn_select_opponents);
		btn_select_opponents.setOnClickListener(this);
		btn_team_mode_continue = (Button) findViewById(R.id.btn_team_mode_continue);
		btn_team_mode_continue.setOnClickListener(this);
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		btn_teammode_setting = (ImageButton) findViewById(R.id.btn_teammode_setting);
		btn_teammode_setting.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.btn_teammode_setting:
			Intent intent_setting = new Intent(TeamModeActivity.this,SettingActivity.class);
			intent_setting.putExtra("GAME_START","0");
			intent_setting.putExtra("GAME_TYPE","no");
			ConstantActivity.setting_type = "new";
			startActivity(intent_setting);
			break;
		case R.id.btn_select_opponents:
			// A tap after a choice clears the list and resets the flag, so continue asks for a
			// choice again until another row is tapped.
			if (isClick == true) {
				isClick = false;
				ll_container.removeAllViews();
			} else {
				// Without a choice, each tap rebuilds the list. Rows already shown are removed
				// first so they are not added twice.
				if (ll_container.getChildCount() > 0) {
					ll_container.removeAllViews();
				}
				for (int i = 0; i < no_opponents.length; i++) {
					View row = View.inflate(this, R.layout.select_opponents_row,
							null);
					TextView txt_no = (TextView) row.findViewById(R.id.txt_no);
					txt_no.setText(no_opponents[i]);
					TextView txt_opponent = (TextView) row
							.findViewById(R.id.txt_opponent);
					txt_opponent.setText("Opponents");
					row.setTag(i);
					row.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							isClick = true;
							// Example: the third row has tag 2, so the button reads "4 Opponents"
							// and number_opp becomes "4".
							int pos = (Integer) v.getTag();
							btn_select_opponents.setText(no_opponents[pos] + " "
									+ "Opponents");
							number_opp = no_opponents[pos];
							ll_container.removeAllViews();
						}
					});
					ll_container.addView(row);
				}

			}

			break;
		case R.id.btn_team_mode_continue:
			final String strText = btn_select_opponents.getText().toString();
			System.out.println("strText" + strText);
			// The flag decides whether to go on, not the button text. strText is only printed.
			if (isClick == false) {
				Utils.customDialog(TeamModeActivity.this,
						"Please Select No of Opponents");
				return;
			} else {

				Intent intent = new Intent(TeamModeActivity.this,
						TeamModeUserDetailActivity.class);
				// The count is passed as the string extra no_opponents. This screen finishes, so
				// back from the next screen skips it.
				intent.putExtra("no_opponents", number_opp);
				startActivity(intent);
				finish();

			}

			break;
		default:
			break;
		}
	}
}
