/*
 * Checks that the splash opens Home by itself after at least two seconds, and that a tap opens
 * Home with no second start later.
 */
package samo.sms2016.com;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashOpensHomeAfterItsWait() throws Exception {
		long start = System.currentTimeMillis();
		MainActivity main = Screens.main();
		assertTrue(main.findViewById(R.id.splash).isShown());

		assertTrue(Screens.next(main).get() instanceof Home);
		// Screens.next waits up to 5 s, so this checks that the start came no sooner than 2 s.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aTapOnTheSplashOpensHomeOnce() throws Exception {
		MainActivity main = Screens.main();
		main.findViewById(R.id.splash).performClick();
		assertTrue(Screens.next(main).get() instanceof Home);

		// Waits past the timed start; no further activity may have been started.
		Thread.sleep(3000);
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
