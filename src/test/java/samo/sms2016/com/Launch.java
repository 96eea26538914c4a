package samo.sms2016.com;

import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does, under Robolectric, on the feed stand-in's sample data: the splash goes
 * on to Home, which loads the feed; prints Home's rows. Run by name: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Screens.feed(new File("stubs/feed/data"));
		Home home = Screens.<Home>next(Screens.main()).get();
		Screens.load();
		ListView list = (ListView) home.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("row " + i + ": " + Screens.row(list, i, R.id.texte) + " | vote "
					+ Screens.row(list, i, R.id.nbrlike));
		}
	}
}
