/*
 * Steps through a fixed sequence of prayer texts, one screen at a time, and hands off to Finish
 * once past the last one. The current step lives in position and its text in prayerText. onCreate
 * seeds position from the launching intent; the next button and the prev menu item each move it by
 * one, then call loadPrayer followed by showText. Both fields are written to the saved-instance
 * Bundle, so the step survives recreation. The menu also shares a fixed text, opens the rate link
 * and closes the screen.
 */
package learn.rosary.text.offline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Bolestny extends Activity {

	/**
	 * Text of the current step. loadPrayer writes it, and onCreate or showText put it on screen;
	 * position 61 leaves it unchanged.
	 */
	protected String prayerText;
	/**
	 * Current step, from -1 up to 61 in normal use. Any other value makes loadPrayer show the
	 * error text and open Finish.
	 */
	protected int position;

	// Maps a bead position to its prayer text; the position after the last prayer opens Finish.
	protected void loadPrayer(final int state) {
		// Layout of the sequence: steps 0 to 4 open it, then each of the five mysteries sits at 5
		// + 11k (5, 16, 27, 38, 49) and is followed by its ten hail steps, and 60 closes it. For
		// example, position 30 is 27 + 3, so it shows hail03 within the third mystery.
		if (state == 0) {
			prayerText = getString(R.string.vmeneotca);
		} else if (state == -1) {
			// In the shown code, -1 comes only from the intent extra, a restored position, or prev
			// pressed at 0.
			prayerText = getString(R.string.minusovezrnko);
		} else if (state == 1) {
			prayerText = getString(R.string.otcenas);
		} else if (state == 2) {
			prayerText = getString(R.string.hailMary01);
		} else if (state == 3) {
			prayerText = getString(R.string.hailMary02);
		} else if (state == 4) {
			prayerText = getString(R.string.hailMary03);
		} else if (state == 5) {
			prayerText = getString(R.string.mystery1bolestny);
		} else if (state == 6) {
			prayerText = getString(R.string.hail01);
		} else if (state == 7) {
			prayerText = getString(R.string.hail02);
		} else if (state == 8) {
			prayerText = getString(R.string.hail03);
		} else if (state == 9) {
			prayerText = getString(R.string.hail04);
		} else if (state == 10) {
			prayerText = getString(R.string.hail05);
		} else if (state == 11) {
			prayerText = getString(R.string.hail06);
		} else if (state == 12) {
			prayerText = getString(R.string.hail07);
		} else if (state == 13) {
			prayerText = getString(R.string.hail08);
		} else if (state == 14) {
			prayerText = getString(R.string.hail09);
		} else if (state == 15) {
			prayerText = getString(R.string.hail10);
		} else if (state == 16) {
			prayerText = getString(R.string.mystery2bolestny);
		} else if (state == 17) {
			prayerText = getString(R.string.hail01);
		} else if (state == 18) {
			prayerText = getString(R.string.hail02);
		} else if (state == 19) {
			prayerText = getString(R.string.hail03);
		} else if (state == 20) {
			prayerText = getString(R.string.hail04);
		} else if (state == 21) {
			prayerText = getString(R.string.hail05);
		} else if (state == 22) {
			prayerText = getString(R.string.hail06);
		} else if (state == 23) {
			prayerText = getString(R.string.hail07);
		} else if (state == 24) {
			prayerText = getString(R.string.hail08);
		} else if (state == 25) {
			prayerText = getString(R.string.hail09);
		} else if (state == 26) {
			prayerText = getString(R.string.hail10);
		} else if (state == 27) {
			prayerText = getString(R.string.mystery3bolestny);
		} else if (state == 28) {
			prayerText = getString(R.string.hail01);
		} else if (state == 29) {
			prayerText = getString(R.string.hail02);
		} else if (state == 30) {
			prayerText = getString(R.string.hail03);
		} else if (state == 31) {
			prayerText = getString(R.string.hail04);
		} else if (state == 32) {
			prayerText = getString(R.string.hail05);
		} else if (state == 33) {
			prayerText = getString(R.string.hail06);
		} else if (state == 34) {
			prayerText = getString(R.string.hail07);
		} else if (state == 35) {
			prayerText = getString(R.string.hail08);
		} else if (state == 36) {
			prayerText = getString(R.string.hail09);
		} else if (state == 37) {
			prayerText = getString(R.string.hail10);
		} else if (state == 38) {
			prayerText = getString(R.string.mystery4bolestny);
		} else if (state == 39) {
			prayerText = getString(R.string.hail01);
		} else if (state == 40) {
			prayerText = getString(R.string.hail02);
		} else if (state == 41) {
			prayerText = getString(R.string.hail03);
		} else if (state == 42) {
			prayerText = getString(R.string.hail04);
		} else if (state == 43) {
			prayerText = getString(R.string.hail05);
		} else if (state == 44) {
			prayerText = getString(R.string.hail06);
		} else if (state == 45) {
			prayerText = getString(R.string.hail07);
		} else if (state == 46) {
			prayerText = getString(R.string.hail08);
		} else if (state == 47) {
			prayerText = getString(R.string.hail09);
		} else if (state == 48) {
			prayerText = getString(R.string.hail10);
		} else if (state == 49) {
			prayerText = getString(R.string.mystery5bolestny);
		} else if (state == 50) {
			prayerText = getString(R.string.hail01);
		} else if (state == 51) {
			prayerText = getString(R.string.hail02);
		} else if (state == 52) {
			prayerText = getString(R.string.hail03);
		} else if (state == 53) {
			prayerText = getString(R.string.hail04);
		} else if (state == 54) {
			prayerText = getString(R.string.hail05);
		} else if (state == 55) {
			prayerText = getString(R.string.hail06);
		} else if (state == 56) {
			prayerText = getString(R.string.hail07);
		} else if (state == 57) {
			prayerText = getString(R.string.hail08);
		} else if (state == 58) {
			prayerText = getString(R.string.hail09);
		} else if (state == 59) {
			prayerText = getString(R.string.hail10);
		} else if (state == 60) {
			prayerText = getString(R.string.hailholyqueen);
		} else if (state == 61) {
			// Position 61 is one step past the closing prayer. Finish is started and this activity
			// is closed without touching prayerText, so the caller's following showText redraws
			// the previous text on a closing screen.
			startActivity(new Intent(this, Finish.class));
			finish();
		} else {
			// Any position outside -1..61, such as -2 from prev or a bad intent extra, sets the
			// error text and also moves to Finish.
			prayerText = getString(R.string.error);

			startActivity(new Intent(this, Finish.class));
			finish();
		}
	}

	protected void showText(final String text) {
		// get TextView XML element
		final TextView txt = findViewById(R.id.textView1);
		txt.setText(text);
		ScrollView scroll = findViewById(R.id.SCROLLER_ID);
		// Each new text starts at the top: focus moves upward and the scroll offset resets to 0,
		// so a long previous prayer does not leave the view scrolled down.
		scroll.requestFocus(View.FOCUS_UP);
		scroll.scrollTo(0, 0);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display);

		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		// Nothing below depends on the ad request.
		adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH")
				.build());

		TextView txt = findViewById(R.id.textView1);
		Button button = findViewById(R.id.btndalsi);
		btnListener butListener = new btnListener();

		// get the starting position from the launching intent
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getInt returns 0 when the key is absent, so an intent with extras but no
			// number also starts at step 0.
			position = extras.getInt("number");
		} else {
			position = 0;
		}

		// The first text goes straight onto the freshly inflated TextView, so no scroll reset is
		// needed. If the extra is 61 or out of range, loadPrayer already opens Finish here.
		loadPrayer(position);
		txt.setText(prayerText);

		button.setOnClickListener(butListener);

	}

	/**
	 * Inner, non-static listener, so it can advance the enclosing activity's position; each tap
	 * moves exactly one step forward.
	 */
	class btnListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			// Increment before loading: a tap at 60 gives 61, which opens Finish.
			position++;
			loadPrayer(position);
			showText(prayerText);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu_display, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Handled items fall through to return true; unknown ids go to the framework default.
		switch (item.getItemId()) {
		case R.id.share:
			share();
			break;

		case R.id.rate:
			rate();
			break;

		case R.id.prev:
			// There is no lower bound here. From -1 this reaches -2, which loadPrayer treats as
			// out of range and opens Finish.
			position--;
			loadPrayer(position);
			showText(prayerText);
			break;
		// Closes this screen without opening Finish.
		case R.id.navrat:
			finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The text is stored under "answer" and the step under "position"; both replace what
		// onCreate set from the intent.
		prayerText = savedInstanceState.getString("answer");
		position = savedInstanceState.getInt("position");
		// Redraws the restored text and scrolls it back to the top.
		showText(prayerText);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The keys must match the ones read in onRestoreInstanceState.
		outState.putString("answer", prayerText);
		outState.putInt("position", position);

	}

	/**
	 * Opens a fixed web address with ACTION_VIEW, and the system picks the app that handles it.
	 */
	public void rate() {
		startActivity(new Intent(Intent.ACTION_VIEW)
				.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=learn.rosary.text.offline")));
	}

	public void share() {
		// Creating send Intent
		final Intent sendIntent = new Intent(Intent.ACTION_SEND);

		sendIntent.setAction(Intent.ACTION_SEND);
		// Shares the fixed sharetext resource, not the current prayer.
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetext));
		sendIntent.setType("text/plain");// setting type
		// Wrapping the intent in a chooser shows the app picker on every share, titled by the
		// share string.
		final Intent chooser = Intent.createChooser(sendIntent, getString(R.string.share));// Message on the Intent Chooser Pop-Up
		startActivity(chooser);
	}

}
