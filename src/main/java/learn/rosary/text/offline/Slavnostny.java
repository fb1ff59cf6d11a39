/*
 * Walks through a fixed sequence of prayer texts one screen at a time, keyed by an integer index.
 * loadPrayer maps the index to a string resource and stores it in prayerText. onCreate reads the
 * start index from the "number" extra, the next button moves it forward, and the prev menu item
 * moves it back; each move is followed by showText. Stepping past the last text, or to an index
 * with no mapping, starts the Finish activity and closes this one. Index and text are saved and
 * restored when the activity is recreated.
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

public class Slavnostny extends Activity {

	/**
	 * Text currently on screen; loadPrayer writes it and the display, save and restore paths read
	 * it, so loadPrayer must run before any showText.
	 */
	protected String prayerText;
	/**
	 * Position in the sequence; mapped values run from -1 to 60, and any other value ends the
	 * activity.
	 */
	protected int index;

	/**
	 * Positions 5 to 59 form five blocks of eleven: (n - 5) / 11 picks the block and (n - 5) % 11
	 * the place in it, place 0 being the block's mystery text and places 1 to 10 hail01 to hail10.
	 * For 30, 25 / 11 = 2 and 25 % 11 = 3, giving hail03 in the third block.
	 */
	protected void loadPrayer(int number) {

		// 0 is the start when no extra is sent; -1 is reached only by moving back from 0.
		if (number == 0) {
			prayerText = getString(R.string.vmeneotca);
		} else if (number == -1) {
			prayerText = getString(R.string.minusovezrnko);
		} else if (number == 1) {
			prayerText = getString(R.string.otcenas);
		} else if (number == 2) {
			prayerText = getString(R.string.hailMary01);
		} else if (number == 3) {
			prayerText = getString(R.string.hailMary02);
		} else if (number == 4) {
			prayerText = getString(R.string.hailMary03);
		} else if (number == 5) {
			prayerText = getString(R.string.mystery1slavnostny);
		} else if (number == 6) {
			prayerText = getString(R.string.hail01);
		} else if (number == 7) {
			prayerText = getString(R.string.hail02);
		} else if (number == 8) {
			prayerText = getString(R.string.hail03);
		} else if (number == 9) {
			prayerText = getString(R.string.hail04);
		} else if (number == 10) {
			prayerText = getString(R.string.hail05);
		} else if (number == 11) {
			prayerText = getString(R.string.hail06);
		} else if (number == 12) {
			prayerText = getString(R.string.hail07);
		} else if (number == 13) {
			prayerText = getString(R.string.hail08);
		} else if (number == 14) {
			prayerText = getString(R.string.hail09);
		} else if (number == 15) {
			prayerText = getString(R.string.hail10);
		} else if (number == 16) {
			prayerText = getString(R.string.mystery2slavnostny);
		} else if (number == 17) {
			prayerText = getString(R.string.hail01);
		} else if (number == 18) {
			prayerText = getString(R.string.hail02);
		} else if (number == 19) {
			prayerText = getString(R.string.hail03);
		} else if (number == 20) {
			prayerText = getString(R.string.hail04);
		} else if (number == 21) {
			prayerText = getString(R.string.hail05);
		} else if (number == 22) {
			prayerText = getString(R.string.hail06);
		} else if (number == 23) {
			prayerText = getString(R.string.hail07);
		} else if (number == 24) {
			prayerText = getString(R.string.hail08);
		} else if (number == 25) {
			prayerText = getString(R.string.hail09);
		} else if (number == 26) {
			prayerText = getString(R.string.hail10);
		} else if (number == 27) {
			prayerText = getString(R.string.mystery3slavnostny);
		} else if (number == 28) {
			prayerText = getString(R.string.hail01);
		} else if (number == 29) {
			prayerText = getString(R.string.hail02);
		} else if (number == 30) {
			prayerText = getString(R.string.hail03);
		} else if (number == 31) {
			prayerText = getString(R.string.hail04);
		} else if (number == 32) {
			prayerText = getString(R.string.hail05);
		} else if (number == 33) {
			prayerText = getString(R.string.hail06);
		} else if (number == 34) {
			prayerText = getString(R.string.hail07);
		} else if (number == 35) {
			prayerText = getString(R.string.hail08);
		} else if (number == 36) {
			prayerText = getString(R.string.hail09);
		} else if (number == 37) {
			prayerText = getString(R.string.hail10);
		} else if (number == 38) {
			prayerText = getString(R.string.mystery4slavnostny);
		} else if (number == 39) {
			prayerText = getString(R.string.hail01);
		} else if (number == 40) {
			prayerText = getString(R.string.hail02);
		} else if (number == 41) {
			prayerText = getString(R.string.hail03);
		} else if (number == 42) {
			prayerText = getString(R.string.hail04);
		} else if (number == 43) {
			prayerText = getString(R.string.hail05);
		} else if (number == 44) {
			prayerText = getString(R.string.hail06);
		} else if (number == 45) {
			prayerText = getString(R.string.hail07);
		} else if (number == 46) {
			prayerText = getString(R.string.hail08);
		} else if (number == 47) {
			prayerText = getString(R.string.hail09);
		} else if (number == 48) {
			prayerText = getString(R.string.hail10);
		} else if (number == 49) {
			prayerText = getString(R.string.mystery5slavnostny);
		} else if (number == 50) {
			prayerText = getString(R.string.hail01);
		} else if (number == 51) {
			prayerText = getString(R.string.hail02);
		} else if (number == 52) {
			prayerText = getString(R.string.hail03);
		} else if (number == 53) {
			prayerText = getString(R.string.hail04);
		} else if (number == 54) {
			prayerText = getString(R.string.hail05);
		} else if (number == 55) {
			prayerText = getString(R.string.hail06);
		} else if (number == 56) {
			prayerText = getString(R.string.hail07);
		} else if (number == 57) {
			prayerText = getString(R.string.hail08);
		} else if (number == 58) {
			prayerText = getString(R.string.hail09);
		} else if (number == 59) {
			prayerText = getString(R.string.hail10);
		} else if (number == 60) {
			// Last text of the sequence; one more step forward ends the walk.
			prayerText = getString(R.string.hailholyqueen);
		} else if (number == 61) {
			// prayerText is left unchanged, so the caller's showText redraws the previous text
			// while Finish starts.
			startActivity(new Intent(this, Finish.class));
			finish();
		} else {
			// Any unmapped position, such as -2 after moving back from -1, sets the error text and
			// also leaves for Finish.
			prayerText = getString(R.string.error);
			startActivity(new Intent(this, Finish.class));
			finish();
		}
	}

	/**
	 * Resets the scroll to the top so that a new text does not open part way down after a long one
	 * was scrolled.
	 */
	protected void showText(String string) {

		TextView t = findViewById(R.id.textView1);
		t.setText(string);
		final ScrollView sv = findViewById(R.id.SCROLLER_ID);
		sv.requestFocus(View.FOCUS_UP);
		sv.scrollTo(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display);

		// Requests a banner ad for the view in the display layout, with one test device registered
		// on the request.
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH")
		.build();
		adView.loadAd(adRequest);

		TextView tw;
		Button btn;
		tw = findViewById(R.id.textView1);
		btn = findViewById(R.id.btndalsi);

		// Bundle.getInt returns 0 when "number" is absent, so extras without that key also start
		// at position 0.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			index = extras.getInt("number");
		} else {
			index = 0;
		}
		loadPrayer(index);
		tw.setText(prayerText);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Advances before loading; from position 60 this reaches 61 and the activity
				// finishes.
				index++;
				loadPrayer(index);
				showText(prayerText);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_display, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share:
			share();
			break;

		case R.id.rate:
			rate();
			break;

		// Moves back with no lower bound; from -1 the next step lands in loadPrayer's error
		// branch.
		case R.id.prev:
			index--;
			loadPrayer(index);
			showText(prayerText);
			break;

		case R.id.navrat:
			this.finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// restore state of variables from Bundle
		super.onRestoreInstanceState(savedInstanceState);
		// Reads the same "answer" and "index" keys that onSaveInstanceState writes.
		prayerText = savedInstanceState.getString("answer");
		// Runs after onCreate, so the saved values replace what onCreate loaded from the intent
		// extra.
		index = savedInstanceState.getInt("index");
		showText(prayerText);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// save state of variables in Bundle
		super.onSaveInstanceState(outState);
		outState.putString("answer", prayerText);
		outState.putInt("index", index);
	}

	public void rate() {
		// Opens the app's store listing in whichever app handles ACTION_VIEW for that address.
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("https://play.google.com/store/apps/details?id=learn.rosary.text.offline")));
	}

	public void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share .setAction(Intent.ACTION_SEND);
        share .putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetext));
        share .setType("text/plain");
        // Sends the sharetext string as plain text through a chooser titled with the share string,
        // so the user picks the target each time.
        startActivity(Intent.createChooser(share , getString(R.string.share)));
    }
}
