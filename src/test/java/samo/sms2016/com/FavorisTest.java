/*
 * Checks the favourites path under Robolectric: Details saves the tapped Home row, Favoris lists
 * the saved rows, MainActivity.resxml holds Home's items again after back, and DetailsFavoris
 * removes a favourite. Each test serves three category-8 items and builds Home with its first load
 * run, then stops the server afterwards; favourites() reads what the store holds through a fresh
 * Database.
 */
package samo.sms2016.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavorisTest {
	HttpServer server;
	ActivityController<Home> homeScreen;
	Home home;

	@Before
	public void startHome() throws Exception {
		// Fields are category, id, titre, texte, vote, image, so Home lists ids 1 to 3 with votes
		// 12, 5 and 3.
		server = Screens.feed("8\t1\tUn\tpremier texte\t12\thttp://feeds.example/photo.png\n"
				+ "8\t2\tDeux\tsecond texte\t5\thttp://feeds.example/photo.png\n"
				+ "8\t3\tTrois\ttroisième texte\t3\thttp://feeds.example/photo.png\n");
		homeScreen = Screens.home();
		home = homeScreen.get();
	}

	@After
	public void stopFeed() {
		server.stop(0);
	}

	/**
	 * Reads the store anew, so each call sees what earlier clicks saved or removed.
	 */
	Item[] favourites() {
		Database database = new Database(home);
		database.getChehiwate();
		return database.chehiwa.toArray(new Item[0]);
	}

	/** Stores Home's first two items through Details, then opens Favoris from Home. */
	ActivityController<Favoris> favoris() throws Exception {
		// Rows 0 and 1 each open a Details screen whose favourite button saves that item, so the
		// favourites become ids 1 and 2.
		for (int i = 0; i < 2; i++) {
			((ListView) home.findViewById(R.id.list)).performItemClick(null, i, i);
			Screens.next(home).get().findViewById(R.id.favorisd).performClick();
		}
		home.findViewById(R.id.favorite).performClick();
		return Screens.next(home);
	}

	@Test
	public void detailsShowsTheTappedRowAndStoresItOnce() throws Exception {
		((ListView) home.findViewById(R.id.list)).performItemClick(null, 1, 1);
		Details details = Screens.<Details>next(home).get();
		assertEquals("second texte", ((TextView) details.findViewById(R.id.Text1)).getText().toString().trim());
		assertEquals("5", ((TextView) details.findViewById(R.id.prepa)).getText().toString());
		HomeTest.assertSharesStoreLink(details);

		details.findViewById(R.id.favorisd).performClick();
		// The second click runs with a different item that shares id 2; the test still expects one
		// stored item, with the first click's fields.
		MainActivity.chehiwa = new Item("2", "autre", "autre", "1", "autre");
		details.findViewById(R.id.favorisd).performClick();
		Item[] stored = favourites();
		assertEquals(1, stored.length);
		assertEquals("2|Deux|second texte|5|http://feeds.example/photo.png", Screens.fields(stored[0]));
	}

	@Test
	public void favorisListsTheStoredItemsAndBackRestoresHomes() throws Exception {
		Favoris favoris = favoris().get();
		assertEquals(2, ((ListView) favoris.findViewById(R.id.list)).getAdapter().getCount());
		// While Favoris is shown, resxml holds its two favourites rather than Home's three items.
		assertEquals(2, MainActivity.resxml.size());

		favoris.onBackPressed();
		assertTrue(favoris.isFinishing());
		assertEquals(3, MainActivity.resxml.size());
		assertEquals("3", MainActivity.resxml.chehiwa.get(2).id);
	}

	@Test
	public void detailsFavorisRemovesTheTappedFavourite() throws Exception {
		ActivityController<Favoris> favoris = favoris();
		ListView list = (ListView) favoris.get().findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		DetailsFavoris details = Screens.<DetailsFavoris>next(favoris.get()).get();
		// Stops Favoris as a covering screen would, so the restart and resume below show whether
		// its list reloads after the removal.
		favoris.pause().stop();

		details.findViewById(R.id.favorisd).performClick();
		assertTrue(details.isFinishing());
		Item[] left = favourites();
		assertEquals(1, left.length);
		// Row 0 was id 1, so id 2 is what remains.
		assertEquals("2", left[0].id);

		favoris.restart().resume();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("second texte", Screens.row(list, 0, R.id.texte));
		favoris.get().onBackPressed();
		assertEquals(3, MainActivity.resxml.size());
	}

	/** A reload still running when Favoris opens leaves Favoris' rows alone and reaches Home when it shows again. */
	@Test
	public void aReloadRunningWhenFavorisOpensWaitsForHome() throws Exception {
		// The next load brings one new item, id 5; the reload queued by the click stays held until
		// Screens.load runs the tasks.
		Screens.write("8\t5\tNeuf\tnouveau\t7\thttp://feeds.example/photo.png\n");
		home.findViewById(R.id.reload).performClick();
		ActivityController<Favoris> favoris = favoris();
		homeScreen.pause().stop();
		Screens.load();
		// The reload has run with Home stopped, yet Favoris still shows its first favourite.
		assertEquals("premier texte", Screens.row((ListView) favoris.get().findViewById(R.id.list), 0, R.id.texte));

		favoris.get().onBackPressed();
		homeScreen.restart().resume();
		Screens.load();
		// Home, shown again, now holds the single item the reload fetched.
		assertEquals(1, MainActivity.resxml.size());
		assertEquals("nouveau", Screens.row((ListView) home.findViewById(R.id.list), 0, R.id.texte));
	}
}
