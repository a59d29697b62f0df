/*
 * Robolectric tests build each page activity and tap its tiles, checking that each opens
 * WebActivity with a label search URL; Page1's names tile is also checked to reach NamraaActivity.
 */
package com.garmelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * TILES and KINDS are parallel: the tile at index t must lead to a URL holding KINDS[t]
	 * followed by the page's who part, so reordering one array without the other breaks every
	 * page.
	 */
	private static final int[] TILES = {R.id.linear222, R.id.linearone111, R.id.linear444, R.id.linear333};
	private static final String[] KINDS = {"%D8%B3%D9%84%D9%81%20%D9%84%D9%84", "%D8%B1%D9%88%D8%A7%D8%AA%D8%A8%20%D8%A7%D9%84", "%D9%85%D9%86%D8%AD%D8%A9%20%D9%84%D9%84", "%D8%B2%D9%8A%D8%A7%D8%AF%D8%A9%20%D8%A7%D9%84"};

	/** Taps each tile of the page and checks that WebActivity gets "host/search/label/KIND WHO". */
	private static Activity assertTilesOpen(Class<? extends Activity> page, String host, String who) {
		Activity activity = Robolectric.buildActivity(page).setup().get();
		for (int t = 0; t < TILES.length; t++) {
			activity.findViewById(TILES[t]).performClick();
			// Taking the next started intent also removes it, so each pass reads only the intent
			// its own click started.
			Intent web = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
			// For Page1's first tile, linear222, the expected extra is the https host, then
			// /search/label/, KINDS[0], Page1's who part and ?max-results=10.
			assertEquals("https://" + host + "/search/label/" + KINDS[t] + who + "?max-results=10", web.getStringExtra("web"));
		}
		return activity;
	}

	@Test
	public void page1TilesOpenTheirLinksAndTheNamesDialogOpensNames() {
		Activity page1 = assertTilesOpen(Page1Activity.class, "www.portal.example", "%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9");
		page1.findViewById(R.id.linear555).performClick();
		// The dialog's positive button leads to the names page; the idle lets work posted by the
		// click run before the intent is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NamraaActivity.class.getName(), shadowOf(page1).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pages2To5TilesOpenTheirLinks() {
		assertTilesOpen(Page2Activity.class, "www.portal.example", "%D9%85%D8%AA%D9%82%D8%A7%D8%B9%D8%AF%D9%8A%D9%86");
		assertTilesOpen(Page3Activity.class, "www.benefits-portal.example", "%D9%85%D8%B9%D9%8A%D9%86");
		assertTilesOpen(Page4Activity.class, "www.benefits-portal.example", "%D9%85%D9%88%D8%B8%D9%81%D9%8A%D9%86");
		assertTilesOpen(Page5Activity.class, "www.news-portal.example", "%D8%B6%D9%85%D8%A7%D9%86");
	}
}
