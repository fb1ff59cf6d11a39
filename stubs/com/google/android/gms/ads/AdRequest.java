// Stand-in for the AdRequest of Google's ads SDK, which is not served here: a request that
// AdView.loadAd takes and ignores.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Drops the id; the SDK's builder records it.
		 */
		public Builder addTestDevice(final String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
