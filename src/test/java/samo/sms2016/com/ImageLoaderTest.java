/*
 * Checks that ImageLoader sets a downloaded picture only on views still tagged with its URL, and
 * leaves a view alone when its picture can't be fetched.
 */
package samo.sms2016.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	ImageView tagged(Activity activity, String url) {
		ImageView view = new ImageView(activity);
		view.setTag(url);
		return view;
	}

	@Test
	public void showsTheServedPictureOnlyOnTheViewStillTaggedWithItsUrl() throws Exception {
		HttpServer server = Screens.feed(new File("stubs/feed/data"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageLoader loader = new ImageLoader(activity);
		String url = "http://feeds.example/photo.png";
		ImageView recycled = tagged(activity, url);
		loader.DisplayImage(url, activity, recycled);
		// Retagged right after the call, so its download later finds the tag changed and skips
		// this view.
		recycled.setTag("http://feeds.example/other.png");
		ImageView missing = tagged(activity, "http://feeds.example/none.png");
		loader.DisplayImage("http://feeds.example/none.png", activity, missing);
		ImageView shown = tagged(activity, url);
		loader.DisplayImage(url, activity, shown);

		// Polls up to 100 times 50 ms, idling the main looper so posted runOnUiThread work runs,
		// until the picture lands.
		for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// Expects the sample photo.png's 24 by 16 pixels.
		assertEquals(24, bitmap.getWidth());
		assertEquals(16, bitmap.getHeight());
		assertNull(recycled.getDrawable());
		assertNull(missing.getDrawable());
	}
}
