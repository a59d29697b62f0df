/*
 * Runs the app's home screen. onCreate inflates the home layout, then initialize binds the views,
 * installs the toolbar and drawer toggle and registers every click handler, and initializeLogic
 * styles the views and starts the banner and first rewarded ad loads. Tiles open the page
 * activities, the store page, a share chooser or a rewarded-ad dialog. The handlers share reused
 * Intent fields. The rewarded and interstitial fields are written by ad callbacks and read later
 * by taps. The small helpers at the end do styling, unit conversion and view lookups for those
 * steps.
 */
package com.garmelin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends AppCompatActivity so that setSupportActionBar and getSupportActionBar can drive the
 * androidx Toolbar found in initialize.
 */
public class HomeActivity extends AppCompatActivity {
	
	/**
	 * No task is scheduled on it here. onDestroy cancels it so its background thread does not
	 * outlive the activity.
	 */
	private Timer _timer = new Timer();
	
	private TimerTask t;
	
	/**
	 * This field has the same simple name as the imported Toolbar class. In expressions such as
	 * _advancedCorners(Toolbar, ...) the name means this LinearLayout. In type positions, such as
	 * the cast in initialize, it still names the androidx class.
	 */
	private LinearLayout Toolbar;
	private ScrollView vscroll1;
	private AdView adview1;
	
	private LinearLayout linear1;
	private LinearLayout linear_name;
	private LinearLayout button1;
	private ImageView drawerrr;
	private TextView textview1;
	private ImageView button0;
	private LinearLayout linear53;
	private TextView textview45;
	private LinearLayout linear107;
	private LinearLayout linear171718;
	private LinearLayout linear109;
	private LinearLayout linear111;
	private LinearLayout linear141416;
	private LinearLayout linear5555;
	private ImageView imageview18;
	private TextView textview80;
	private LinearLayout linear171722;
	private TextView textview81;
	private LinearLayout linear222;
	private LinearLayout linearone111;
	private ImageView imageview2;
	private TextView textview48;
	private LinearLayout aaa2;
	private TextView textview49;
	private ImageView imageview1;
	private TextView textview46;
	private LinearLayout aaa1;
	private TextView textview47;
	private LinearLayout linear444;
	private LinearLayout linear333;
	private ImageView imageview4;
	private TextView textview52;
	private LinearLayout aaa4;
	private TextView textview53;
	private ImageView imageview3;
	private TextView textview50;
	private LinearLayout aaa3;
	private TextView textview51;
	private LinearLayout linear161616;
	private LinearLayout linear171717;
	private ImageView imageview15;
	private TextView textview74;
	private LinearLayout aaa11;
	private TextView textview75;
	private ImageView imageview16;
	private TextView textview76;
	private LinearLayout aaa12;
	private TextView textview77;
	
	private DrawerLayout _drawer;
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear7;
	private LinearLayout _drawer_linear8;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear11;
	private LinearLayout _drawer_linear15;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_linear4;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview2;
	private TextView _drawer_share;
	private TextView _drawer_contact;
	private TextView _drawer_information;
	private TextView _drawer_privacy;
	private TextView _drawer_sorc;
	private TextView _drawer_textview1;
	
	/**
	 * Built once in initialize and reused. onBackPressed sets the message and all three buttons
	 * again before each create(), so every exit dialog gets fresh handlers.
	 */
	private AlertDialog.Builder exit;
	private AlertDialog.Builder rewardDialog;
	/**
	 * Null until a RewardedAd.load callback succeeds. The reward dialog's OK handler and both load
	 * callbacks replace it, and a failed load sets it back to null.
	 */
	private RewardedAd rewarded;
	/**
	 * Replaced with a new instance on each page-tile tap. _interstitial_ad_listener reads this
	 * field when an ad finishes loading, so only the latest instance gets shown.
	 */
	private InterstitialAd interstitial;
	/**
	 * Assigned at the end of initialize, after the tile handlers are registered. This works
	 * because the handlers read the field when tapped, not when they are registered.
	 */
	private AdListener _interstitial_ad_listener;
	
