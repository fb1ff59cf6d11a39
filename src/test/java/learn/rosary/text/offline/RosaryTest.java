/*
 * Drives the four set activities, the launcher and the Finish screen under Robolectric, and checks
 * the shown text against a model of the step order built from string resources. The helper open
 * starts a set with or without the "number" extra, and shown reads textView1. The helper expected
 * maps a step to its resource, and assertFinishOpened checks that the screen closes and that
 * Finish was started. Most tests loop over SETS, so all four sets must behave alike.
 */
package learn.rosary.text.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RosaryTest {

	private static final List<Class<? extends Activity>> SETS =
			List.of(Radostny.class, Bolestny.class, Slavnostny.class, Svetla.class);

	private static final String STORE =
			"https://play.google.com/store/apps/details?id=learn.rosary.text.offline";

	/**
	 * A null number leaves the extra out altogether, which exercises the set's default start;
	 * setup() runs the lifecycle through resume so the views exist.
	 */
	private static Activity open(final Class<? extends Activity> set, final Integer number) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), set);
		if (number != null) {
			intent.putExtra("number", number);
		}
		return Robolectric.buildActivity(set, intent).setup().get();
	}

	private static String shown(final Activity activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private static void assertFinishOpened(final Activity activity) {
		// Robolectric's getNextStartedActivity takes the intent off its queue, so each started
		// intent is seen once.
		assertTrue(activity.isFinishing());
		assertEquals(Finish.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The text of a step as a rosary orders it, mystery k at 5 + 11 * (k - 1). */
	private static String expected(final Activity activity, final int step) {
		// Steps 0 to 4 are the opening prayers and step 60 the closing one; steps 5 to 59 hold
		// five mysteries of eleven beads each.
		final int[] opening = {R.string.vmeneotca, R.string.otcenas, R.string.hailMary01,
				R.string.hailMary02, R.string.hailMary03};
		if (step < 5) {
			return activity.getString(opening[step]);
		}
		if (step == 60) {
			return activity.getString(R.string.hailholyqueen);
		}
		// Step 27 gives bead 22 % 11 = 0 and mystery 22 / 11 + 1 = 3, so "mystery3" plus the
		// lowercased class name, such as "mystery3radostny". Step 28 gives bead 1, so "hail01".
		final int bead = (step - 5) % 11;
		final String name = bead == 0
				? "mystery" + ((step - 5) / 11 + 1) + activity.getClass().getSimpleName().toLowerCase()
				: String.format("hail%02d", bead);
		// A name with no such resource gives identifier 0, and getString(0) throws, so a missing
		// resource fails the test instead of comparing against nothing.
		return activity.getString(activity.getResources().getIdentifier(name, "string",
				activity.getPackageName()));
	}

	@Test
	public void opensAtStepZeroOrTheNumberExtraAndFinishesOutOfRange() {
		for (final Class<? extends Activity> set : SETS) {
			final Activity plain = open(set, null);
			assertEquals(plain.getString(R.string.vmeneotca), shown(plain));
			// Step 27 is the third mystery, so the extra must be honoured rather than ignored.
			final Activity third = open(set, 27);
			assertEquals(expected(third, 27), shown(third));
			assertFalse(third.isFinishing());
			// A step past 60 must show the error text and hand over to Finish.
			final Activity outOfRange = open(set, 99);
			assertEquals(outOfRange.getString(R.string.error), shown(outOfRange));
			assertFinishOpened(outOfRange);
		}
	}

	@Test
	public void nextWalksEachSetInOrderThenOpensFinish() {
		for (final Class<? extends Activity> set : SETS) {
			final Activity activity = open(set, null);
			final View next = activity.findViewById(R.id.btndalsi);
			final ScrollView scroll = activity.findViewById(R.id.SCROLLER_ID);
			// Gives the scroll view a 50-pixel-high frame before it is scrolled to the bottom, so
			// the zero scroll checked after each click is the position that next leaves.
			scroll.layout(0, 0, scroll.getWidth(), 50);
			for (int step = 1; step <= 60; step++) {
				scroll.scrollTo(0, 10000);
				next.performClick();
				assertEquals(set.getSimpleName() + " step " + step, expected(activity, step),
						shown(activity));
				assertEquals(0, scroll.getScrollY());
			}
			// No other screen may start during the sixty steps.
			assertNull(shadowOf(activity).getNextStartedActivity());
			// A 61st click keeps the closing prayer on screen and opens Finish.
			next.performClick();
			assertEquals(activity.getString(R.string.hailholyqueen), shown(activity));
			assertFinishOpened(activity);
		}
	}

	@Test
	public void prevStepsBackToTheIntroductionThenOpensFinish() {
		for (final Class<? extends Activity> set : SETS) {
			// Starting at 1 and going back twice reaches the step before 0, which shows
			// minusovezrnko; a third step back gives the error text and Finish.
			final Activity activity = open(set, 1);
			shadowOf(activity).clickMenuItem(R.id.prev);
			assertEquals(activity.getString(R.string.vmeneotca), shown(activity));
			shadowOf(activity).clickMenuItem(R.id.prev);
			assertEquals(activity.getString(R.string.minusovezrnko), shown(activity));
			assertFalse(activity.isFinishing());
			shadowOf(activity).clickMenuItem(R.id.prev);
			assertEquals(activity.getString(R.string.error), shown(activity));
			assertFinishOpened(activity);
		}
	}

	@Test
	public void shareSendsTheShareText() {
		for (final Class<? extends Activity> set : SETS) {
			final Activity activity = open(set, null);
			shadowOf(activity).clickMenuItem(R.id.share);
			final Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(activity.getString(R.string.share),
					chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
			final Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("text/plain", sent.getType());
			assertEquals(activity.getString(R.string.sharetext), sent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void rateOpensTheStorePage() {
		for (final Class<? extends Activity> set : SETS) {
			final Activity activity = open(set, null);
			shadowOf(activity).clickMenuItem(R.id.rate);
			final Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE, view.getDataString());
		}
	}

	@Test
	public void navratClosesWithoutOpeningFinish() {
		for (final Class<? extends Activity> set : SETS) {
			final Activity activity = open(set, null);
			shadowOf(activity).clickMenuItem(R.id.navrat);
			assertTrue(activity.isFinishing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void recreateKeepsThePlaceInTheSet() {
		for (final Class<? extends Activity> set : SETS) {
			// Built without an intent, so two clicks lead from step 0 to step 2, which is
			// hailMary01. The click after recreate must reach step 3, which shows that the step
			// number survived and not just the text.
			final ActivityController<? extends Activity> controller = Robolectric.buildActivity(set).setup();
			controller.get().findViewById(R.id.btndalsi).performClick();
			controller.get().findViewById(R.id.btndalsi).performClick();
			controller.recreate();
			final Activity activity = controller.get();
			assertEquals(activity.getString(R.string.hailMary01), shown(activity));
			activity.findViewById(R.id.btndalsi).performClick();
			assertEquals(activity.getString(R.string.hailMary02), shown(activity));
		}
	}

	@Test
	public void finishShowsItsTextAndItsButtonClosesIt() {
		final Activity finish = Robolectric.buildActivity(Finish.class).setup().get();
		final ArrayList<View> found = new ArrayList<>();
		// Exactly one view may carry the finished text.
		finish.getWindow().getDecorView().findViewsWithText(found, finish.getString(R.string.finished),
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		finish.findViewById(R.id.btnnavrat).performClick();
		assertTrue(finish.isFinishing());
	}

	@Test
	public void launcherButtonsOpenTheirSetsAtStepZero() {
		// Kept in the same order as SETS, so index i pairs each button with its set.
		final int[] buttons = {R.id.btnradostny, R.id.btnbolestny, R.id.btnslavnostny, R.id.btnsvetla};
		final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			final Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(SETS.get(i).getName(), started.getComponent().getClassName());
			// No extras means that the launcher leaves the choice of start step to the set.
			assertNull(started.getExtras());
		}
	}
}
