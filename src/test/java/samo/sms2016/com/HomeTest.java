/*
 * Checks Home against a feed of two category-8 items and one category-3 item: which rows it lists
 * and how, what a row tap opens during and after a reload, and the chooser that the share button
 * starts.
 */
package samo.sms2016.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Texts just past and just under the cut: 103 characters show as the first 100 plus six dots,
	 * while 102 show whole.
	 */
	static final String A103 = "a".repeat(103), B102 = "b".repeat(102);
	HttpServer server;

	@Before
	public void startFeed() throws Exception {
		server = Screens.feed("8\t1\tUn\t" + A103 + "\t12\thttp://feeds.example/photo.png\n"
				+ "3\t9\tAutre\tautre catégorie\t1\thttp://feeds.example/photo.png\n"
				+ "8\t2\tDeux\t" + B102 + "\t5\thttp://feeds.example/photo.png\n");
	}

	@After
	public void stopFeed() {
		server.stop(0);
	}

	@Test
	public void listsCategoryEightWithLongTextsCutAndVotes() throws Exception {
		ListView list = (ListView) Screens.home().get().findViewById(R.id.list);
		// The category-3 item is left out, so two rows.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("a".repeat(100) + "......", Screens.row(list, 0, R.id.texte));
		assertEquals(B102, Screens.row(list, 1, R.id.texte));
		assertEquals("12", Screens.row(list, 0, R.id.nbrlike));
	}

	/** Rows tapped while a reload runs, or after one that brought nothing, open the item they show. */
	@Test
	public void reloadListsTheNewItems() throws Exception {
		Home home = Screens.home().get();
		ListView list = (ListView) home.findViewById(R.id.list);
		Screens.write("8\t5\tNeuf\tnouveau\t7\thttp://feeds.example/photo.png\n");
		home.findViewById(R.id.reload).performClick();
		// Runs the reload in the background but not its handoff to the UI thread, so the list
		// still shows the old rows and row 1 opens id 2.
		Screens.tasks.runAll();
		list.performItemClick(null, 1, 1);
		assertEquals("2", MainActivity.chehiwa.id);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("nouveau", Screens.row(list, 0, R.id.texte));

		// An empty feed: after this reload, a tap on row 0 still opens id 5, the item fetched
		// before.
		Screens.write("");
		home.findViewById(R.id.reload).performClick();
		Screens.load();
		list.performItemClick(null, 0, 0);
		assertEquals("5", MainActivity.chehiwa.id);
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
		assertSharesStoreLink(Screens.home().get());
	}

	/**
	 * Shared with FavorisTest for Details: the share button must start a chooser wrapping a send
	 * intent whose text begins with the Play store link.
	 */
	static void assertSharesStoreLink(Activity activity) {
		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
	}
}
