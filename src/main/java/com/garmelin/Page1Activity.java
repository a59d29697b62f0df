/*
 * Builds a menu screen of white rounded cards under a banner ad. Four cards open WebActivity,
 * passing a percent-encoded search address under the "web" extra; a fifth card shows a confirm
 * dialog that, on agreement, opens NamraaActivity and requests a rewarded ad. onCreate inflates
 * the layout, initialize binds views and attaches the click handlers, FirebaseApp is initialised,
 * and initializeLogic loads the banner, styles the cards and makes a first rewarded ad request.
 * All handlers share one Intent field, and both rewarded ad callbacks write into the same rewarded
 * field.
 */
package com.garmelin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class Page1Activity extends AppCompatActivity  {
	
	/**
	 * One Intent is reused by every click handler: each handler resets its target class, and the
	 * web cards overwrite the "web" extra, so an extra left by an earlier click stays attached to
	 * later launches, including the NamraaActivity launch.
	 */
	private Intent i = new Intent();
	/**
	 * Holds the latest rewarded ad from either load request in this class; each callback replaces
	 * it on success and sets it to null on failure, so it stays null until a load finishes.
	 */
	private RewardedAd rewarded;
	
	private ScrollView vscroll1;
	private AdView adview1;
	private LinearLayout linear53;
	private LinearLayout linear107;
	private LinearLayout linear445;
	private LinearLayout linear109;
	private LinearLayout linear111;
	private LinearLayout linear555;
	private ImageView imageview6;
	private TextView textview56;
	private LinearLayout linear449;
	private TextView textview57;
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
	
	/**
	 * The builder lives as long as the activity; the linear555 handler sets its title and both
	 * buttons again before each create(), so every tap yields a new dialog with the same content.
	 */
	private AlertDialog.Builder rewardDialog;
	
	/**
	 * Order matters: the layout must be inflated before initialize looks views up by id, and
	 * initializeLogic uses the fields that initialize filled, so running it earlier would hit null
	 * views.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.page1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds each layout view to its field, then attaches click handlers to only five of them
	 * (linear555, linear222, linearone111, linear444, linear333); the other bound views get no
	 * behaviour here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		adview1 = (AdView) findViewById(R.id.adview1);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		linear107 = (LinearLayout) findViewById(R.id.linear107);
		linear445 = (LinearLayout) findViewById(R.id.linear445);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		linear555 = (LinearLayout) findViewById(R.id.linear555);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		textview56 = (TextView) findViewById(R.id.textview56);
		linear449 = (LinearLayout) findViewById(R.id.linear449);
		textview57 = (TextView) findViewById(R.id.textview57);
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
		rewardDialog = new AlertDialog.Builder(this);
		
		// Nothing is launched on the tap itself; the next screen starts only if the user picks the
		// positive button.
		linear555.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				rewardDialog.setTitle("شاهد هذا الإعلان لفتح جميع الاسماء؟!");
				rewardDialog.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// The next screen is started before the ad request is made; the request
						// runs in the background and its callback later fills or clears the shared
						// rewarded field.
						i.setClass(getApplicationContext(), NamraaActivity.class);
						startActivity(i);
						RewardedAd.load(
						        Page1Activity.this,
						        "YOUR_REWARDED_AD_UNIT_ID",
						        new AdRequest.Builder().build(),
						        new RewardedAdLoadCallback() {
							@Override
							public void onAdLoaded(@NonNull RewardedAd ad) {
								rewarded = ad;
							}
							
							@Override
							public void onAdFailedToLoad(@NonNull LoadAdError error) {
								rewarded = null;
							}
							});
					}
				});
				// The handler is empty; AlertDialog buttons dismiss the dialog by default, so
				// refusing just closes it.
				rewardDialog.setNegativeButton("رفض", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				rewardDialog.create().show();
			}
		});
		
		// Each of the four web cards stores its own address under the "web" key and opens
		// WebActivity; apart from that address the four handlers are identical.
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.portal.example/search/label/%D8%B3%D9%84%D9%81%20%D9%84%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.portal.example/search/label/%D8%B1%D9%88%D8%A7%D8%AA%D8%A8%20%D8%A7%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.portal.example/search/label/%D9%85%D9%86%D8%AD%D8%A9%20%D9%84%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.portal.example/search/label/%D8%B2%D9%8A%D8%A7%D8%AF%D8%A9%20%D8%A7%D9%84%D8%B1%D8%B9%D8%A7%D9%8A%D8%A9?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Runs after every view is bound: requests a banner for adview1, gives five cards a white
	 * rounded background with elevation, then makes an early rewarded ad request so an ad may
	 * already be stored before the dialog is used.
	 */
	private void initializeLogic() {
		adview1.loadAd(new AdRequest.Builder().build());
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear555);
		// Same request as in the dialog handler; whichever callback arrives last decides the value
		// of rewarded.
		RewardedAd.load(
		        this,
		        "YOUR_REWARDED_AD_UNIT_ID",
		        new AdRequest.Builder().build(),
		        new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd ad) {
				rewarded = ad;
			}
			
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError error) {
				rewarded = null;
			}
			});
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass; no request codes are handled here.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	// Only the background colour, the first radius (corners) and the last value (elevation) are applied.
	public void _radius(final String _colorBorder, final String _colorFill, final double _round, final double _borderRound, final double _elevation, final View _view) {
		// A new GradientDrawable is built per call, so styled views never share a background
		// instance. Example: ("#FFFFFF", "#FFFFFF", 15, 15, 15, v) gives v a white fill, a
		// 15-pixel corner radius and elevation 15; the int casts truncate, so 15.9 becomes 15.
		// Color.parseColor sits outside the try, so a malformed colour string throws to the
		// caller, while any exception from setElevation is swallowed.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_colorFill));
		gd.setCornerRadius((int)_round);
		_view.setBackground(gd);
		try {
			// Elevation exists only from API 21; older devices keep just the rounded background.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				_view.setElevation((int)_elevation);
			}
		}
		catch (Exception ignored) {
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow puts x in slot 0 and y in slot 1, relative to the window rather than
		// the screen; getLocationY below reads slot 1.
		int _location[] = new int[2];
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
		// Both ends are inclusive: for min 3 and max 5 the bound is 3, nextInt gives 0 to 2, and
		// adding 3 yields 3 to 5. If max is below min the bound is zero or negative and nextInt
		// throws IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold explicit false entries for unchecked items, so only keys whose value
		// is true are copied: {1:true, 4:false, 7:true} becomes [1.0, 7.0]. It is null when the
		// list's choice mode is none, which would make size() throw.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels with the current display metrics; at
		// density 2.0 an input of 10 returns 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
