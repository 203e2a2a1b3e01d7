/*
 * Serializable holder of a string number and a selection flag.
 */
package com.seltaro.bean;

import java.io.Serializable;

public class Player1TringleData implements Serializable {
	
	public String number;
	/**
	 * A new instance starts unselected until a caller sets this flag.
	 */
	public boolean is_select_status = false;

}
