/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls. No network, nothing drawn. */
package com.google.android.gms.ads;

public class LoadAdError {
}
