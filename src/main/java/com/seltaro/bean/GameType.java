/*
 * Holds string values for a current point, game and set, plus an "old" slot for each, with plain
 * getters and setters.
 */
package com.seltaro.bean;

public class GameType {
	
	public String id;
	public String gametype;
	public String game;
	public String set;
	public String point;
	/**
	 * Each old field sits beside its current counterpart. Nothing here copies one into the other,
	 * so callers must set both.
	 */
	public String oldpoint;
	public String oldgame;
	public String oldset;
	
	/**
	 * The fields are public, so a direct write has the same effect as these setters, which only
	 * assign.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGametype() {
		return gametype;
	}
	public void setGametype(String gametype) {
		this.gametype = gametype;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getGame() {
		return game;
	}
	public void setGame(String game) {
		this.game = game;
	}
	public String getSet() {
		return set;
	}
	public void setSet(String set) {
		this.set = set;
	}
	public String getOldpoint() {
		return oldpoint;
	}
	public void setOldpoint(String oldpoint) {
		this.oldpoint = oldpoint;
	}
	public String getOldgame() {
		return oldgame;
	}
	public void setOldgame(String oldgame) {
		this.oldgame = oldgame;
	}
	public String getOldset() {
		return oldset;
	}
	public void setOldset(String oldset) {
		this.oldset = oldset;
	}
	
	

}
