// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): a request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
