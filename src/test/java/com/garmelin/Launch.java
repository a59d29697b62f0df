/*
 * Starts the app's launcher activity in Robolectric and prints the screen's class, its header,
 * every text under its scroll view and the latest toast; HomeTest reuses launch to get the same
 * start.
 */
package com.garmelin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher would, in Robolectric, and prints what the home screen shows:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the manifest's launcher activity with the launcher's intent. */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager's launch intent names the activity the manifest marks as launcher,
		// so no class is written into the test.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if that class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity home = launch();
		System.out.println("Screen: " + home.getClass().getSimpleName());
		System.out.println("Header: " + ((TextView) home.findViewById(R.id.textview1)).getText());
		print(home.findViewById(R.id.vscroll1));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Walks depth-first in child order; TextView is tested before ViewGroup, so buttons print
	 * their labels and leaf views that are neither are skipped.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
