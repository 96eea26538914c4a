package samo.sms2016.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the host's part: starts the feed stand-in, then the app's screens the way the app starts them.
 */
class Screens {
	static File data;
	static PausedExecutorService tasks;

	/** Serves the folder through the feed stand-in; the app's requests reach it as their proxy. */
	static HttpServer feed(File folder) throws Exception {
		HttpServer server = FeedServer.start(folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Serves these feed lines and the sample picture from a folder of their own, kept in data. */
	static HttpServer feed(String lines) throws Exception {
		data = Files.createTempDirectory("feed").toFile();
		Files.copy(new File("stubs/feed/data/photo.png").toPath(), new File(data, "photo.png").toPath());
		write(lines);
		return feed(data);
	}

	/** Puts these lines in the served folder's feed.txt, which the stand-in reads at each request. */
	static void write(String lines) throws Exception {
		Files.write(new File(data, "feed.txt").toPath(), lines.getBytes("UTF-8"));
	}

	/** Builds the launcher activity, with the app's background tasks held until load(). */
	static MainActivity main() {
		tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the splash and returns Home's controller, with its feed loaded. */
	static ActivityController<Home> home() throws Exception {
		MainActivity main = main();
		main.findViewById(R.id.splash).performClick();
		ActivityController<Home> home = next(main);
		load();
		return home;
	}

	/** Runs the background tasks, then what they hand to the UI thread. */
	static void load() {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the activity that from started, waiting up to 5 s for it to be started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		for (int i = 0; intent == null && i < 100; i++) {
			Thread.sleep(50);
			intent = shadowOf(from).getNextStartedActivity();
		}
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** An item's five fields, as one line. */
	static String fields(Item item) {
		return item.id + "|" + item.titre + "|" + item.content_text + "|" + item.vote + "|" + item.image;
	}

	/** The text of view id in row position of the list, as the list shows it. */
	static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}
}
