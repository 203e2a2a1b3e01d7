/*
 * Launches the app's launcher activity in Robolectric from a plain main method, prints its visible
 * texts and saves a screenshot. The launch intent comes from the package manager, so the run
 * follows whichever activity the manifest names.
 */
package com.dralenix.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, the host that stands in for a phone here: the launcher activity
 * that the manifest names, its texts printed and its screen saved as target/start-screen.png.
 * Run by the README's start command, not as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	public static void main(String[] args) {
		// The class goes through JUnitCore because the Android runtime exists only inside the
		// Robolectric runner, not in a bare main.
		Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Exit code 1 on any failure lets a calling script detect it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the class the launch intent names is not an
		// Activity.
		Class<? extends android.app.Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(android.app.Activity.class);
		View root = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
		System.out.println("Started " + launcher.getSimpleName() + ":");
		printTexts(root);
		// createBitmap rejects a zero width or height, so this relies on setup having laid out the
		// decor view.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
	}

	private static void printTexts(View view) {
		// A view that is not visible ends the walk for its whole subtree, so hidden texts are
		// never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// TextViews with empty text are skipped so that only visible words are printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
