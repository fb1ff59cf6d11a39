// Stand-in for the AdView of Google's ads SDK, which is not served here: a plain view that the
// display layout inflates and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads nothing: there is no ad service behind this stand-in. */
	public void loadAd(final AdRequest request) {
	}
}
