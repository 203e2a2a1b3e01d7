package com.seltaro.database;

import com.seltaro.bean.StatsData;

import java.util.ArrayList;

/**
 * Groups a list of StatsData records under one set-count string.
 */
public class SetCount_No {
	
	public String setCount_no;
	/**
	 * Stays null until setArrDatas runs. The list is stored and returned by reference, not copied.
	 */
	public ArrayList<StatsData> arrDatas;
	public String getSetCount_no() {
		return setCount_no;
	}
	public void setSetCount_no(String setCount_no) {
		this.setCount_no = setCount_no;
	}
	public ArrayList<StatsData> getArrDatas() {
		return arrDatas;
	}
	public void setArrDatas(ArrayList<StatsData> arrDatas) {
		this.arrDatas = arrDatas;
	}
	
	
	

}
