/*
 * Robolectric tests for the single-purpose screens check the URL each WebView loaded, read through
 * its shadow, and the mail intent the contact button starts.
 */
package com.garmelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String loadedUrl(Activity activity) {
		// getLastLoadedUrl returns the URL of the last loadUrl call made on that WebView.
		return shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl();
	}

	@Test
	public void webActivityLoadsItsWebExtra() {
		Intent intent = new Intent().putExtra("web", "https://www.portal.example/search/label/x");
		assertEquals("https://www.portal.example/search/label/x", loadedUrl(Robolectric.buildActivity(WebActivity.class, intent).setup().get()));
	}

	@Test
	public void namraaActivityLoadsTheNamesPage() {
		// A different web extra is passed so the test proves NamraaActivity's fixed URL wins over
		// the extra.
		assertEquals("https://www.portal.example/search/label/%D8%A3%D8%B3%D9%85%D8%A7%D8%A1%20%D8%A7%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10",
				loadedUrl(Robolectric.buildActivity(NamraaActivity.class, new Intent().putExtra("web", "https://stale.example/")).setup().get()));
	}

	@Test
	public void contactButtonDraftsAnEmail() {
		Activity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
		contact.findViewById(R.id.button1).performClick();
		Intent mail = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// Only the scheme is checked, not the address, along with a subject that must match the
		// app name.
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(contact.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
