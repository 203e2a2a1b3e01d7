package com.seltaro.bean;

/**
 * One usertable row: a player, a team total (userId 15 and 16) or the pair now bowling (17 and
 * 18). Every column but the picture is kept as text.
 */
public class UserDetail {

	public String userId;
	public String userName;
	public byte[] userImage;
	public String gameId;
	public String sets;
	public String game;
	public String point;
	public String score;
	public String userTeam;
	public String gameStatus;
	/**
	 * firstinscore and secinscore hold ball marks: "-", "X", "/" or a pin count.
	 */
	public String firstinscore;
	public String secinscore;

}