	/**
	 * Written by _ActivityFont_ immediately before overrideFonts reads it as an asset path.
	 */
	private String fontPath = "";
	private String itam = "";
	/**
	 * These Intent fields are reused across taps. Each handler sets the class, or the action and
	 * data, right before startActivity, so the most recent write decides where the Intent goes.
	 */
	private Intent exitRateIntent = new Intent();
	private Intent page1Intent = new Intent();
	private Intent menuRateIntent = new Intent();
	private Intent page2Intent = new Intent();
	private Intent i3 = new Intent();
	private Intent i4 = new Intent();
	private Intent page4Intent = new Intent();
	private Intent i6 = new Intent();
	private Intent page5Intent = new Intent();
	private Intent i8 = new Intent();
	private Intent io = new Intent();
	private Intent tileRateIntent = new Intent();
	private Intent contactIntent = new Intent();
	private Intent page3Intent = new Intent();
	private Intent drawerLinkIntent = new Intent();
	private Intent siteIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		// setContentView must come first, since initialize looks every view up in the inflated
		// layout. initializeLogic in turn uses the views that initialize binds.
		initialize(_savedInstanceState);
		
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Performs the view lookups and listener registrations only. Styling and ad loading are left
	 * to initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		// getSupportActionBar is called on the next lines, and it would have no bar to return
		// unless the Toolbar is installed here first.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The navigation icon routes to onBackPressed, which opens the exit-confirmation dialog
		// rather than closing the screen.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Both accessibility descriptions reuse app_name. syncState aligns the toggle icon with
		// the drawer's current open or closed state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		Toolbar = (LinearLayout) findViewById(R.id.Toolbar);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		adview1 = (AdView) findViewById(R.id.adview1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear_name = (LinearLayout) findViewById(R.id.linear_name);
		button1 = (LinearLayout) findViewById(R.id.button1);
		drawerrr = (ImageView) findViewById(R.id.drawerrr);
		textview1 = (TextView) findViewById(R.id.textview1);
		button0 = (ImageView) findViewById(R.id.button0);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		textview45 = (TextView) findViewById(R.id.textview45);
		linear107 = (LinearLayout) findViewById(R.id.linear107);
		linear171718 = (LinearLayout) findViewById(R.id.linear171718);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		linear141416 = (LinearLayout) findViewById(R.id.linear141416);
		linear5555 = (LinearLayout) findViewById(R.id.linear5555);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		textview80 = (TextView) findViewById(R.id.textview80);
		linear171722 = (LinearLayout) findViewById(R.id.linear171722);
		textview81 = (TextView) findViewById(R.id.textview81);
		linear222 = (LinearLayout) findViewById(R.id.linear222);
		linearone111 = (LinearLayout) findViewById(R.id.linearone111);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview48 = (TextView) findViewById(R.id.textview48);
		aaa2 = (LinearLayout) findViewById(R.id.aaa2);
		textview49 = (TextView) findViewById(R.id.textview49);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview46 = (TextView) findViewById(R.id.textview46);
		aaa1 = (LinearLayout) findViewById(R.id.aaa1);
		textview47 = (TextView) findViewById(R.id.textview47);
		linear444 = (LinearLayout) findViewById(R.id.linear444);
		linear333 = (LinearLayout) findViewById(R.id.linear333);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		textview52 = (TextView) findViewById(R.id.textview52);
		aaa4 = (LinearLayout) findViewById(R.id.aaa4);
		textview53 = (TextView) findViewById(R.id.textview53);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview50 = (TextView) findViewById(R.id.textview50);
		aaa3 = (LinearLayout) findViewById(R.id.aaa3);
		textview51 = (TextView) findViewById(R.id.textview51);
		linear161616 = (LinearLayout) findViewById(R.id.linear161616);
		linear171717 = (LinearLayout) findViewById(R.id.linear171717);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		textview74 = (TextView) findViewById(R.id.textview74);
		aaa11 = (LinearLayout) findViewById(R.id.aaa11);
		textview75 = (TextView) findViewById(R.id.textview75);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview76 = (TextView) findViewById(R.id.textview76);
		aaa12 = (LinearLayout) findViewById(R.id.aaa12);
		textview77 = (TextView) findViewById(R.id.textview77);
		// Ids such as linear1, textview1 and imageview1 occur in both the main layout and the
		// drawer. The lookups are scoped to _nav_view so that these fields get the drawer's
		// copies.
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear5 = (LinearLayout) _nav_view.findViewById(R.id.linear5);
		_drawer_linear7 = (LinearLayout) _nav_view.findViewById(R.id.linear7);
		_drawer_linear8 = (LinearLayout) _nav_view.findViewById(R.id.linear8);
		_drawer_linear13 = (LinearLayout) _nav_view.findViewById(R.id.linear13);
		_drawer_linear11 = (LinearLayout) _nav_view.findViewById(R.id.linear11);
		_drawer_linear15 = (LinearLayout) _nav_view.findViewById(R.id.linear15);
		_drawer_linear14 = (LinearLayout) _nav_view.findViewById(R.id.linear14);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_share = (TextView) _nav_view.findViewById(R.id.share);
		_drawer_contact = (TextView) _nav_view.findViewById(R.id.contact);
		_drawer_information = (TextView) _nav_view.findViewById(R.id.information);
		_drawer_privacy = (TextView) _nav_view.findViewById(R.id.privacy);
		_drawer_sorc = (TextView) _nav_view.findViewById(R.id.sorc);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		exit = new AlertDialog.Builder(HomeActivity.this);
		rewardDialog = new AlertDialog.Builder(HomeActivity.this);
		
