/*
 * Shows the player_winner_screen layout and looks up its sliding drawer with the drawer's handle
 * and content views. The activity registers itself for drawer open and close events, but both
 * callbacks do nothing.
 */
package com.dralenix.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

public class PlayerWinningActivity extends Activity implements
		SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener 
{
	private SlidingDrawer drawer;
	private LinearLayout handle;
	private LinearLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_winner_screen);
		// These lookups must come after setContentView, since before it they find no views and
		// return null.
		drawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
		handle = (LinearLayout) findViewById(R.id.handle);
		content = (LinearLayout) findViewById(R.id.content);
		// The drawer must already be found here, or registering the listener would throw on a null
		// reference.
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);
	}
	@Override
	public void onDrawerOpened() {
	}
	@Override
	public void onDrawerClosed() {
	}
}
