/*
 * Robolectric tests start the home screen through Launch.launch, the way the launcher would, then
 * click its views and check the intents it starts, the dialogs and toasts it shows and the fonts
 * and sizes it sets. Most checks go through tap and press, which click and then idle the main
 * looper so that work posted there, such as rewarded-ad loads, has run before the next started
 * intent or dialog is read. RewardedAd.watchedToEnd is static and so outlives a single test, which
 * is why start sets it back before each launch.
 */
package com.garmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static final String STORE = "https://play.google.com/store/apps/details?id=com.garmelin";

	private HomeActivity home;

	@Before
	public void start() throws Exception {
		// One test clears this flag; without the reset, a later test in the same process would get
		// ads that grant no reward.
		RewardedAd.watchedToEnd = true;
		home = (HomeActivity) Launch.launch();
	}

	/**
	 * Returns null when the click starts no activity, as with the information entry, which opens a
	 * dialog instead.
	 */
	private Intent tap(int id) {
		home.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Acts on whichever AlertDialog was shown last, so it must follow the click that opens the
	 * wanted dialog.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	/**
	 * The share entries wrap an ACTION_SEND intent in a chooser; only the end of its text, the
	 * store link, is checked.
	 */
	private static void assertShareChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
	}

	@Test
	public void startShowsWelcomeFontAndDrawerWidth() {
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		// A count of one shows that launch produced the welcome toast and nothing else.
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(home.getSupportActionBar().isShowing());
		// The shadow gives the asset path the typeface was built from.
		assertEquals("fonts/mohisham2.ttf", shadowOf(((TextView) home.findViewById(R.id.textview46)).getTypeface()).getFontDescription().getFamilyName());
		// The drawer width must equal 280 dp converted by getDip and cast to int.
		assertEquals((int) home.getDip(280), home.findViewById(R.id._nav_view).getLayoutParams().width);
	}

	@Test
	public void overflowMenuRatesSharesAndExits() {
		// The listener is called directly on each item in menu order: rate opens the store page,
		// share opens the chooser and exit finishes the activity.
		home.findViewById(R.id.button1).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		assertEquals(3, menu.size());
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		assertTrue(listener.onMenuItemClick(menu.getItem(0)));
		assertView(STORE, shadowOf(home).getNextStartedActivity());
		assertTrue(listener.onMenuItemClick(menu.getItem(1)));
		assertShareChooser(shadowOf(home).getNextStartedActivity());
		assertTrue(listener.onMenuItemClick(menu.getItem(2)));
		assertTrue(home.isFinishing());
	}

	@Test
	public void drawerOpensAndItsEntriesLead() {
		home.findViewById(R.id.drawerrr).performClick();
		// The drawer slides in as frames are drawn: one draw after the slide's time ends it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((DrawerLayout) home.findViewById(R.id._drawer)).isDrawerOpen(Gravity.START));
		assertView(STORE, tap(R.id.textview2));
		assertShareChooser(tap(R.id.share));
		// Contact starts an explicit intent, so its class name is compared instead of an action
		// and URL.
		assertEquals(ContactActivity.class.getName(), tap(R.id.contact).getComponent().getClassName());
		assertView("https://sites.example/view/app-author/%D8%A7%D9%84%D8%B5%D9%81%D8%AD%D8%A9-%D8%A7%D9%84%D8%B1%D8%A6%D9%8A%D8%B3%D9%8A%D8%A9#h.akznsjqvu8uw", tap(R.id.privacy));
		assertView("https://sites.example/view/app-site/%D8%A7%D9%84%D8%B5%D9%81%D8%AD%D8%A9-%D8%A7%D9%84%D8%B1%D8%A6%D9%8A%D8%B3%D9%8A%D8%A9", tap(R.id.sorc));
		// Information starts no activity; it must show a dialog with a custom view.
		assertNull(tap(R.id.information));
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		assertNotNull(shadowOf(info).getView());
	}

	@Test
	public void unlockNamesThroughTheRewardedAd() {
		home.findViewById(R.id.linear5555).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Each tap on this tile asks first; the negative button starts nothing, and only the
		// positive one after a second tap leads to the names page.
		assertEquals("شاهد هذا الاعلان لفتح جميع الاسماء؟!", shadowOf(ask).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.linear5555).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(NamraaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closingTheRewardedAdEarlyLeavesAFreshAdForTheNextTap() {
		// With the flag clear the ad shows but grants no reward, so nothing starts. Each ad shows
		// only once, so the second tap reaching NamraaActivity proves home loaded a new ad after
		// the first.
		RewardedAd.watchedToEnd = false;
		home.findViewById(R.id.linear5555).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(home).getNextStartedActivity());
		RewardedAd.watchedToEnd = true;
		home.findViewById(R.id.linear5555).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(NamraaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tilesOpenTheirPages() {
		// Five tiles open pages by class; linear161616 instead opens the store page and leaves the
		// rating reminder as the latest toast.
		assertEquals(Page1Activity.class.getName(), tap(R.id.linearone111).getComponent().getClassName());
		assertEquals(Page2Activity.class.getName(), tap(R.id.linear222).getComponent().getClassName());
		assertEquals(Page3Activity.class.getName(), tap(R.id.linear333).getComponent().getClassName());
		assertEquals(Page4Activity.class.getName(), tap(R.id.linear444).getComponent().getClassName());
		assertEquals(Page5Activity.class.getName(), tap(R.id.linear171717).getComponent().getClassName());
		assertView(STORE, tap(R.id.linear161616));
		assertEquals("لاتنسى تقييم التطبيق بخمسة نجوم", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeLeaving() {
		// Back shows a toast and an exit dialog. The neutral button opens the store and keeps the
		// screen; a second back and the positive button finish it.
		home.onBackPressed();
		assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد الخروج من التطبيق؟", shadowOf(exit).getMessage());
		press(DialogInterface.BUTTON_NEUTRAL);
		assertView(STORE, shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	@Test
	public void infoDialogClosesWithItsButton() {
		// _info is called directly so its dialog is the latest one; nut1 in the dialog's view must
		// dismiss it.
		home._info();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		info.findViewById(R.id.nut1).performClick();
		assertFalse(info.isShowing());
	}

	@Test
	public void missingFontShowsItsErrorAndChangesNoView() {
		TextView title = (TextView) home.findViewById(R.id.textview1);
		// Clearing the typeface first means a null afterward proves _ActivityFont_ set nothing
		// when the font is missing.
		title.setTypeface(null);
		home._ActivityFont_("no-such-font");
		// Two toasts: the welcome one from launch and the error naming the missing font.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("no-such-font"));
		assertNull(title.getTypeface());
	}
}
