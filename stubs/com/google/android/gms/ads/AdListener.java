// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): no ad ever closes, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
