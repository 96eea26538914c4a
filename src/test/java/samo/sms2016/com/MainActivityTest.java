package samo.sms2016.com;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashOpensHomeOnTapAndAgainAfterItsWait() throws Exception {
		long start = System.currentTimeMillis();
		MainActivity main = Screens.main();
		assertTrue(main.findViewById(R.id.splash).isShown());

		main.findViewById(R.id.splash).performClick();
		assertTrue(Screens.next(main).get() instanceof Home);

		assertTrue(Screens.next(main).get() instanceof Home);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertTrue(main.isFinishing());
	}
}
