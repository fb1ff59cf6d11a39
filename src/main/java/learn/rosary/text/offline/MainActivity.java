/*
 * Inflates the main layout and attaches to each of four buttons a listener that holds one set's
 * activity class; a click starts that class with a plain intent and no extras, so the set chooses
 * its own starting step.
 */
package learn.rosary.text.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: one button for each of the four sets, each opening its set at step 0.
 */
public class MainActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btnradostny).setOnClickListener(new btnListener(Radostny.class));
		findViewById(R.id.btnbolestny).setOnClickListener(new btnListener(Bolestny.class));
		findViewById(R.id.btnslavnostny).setOnClickListener(new btnListener(Slavnostny.class));
		findViewById(R.id.btnsvetla).setOnClickListener(new btnListener(Svetla.class));
	}

	/**
	 * One listener type, given the target class, serves all four buttons; being an inner class
	 * lets it call the enclosing activity's startActivity.
	 */
	class btnListener implements View.OnClickListener
	{
		private final Class<? extends Activity> set;

		btnListener(final Class<? extends Activity> set) {
			this.set = set;
		}

		@Override
		public void onClick(final View v) {
			// MainActivity.this is needed as the context, since plain this here is the listener.
			startActivity(new Intent(MainActivity.this, set));
		}
	}
}
