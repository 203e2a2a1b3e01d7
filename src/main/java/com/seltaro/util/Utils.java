package com.seltaro.util;

import android.app.AlertDialog;
import android.content.Context;

public class Utils {

	/**
	 * Shows the message in a dialog that the user closes with OK.
	 */
	public static void customDialog(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		// A null listener just closes the dialog on OK.
		builder.setPositiveButton("OK", null);
		// show() does not wait for OK, so callers carry on at once.
		builder.show();
	}

}
