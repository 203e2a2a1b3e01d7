package com.seltaro.util;

import com.seltaro.bean.Player1TringleData;
import com.seltaro.bean.UserDetail;

import java.util.ArrayList;

/**
 * Match state shared across activities through static fields. It lives as long as the process, so
 * a new match must reset every counter by hand, or the last match's values carry over.
 */
public class ConstantActivity {

	public static ArrayList<UserDetail> arr_visitor_team;
	public static ArrayList<UserDetail> arr_home_team;

	public static int team_mode_switch_count = 0;

	public static byte[] home_img, team_img;

	/* int type for team mode */
	public static int teammode_2_payer_count = 0;
	/**
	 * The chance counts start at 1, unlike the zeroed counters around them; a reset that zeroes
	 * them changes the starting turn.
	 */
	public static int player_1_chance_count = 1;
	public static int player_2_chance_count = 1;

	/* string type for team mode */
	public static String player_1_chance = "1";
	/**
	 * These string mirrors of the chance counts are not kept in sync with the int fields
	 * automatically; update both.
	 */
	public static String player_2_chance = "0";
	public static String player_count = "";

	/* Int Type for Game mode */
	public static int player_1_point = 0;
	public static int player_2_point = 0;
	public static int player_1_game = 0;
	public static int player_2_game = 0;
	public static int player_1_set = 0;
	public static int player_2_set = 0;
	public static boolean player_1_first_chance = true;
	public static boolean isbtn_cross = true;
	public static boolean is_right_lane_visible = true;
	/**
	 * Flags are stored as strings such as "0" and "no", so compare them with equals, not ==.
	 */
	public static String is_match_winner = "0";
	public static String match_winner_name = "";
	public static String is_continue = "no";
	public static String number_opp = "";
	public static String Select_mode = "";
	public static String is_landscape = "";
	public static String setting_type = "";
	public static String Vister_team_text = "Visitor Team";
	public static String Home_team_text = "Home Team";
	public static boolean is_tringle_game_start = false;
	public static boolean is_switch_tringle_in_landscapemode = false;
	public static boolean is_swape_landscape_players_1_chance = false;

	/*
	 * Tringle Array list to store position and vairuos value used for gane mode
	 * and team mode also
	 */
	public static ArrayList<Player1TringleData> arrPlayer_tringle = new ArrayList<Player1TringleData>();

	/* Tringle Array list to store team 2 tringle details */
	public static ArrayList<Player1TringleData> arrPlayer_2_tringle = new ArrayList<Player1TringleData>();

	/*
	 * Tringle Array list to store layout position and varuables like cnt and
	 * select status for player 1
	 */
	public static ArrayList<Player1TringleData> arrPlayer_1_2_chance_tringle = new ArrayList<Player1TringleData>();
	public static ArrayList<Player1TringleData> arrPlayer_1_tringle = new ArrayList<Player1TringleData>();

	public static boolean is_first_time = false;
	public static boolean is_switch_buttons_tringle = false;
	/**
	 * Has no initializer, so it defaults to false like the flags set explicitly around it.
	 */
	public static boolean is_switch_view_tringle_player_1_lane;
	public static boolean is_invisible_score_board = false; // landscape

	/**
	 * Global counters that are copied into StatsData rows as each row is written.
	 */
	public static int state_id_count = 0;
	public static int GameCount = 0;
	public static int SetCount = 0;
	public static int PointCount = 0;
	
}