		button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The popup is anchored to the button0 image, while the click listener sits on
					// the surrounding button1 layout.
					PopupMenu popup = new PopupMenu(HomeActivity.this, button0);
					Menu menu = popup.getMenu();
					menu.add("تقييم التطبيق");
					menu.add("شارك التطبيق");
					menu.add("خروج");
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								// The titles added above double as switch keys, so a title must be
								// edited in both places. An unmatched title falls through and
								// returns false.
								String key = item.getTitle().toString();
								switch (key){
									case "خروج":
									// Closes this activity and those below it in the task that
									// share its affinity, not just the home screen.
									finishAffinity();
									return true;
									case "شارك التطبيق":
									Intent sendIntent = new Intent(Intent.ACTION_SEND);
									sendIntent.setType("text/plain");
									sendIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.garmelin");
									// An empty chooser title leaves the system default heading in
									// place.
									startActivity(Intent.createChooser(sendIntent,""));
									return true;
									case "تقييم التطبيق":
									menuRateIntent.setAction(Intent.ACTION_VIEW);
									menuRateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garmelin"));
									startActivity(menuRateIntent);
									return true;
								}
								return false;
							}
						});
					popup.show();
				}
			});
		
		drawerrr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// START resolves to the left edge in left-to-right layouts and to the right
					// edge in right-to-left layouts.
					_drawer.openDrawer(Gravity.START);
				}
			});
		
		linear5555.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// rewardDialog is reused across taps. Title and buttons are set again on every
					// tap, so each dialog gets the current handlers.
					rewardDialog.setTitle("شاهد هذا الاعلان لفتح جميع الاسماء؟!");
					rewardDialog.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								// While no rewarded ad has loaded, OK just closes the dialog with
								// no feedback. The reload below also runs only inside this branch.
								if (rewarded != null) {
									rewarded.show(HomeActivity.this, new OnUserEarnedRewardListener() {
											@Override
											public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
												// NamraaActivity opens only from the earned-reward
												// callback, so closing the ad early never opens it.
												// page4Intent is shared with the Page4Activity tile,
												// and setClass replaces the target each time.
												page4Intent.setClass(getApplicationContext(), NamraaActivity.class);
												startActivity(page4Intent);
											}
										});
									// A shown RewardedAd cannot be shown again, so a fresh one is
									// requested each time, whether or not the reward was earned.
									RewardedAd.load(HomeActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
											@Override
											public void onAdLoaded(@NonNull RewardedAd ad) {
												rewarded = ad;
											}
											@Override
											public void onAdFailedToLoad(@NonNull LoadAdError adError) {
												rewarded = null;
											}
										});
								}
							}
						});
					rewardDialog.setNegativeButton("رفض", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					// Each tap creates a new AlertDialog from the shared builder, so stale dialogs
					// are never reshown.
					rewardDialog.create().show();
				}
			});
		
		linear222.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The page starts first and the interstitial is requested afterwards. When the
					// load finishes, _interstitial_ad_listener shows the ad on top of the page.
					// The Page1, Page3 and Page4 tiles follow the same order.
					page2Intent.setClass(getApplicationContext(), Page2Activity.class);
					startActivity(page2Intent);
					interstitial = new InterstitialAd(getApplicationContext());
					interstitial.setAdListener(_interstitial_ad_listener);
					interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					page1Intent.setClass(getApplicationContext(), Page1Activity.class);
					startActivity(page1Intent);
					interstitial = new InterstitialAd(getApplicationContext());
					interstitial.setAdListener(_interstitial_ad_listener);
					interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
		
		linear444.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					page4Intent.setClass(getApplicationContext(), Page4Activity.class);
					startActivity(page4Intent);
					interstitial = new InterstitialAd(getApplicationContext());
					interstitial.setAdListener(_interstitial_ad_listener);
					interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
		
		linear333.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					page3Intent.setClass(getApplicationContext(), Page3Activity.class);
					startActivity(page3Intent);
					interstitial = new InterstitialAd(getApplicationContext());
					interstitial.setAdListener(_interstitial_ad_listener);
					interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
		
		linear161616.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The toast is shown before the store page opens. This tile uses its own
					// Intent field, tileRateIntent.
					SketchwareUtil.showMessage(getApplicationContext(), "لاتنسى تقييم التطبيق بخمسة نجوم");
					tileRateIntent.setAction(Intent.ACTION_VIEW);
					tileRateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garmelin"));
					startActivity(tileRateIntent);
				}
			});
		
		linear171717.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Unlike the other page tiles, this one starts its page without requesting an
					// interstitial.
					page5Intent.setClass(getApplicationContext(), Page5Activity.class);
					startActivity(page5Intent);
				}
			});
		
		_drawer_textview2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					drawerLinkIntent.setAction(Intent.ACTION_VIEW);
					drawerLinkIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garmelin"));
					startActivity(drawerLinkIntent);
				}
			});
		
		_drawer_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT , "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.garmelin");
					startActivity(Intent.createChooser(sendIntent, ""));
				}
			});
		
		_drawer_contact.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					contactIntent.setClass(getApplicationContext(), ContactActivity.class);
					startActivity(contactIntent);
				}
			});
		
		_drawer_information.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A fresh dialog with the dialog layout and no buttons. AlertDialog is
					// cancelable by default, so back or a tap outside closes it.
					AlertDialog d = new AlertDialog.Builder(HomeActivity.this).create();
					View v = getLayoutInflater().inflate(R.layout.dialog, null);
					d.setView(v);
					d.show();
				}
			});
		
		_drawer_privacy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// drawerLinkIntent is shared with the rate-app entry. setData and setAction
					// overwrite the earlier URI each time.
					drawerLinkIntent.setAction(Intent.ACTION_VIEW);
					drawerLinkIntent.setData(Uri.parse("https://sites.example/view/app-author/%D8%A7%D9%84%D8%B5%D9%81%D8%AD%D8%A9-%D8%A7%D9%84%D8%B1%D8%A6%D9%8A%D8%B3%D9%8A%D8%A9#h.akznsjqvu8uw"));
					startActivity(drawerLinkIntent);
				}
			});
		
		_drawer_sorc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// siteIntent serves only this drawer entry. Its URI is set again on every tap,
					// the same as the other link Intents.
					siteIntent.setAction(Intent.ACTION_VIEW);
					siteIntent.setData(Uri.parse("https://sites.example/view/app-site/%D8%A7%D9%84%D8%B5%D9%81%D8%AD%D8%A9-%D8%A7%D9%84%D8%B1%D8%A6%D9%8A%D8%B3%D9%8A%D8%A9"));
					startActivity(siteIntent);
				}
			});
		
		_interstitial_ad_listener = new AdListener() {
				@Override
				public void onAdClosed() {
				}
				@Override
				public void onAdFailedToLoad(int _errorCode) {
					
				}
				@Override
				public void onAdLoaded() {
					// Shows whatever instance is in interstitial at load time, and that is the
					// one created by the latest tap. The ad appears over the page that the same tap
					// just started.
					interstitial.show();
				}
				@Override
				public void onAdOpened() {
				}
			};
	}
	
	private void initializeLogic() {
		// Runs once per onCreate, so the greeting toast reappears whenever the activity is
		// recreated, for example on rotation.
		SketchwareUtil.showMessage(getApplicationContext(), "آهلا بعودتك ✅");
		adview1.loadAd(new AdRequest.Builder().build());
		// The support bar is hidden right after being installed. The custom Toolbar LinearLayout
		// serves as the visible header, and drawerrr opens the drawer.
		getSupportActionBar().hide();
		vscroll1.setHorizontalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		// Builds the asset path fonts/mohisham2.ttf. It must run after setContentView, because
		// overrideFonts walks the decor view's current children.
		_ActivityFont_("mohisham2");
		// Rounds only the two bottom corners, at 30 each. The values reach setCornerRadii as raw
		// pixels, not dp.
		_advancedCorners(Toolbar, "#673AB7", 0, 0, 30, 30);
		_setElevation(Toolbar, 5);
		// Converted through getDip inside _setDrawerWidth, so the width scales with screen
		// density.
		_setDrawerWidth(280);
		_Ripple(drawerrr);
		// Gives each tile a white fill with 15 px corners and 15 px elevation. _radius uses only
		// the fill color, the first radius and the elevation.
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear171717);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear161616);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear5555);
		
		// Startup load of the first rewarded ad. Until this callback runs, rewarded stays null and
		// the OK button in rewardDialog has no effect.
		RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull RewardedAd ad) {
					rewarded = ad;
				}
				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError adError) {
					rewarded = null;
				}
			});
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy.
		_timer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back on its own never closes the screen. Only
		// the dialog's positive button ends the app, through finishAffinity, and the toast appears
		// on every back press.
		SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
		exit.setMessage("هل تريد الخروج من التطبيق؟");
		exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					finishAffinity();
				}
			});
		exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				}
			});
		exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					// setData and setAction are independent setters, so calling setData first has
					// the same result as the opposite order.
					exitRateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garmelin"));
					exitRateIntent.setAction(Intent.ACTION_VIEW);
					startActivity(exitRateIntent);
				}
			});
		exit.create().show();
	}
	
	/**
	 * Each double is truncated toward zero before use, so 30.9 becomes 30. The radii are pixels.
	 * Supplying the bottom-left and bottom-right pairs out of parameter order matches
	 * setCornerRadii's clockwise order.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _topLeft, final double _topRight, final double _bottomLeft, final double _bottomRight) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		// radii order: top-left, top-right, bottom-right, bottom-left
		gd.setCornerRadii(new float[]{(int)_topLeft, (int)_topLeft, (int)_topRight, (int)_topRight,
				(int)_bottomRight, (int)_bottomRight, (int)_bottomLeft, (int)_bottomLeft});
		_view.setBackground(gd);
	}
	
	
	public void _ActivityFont_(final String _font) {
		// For an input of mohisham2 the path is fonts/ plus mohisham2 plus .ttf, resolved later
		// against the app's assets.
		fontPath = "fonts/".concat(_font.concat(".ttf"));
		overrideFonts(HomeActivity.this ,getWindow().getDecorView());
	}
	/**
	 * Recurses depth-first through every ViewGroup and sets the typeface on each leaf TextView.
	 * createFromAsset runs again at each call. If the asset is missing it throws at the top-level
	 * call, the catch reports it as a toast and no children are visited. Views added after this
	 * pass, such as dialogs and popups, keep their own fonts.
	 */
	private void overrideFonts(final Context _context, final View _v) {
		try {
			Typeface _font = Typeface.createFromAsset(getAssets(), fontPath);
			if (_v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) _v;
				for (int _i = 0; _i < vg.getChildCount(); _i++) {
					View _v2 = vg.getChildAt(_i);
					overrideFonts(_context, _v2);
				}
			}
			else if (_v instanceof TextView) {
				TextView tv = (TextView) _v;
				tv.setTypeface(_font);
			}
			else if (_v instanceof EditText) {
				EditText et = (EditText) _v;
				et.setTypeface(_font);
			}
			else if (_v instanceof Button) {
				Button bt = (Button) _v;
				bt.setTypeface(_font);
			}
		} catch (Exception e) {
			showMessage(e.toString());
		}
	}
	
	
	public void _Ripple(final View _view) {
		// Resolves the theme's borderless selectable background to a resource id. getResourceId
		// returns 0 when the attribute is absent, and setBackgroundResource(0) then clears the
		// background.
		final android.content.res.TypedArray _typedArray = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
		_view.setBackgroundResource(_typedArray.getResourceId(0, 0));
		// A TypedArray from obtainStyledAttributes must be recycled once read. The id was copied
		// out on the line before.
		_typedArray.recycle();
		// The ripple feedback shows only on clickable views, so clickability is set here even for
		// views without a listener.
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _value) {
		// The value is in pixels and is not converted from dp. The call to _setElevation(Toolbar,
		// 5) gives 5 px.
		_view.setElevation((float) _value);
	}
	
	
	/**
	 * Requires _nav_view's layout params to be DrawerLayout.LayoutParams, or the cast throws. _val
	 * is in dp: 280 on a density-2.0 screen gives 560 px.
	 */
	public void _setDrawerWidth(final double _val) {
		LinearLayout nav = (LinearLayout)findViewById(R.id._nav_view);
		nav.setBackgroundColor(Color.parseColor("#FFFFFF"));
		DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)nav.getLayoutParams();
		// _val is truncated to int before the dp conversion, and the float result is truncated
		// again to whole pixels.
		params.width = (int)getDip((int)_val);
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		nav.setLayoutParams(params);
	}
	
	
	public void _info() {
		// The dialog is final so that the nut1 listener can dismiss it. nut1 must exist in the
		// information layout, or setOnClickListener throws on null.
		final AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this).create();
		View v = getLayoutInflater().inflate(R.layout.information, null);
		dialog.setView(v);
		Button nut1 = (Button) v.findViewById(R.id.nut1);
		nut1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					dialog.dismiss();
				}
			});
		dialog.show();
	}
	
	
	public void _radius(final String _colorBorder, final String _colorFill, final double _round, final double _borderRound, final double _elevation, final View _view) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
		// color missing its leading #.
		gradientDrawable.setColor(Color.parseColor(_colorFill));
		gradientDrawable.setCornerRadius((int)_round);
		_view.setBackground(gradientDrawable);
		try {
			// setElevation exists from Lollipop on. The version check skips it on older devices,
			// and any exception is swallowed, leaving only the background applied.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				_view.setElevation((int)_elevation);
			}
		} catch (Exception e) {
		}
	}
	
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity still being
		// shown.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// The coordinates are relative to this window, not the whole screen. Index 0 holds x and
		// index 1 holds y.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive. For min 3 and max 5, nextInt(3) yields 0 to 2, giving 3 to 5.
		// If max is below min the bound is not positive and nextInt throws. A range wider than the
		// int range overflows the bound.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold positions whose value is false, so only entries with a true value are
		// kept. With choice mode none, ListView returns null here and the size() call throws.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Multiplies by the display density. For example, 16 dp at density 3.0 gives 48.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// The value follows the current orientation, so width and height swap on rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
