/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls. No network, nothing drawn. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Every load succeeds: the listener hears onAdLoaded on the main thread, as after a real load. */
public class InterstitialAd {
	private AdListener listener;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
	
	/** Shows nothing: the stand-in ad opens and closes at once. */
	public void show() {
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
