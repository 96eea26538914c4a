/*
 * Exercises public calls directly: XmlParser reading the saved xmlN.txt files,
 * Database.emptyProduct clearing the favourites, and DetailsFavoris.checkNetworkStatus under faked
 * Wi-Fi and mobile states.
 */
package samo.sms2016.com;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
	static final File FOLDER = new File("data/data/mel.chehiwate.com");

	/**
	 * Writes one xml<k>.txt in FOLDER, with each item's getTag() output inside an item element,
	 * all within one items element.
	 */
	static void write(int k, Item... items) throws Exception {
		String xml = "<items>";
		for (Item item : items) {
			xml += "<item>" + item.getTag() + "</item>";
		}
		Files.write(new File(FOLDER, "xml" + k + ".txt").toPath(), (xml + "</items>").getBytes("UTF-8"));
	}

	@Test
	public void xmlParserReadsTheSavedFilesInOrderAndSkipsMissingOnes() throws Exception {
		FOLDER.mkdirs();
		XmlParser parser;
		try {
			write(1, new Item("1", "Un", "texte un", "4", "un.jpg"), new Item("2", "Deux", "texte deux", "5", "deux.jpg"));
			// No xml2.txt is written, leaving a gap between 1 and 3.
			write(3, new Item("3", "Trois", "texte trois", "6", "trois.jpg"));
			parser = new XmlParser();
		} finally {
			// Files are deleted first so the folders are empty; File.delete then removes each
			// emptied folder up to the top of the relative path, and just returns false for any
			// that still hold files.
			for (File f : FOLDER.listFiles()) {
				f.delete();
			}
			for (File f = FOLDER; f != null; f = f.getParentFile()) {
				f.delete();
			}
		}
		assertEquals(3, parser.chehiwa.size());
		assertEquals("2", parser.chehiwa.get(1).id);
		// The saved name trois.jpg comes back prefixed with the photos URL.
		assertEquals("3|Trois|texte trois|6|http://photos.example/photo/trois.jpg", Screens.fields(parser.chehiwa.get(2)));
	}

	@Test
	public void emptyProductLeavesNoFavourite() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.addChehiwa(new Item("1", "Un", "texte", "4", "un.jpg"));
		database.emptyProduct();
		database.getChehiwate();
		assertEquals(0, database.chehiwa.size());
	}

	static boolean status(DetailsFavoris details, boolean wifi, boolean mobile) {
		ShadowConnectivityManager manager = shadowOf(
				(ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Only the boolean passed for each network type differs between calls.
		manager.setNetworkInfo(TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, wifi, State.CONNECTED));
		manager.setNetworkInfo(TYPE_MOBILE, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_MOBILE, 0, mobile, State.CONNECTED));
		return details.checkNetworkStatus();
	}

	@Test
	public void checkNetworkStatusTellsWifiMobileOrNone() {
		// Set before the screen is built, so it has an item to show.
		MainActivity.chehiwa = new Item("1", "Un", "texte", "4", "un.jpg");
		DetailsFavoris details = Robolectric.buildActivity(DetailsFavoris.class).setup().get();
		// Either network alone gives true; neither gives false.
		assertTrue(status(details, true, false));
		assertTrue(status(details, false, true));
		assertFalse(status(details, false, false));
	}
}
