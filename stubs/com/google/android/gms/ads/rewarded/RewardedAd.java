/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls. No network, nothing drawn. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Every load succeeds on the main thread. Each ad shows once: showing it counts as watching it to
 * the end unless a test clears watchedToEnd, and a second show of the same ad does nothing.
 */
public class RewardedAd {
	
	public static boolean watchedToEnd = true;
	
	private boolean shown;
	
	public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onAdLoaded(new RewardedAd());
			}
		});
	}
	
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		if (shown) return;
		shown = true;
		if (watchedToEnd) listener.onUserEarnedReward(new RewardItem() {
		});
	}
}
