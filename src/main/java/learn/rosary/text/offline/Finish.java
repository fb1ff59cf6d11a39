/*
 * Closing screen, reached after the last prayer or an out-of-range step; its one button dismisses
 * it.
 */
package learn.rosary.text.offline;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Finish extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish);
		Button finishbtn = findViewById(R.id.btnnavrat);
		btnListener returnListener = new btnListener();
		finishbtn.setOnClickListener(returnListener);

	}

	class btnListener implements View.OnClickListener
	{
		@Override
		public void onClick(final View v) {
			// Closes only this activity; the prayer screen that started it has already finished
			// itself.
			finish();
		}
	}
}
