/* AdMob stand-in (not the real SDK): an ad service is not rebuilt here, so no ad ever loads or shows. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
