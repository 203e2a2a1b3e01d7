package com.seltaro.bean;

/**
 * The game row: its id, the game type ("single" or "Team mode") and the number of opponents.
 */
public class Game {

	public String gameId;
	public String gameType;
	public String gameOpponent;

	/**
	 * The count is text, and in team mode the dashboard parses it as the game type id.
	 */
	public String getGameOpponent() {
		return gameOpponent;
	}

}
