package com.seltaro.bean;

/**
 * Holds one score record for two players: an int state id, then string fields for two score pairs
 * and for each player's set, game and point. It also keeps overall set, game and point counts, a
 * status and a win status. Every value except the id is a string, so callers must parse numbers
 * themselves.
 */
public class StatsData {
	
	/**
	 * The only numeric field, so it defaults to 0 rather than null until set.
	 */
	public int StateId;
	public String Pl1Score1;
	public String Pl1Score2;
	public String Pl2Score1;
	public String Pl2Score2;
	
	public String Pl1Set;
	public String Pl2Set;
	public String Pl1Game;
	public String Pl2Game;
	public String Pl1Point;
	public String Pl2Point;
	
	/**
	 * These counts are separate from the per-player values above; no method here derives one from
	 * the other.
	 */
	public String SetCount;
	public String GameCount;
	public String PointCount;
	
	/**
	 * Kept apart from Status below. Both are free text with no check on their values.
	 */
	public String WinStatus;
	
	public String Status;
	
	/**
	 * The fields are public, so a direct assignment bypasses these accessors with the same result,
	 * since each setter only assigns.
	 */
	public int getStateId() {
		return StateId;
	}
	public void setStateId(int stateId) {
		StateId = stateId;
	}
	public String getPl1Score1() {
		return Pl1Score1;
	}
	public void setPl1Score1(String pl1Score1) {
		Pl1Score1 = pl1Score1;
	}
	public String getPl1Score2() {
		return Pl1Score2;
	}
	public void setPl1Score2(String pl1Score2) {
		Pl1Score2 = pl1Score2;
	}
	public String getPl2Score1() {
		return Pl2Score1;
	}
	public void setPl2Score1(String pl2Score1) {
		Pl2Score1 = pl2Score1;
	}
	public String getPl2Score2() {
		return Pl2Score2;
	}
	public void setPl2Score2(String pl2Score2) {
		Pl2Score2 = pl2Score2;
	}
	public String getPl1Set() {
		return Pl1Set;
	}
	public void setPl1Set(String pl1Set) {
		Pl1Set = pl1Set;
	}
	public String getPl2Set() {
		return Pl2Set;
	}
	public void setPl2Set(String pl2Set) {
		Pl2Set = pl2Set;
	}
	public String getPl1Game() {
		return Pl1Game;
	}
	public void setPl1Game(String pl1Game) {
		Pl1Game = pl1Game;
	}
	public String getPl2Game() {
		return Pl2Game;
	}
	public void setPl2Game(String pl2Game) {
		Pl2Game = pl2Game;
	}
	public String getPl1Point() {
		return Pl1Point;
	}
	public void setPl1Point(String pl1Point) {
		Pl1Point = pl1Point;
	}
	public String getPl2Point() {
		return Pl2Point;
	}
	public void setPl2Point(String pl2Point) {
		Pl2Point = pl2Point;
	}
	public String getSetCount() {
		return SetCount;
	}
	public void setSetCount(String setCount) {
		SetCount = setCount;
	}
	public String getGameCount() {
		return GameCount;
	}
	public void setGameCount(String gameCount) {
		GameCount = gameCount;
	}
	public String getPointCount() {
		return PointCount;
	}
	public void setPointCount(String pointCount) {
		PointCount = pointCount;
	}
	
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
	public String getWinStatus() {
		return WinStatus;
	}
	public void setWinStatus(String winStatus) {
		WinStatus = winStatus;
	}
	
	
	
	
}
