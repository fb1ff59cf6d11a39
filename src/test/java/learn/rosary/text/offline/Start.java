/*
 * Finds the launch target through the package manager's MAIN/LAUNCHER match instead of naming a
 * class, so it follows the manifest. It then prints the screen title and the text of each child of
 * the content view's first child.
 */
package learn.rosary.text.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: resolves the launcher activity as a launcher does,
 * starts it and prints the labels that its screen shows. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		final Context app = RuntimeEnvironment.getApplication();
		final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity gives null when no activity matches, which ends in a
		// NullPointerException; the name is fully qualified, so Class.forName can load it.
		final String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		final Activity screen = Robolectric
				.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
		final ViewGroup content = screen.findViewById(android.R.id.content);
		// Assumes that the layout's root holds only TextViews, as Buttons are; any other child
		// would throw ClassCastException.
		final ViewGroup buttons = (ViewGroup) content.getChildAt(0);
		System.out.println(screen.getTitle());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println(((TextView) buttons.getChildAt(i)).getText());
		}
	}
}
