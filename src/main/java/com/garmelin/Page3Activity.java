/*
 * Shows the page3 screen: it binds its views, loads a banner ad, styles four tappable panels with
 * a white rounded background and elevation, and opens a web page when one is tapped. onCreate sets
 * the layout first. It then calls initialize, which looks up every view and attaches the click
 * handlers, sets up Firebase, and finally calls initializeLogic to request the ad and style the
 * panels. All four handlers share the one Intent i, putting a page address under the "web" extra
 * and starting WebActivity. Small deprecated helpers cover toasts, view position, random numbers,
 * checked list rows and screen metrics.
 */
package com.garmelin;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class Page3Activity extends AppCompatActivity {
	
	/**
	 * One Intent is shared by all four click handlers. Each tap rewrites the same "web" key and
	 * the target class before starting it, so every launch carries only the address of the panel
	 * just tapped.
	 */
	private Intent i = new Intent();
	
	/**
	 * These are filled by initialize from the page3 layout. Each stays null until onCreate has
	 * called initialize, and findViewById gives null for an id the layout lacks.
	 */
	private ScrollView vscroll1;
	private AdView adview2;
	private LinearLayout linear53;
	private LinearLayout linear107;
	private LinearLayout linear109;
	private LinearLayout linear111;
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
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The content view must be set before initialize, because findViewById searches only the
		// view set here.
		setContentView(R.layout.page3);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic runs after initialize because it reads adview2 and the four panels that
		// initialize binds; calling it earlier would act on null fields.
		initializeLogic();
	}
	
	/**
	 * Binds every view field by id, then attaches click handlers to linear222, linearone111,
	 * linear444 and linear333. The saved-state bundle is accepted but never read.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		adview2 = (AdView) findViewById(R.id.adview2);
		
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		
		linear107 = (LinearLayout) findViewById(R.id.linear107);
		
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		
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
		
		// The four handlers differ only in the address string they put under "web"; the class and
		// start steps are the same in each.
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.benefits-portal.example/search/label/%D8%B3%D9%84%D9%81%20%D9%84%D9%84%D9%85%D8%B9%D9%8A%D9%86?max-results=10");
				// getApplicationContext() only names the package for setClass; the launch itself
				// goes through this activity's startActivity.
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.benefits-portal.example/search/label/%D8%B1%D9%88%D8%A7%D8%AA%D8%A8%20%D8%A7%D9%84%D9%85%D8%B9%D9%8A%D9%86?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.benefits-portal.example/search/label/%D9%85%D9%86%D8%AD%D8%A9%20%D9%84%D9%84%D9%85%D8%B9%D9%8A%D9%86?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("web", "https://www.benefits-portal.example/search/label/%D8%B2%D9%8A%D8%A7%D8%AF%D8%A9%20%D8%A7%D9%84%D9%85%D8%B9%D9%8A%D9%86?max-results=10");
				i.setClass(getApplicationContext(), WebActivity.class);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Requests a banner with a default AdRequest, then gives the four tappable panels the same
	 * white fill, 15 px corner radius and 15 px elevation.
	 */
	private void initializeLogic() {
		adview2.loadAd(new AdRequest.Builder().build());
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Gives _view a solid rounded fill from _colorFill, with corner radius _round and elevation
	 * _elevation, both cut to whole pixels (15.9 becomes 15). Color.parseColor throws on text it
	 * cannot parse, such as "FFFFFF" without '#', and that call sits outside the try.
	 */
	public void _radius(final String _colorBorder, final String _colorFill, final double _round, final double _borderRound, final double _elevation, final View _view) {
		// A new drawable is built on every call, so the four panels never share one background
		// object.
		final android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_colorFill));
		gd.setCornerRadius((int)_round);
		_view.setBackground(gd);
		try {
			// setElevation exists only from API 21, so older devices keep the rounded fill without
			// the raised shadow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				_view.setElevation((int)_elevation);
			}
		} catch(Exception e) {
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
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
