package samo.sms2016.com;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads row pictures off the UI thread into the cache folder and keeps them in memory by URL.
 */
public class ImageLoader {

	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	private Map<String, Bitmap> memory = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	/**
	 * Shows a picture already loaded at once. Else downloads it and sets it only if the view is still
	 * tagged with that URL. A picture that can't be fetched or decoded leaves the view as it is.
	 */
	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		Bitmap bitmap = memory.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				try {
					File f = new File(cacheDir, String.valueOf(url.hashCode()));
					InputStream is = new URL(url).openStream();
					OutputStream os = new FileOutputStream(f);
					Utils.CopyStream(is, os);
					os.close();
					is.close();
					final Bitmap b = BitmapFactory.decodeFile(f.getPath());
					if (b == null) {
						return;
					}
					memory.put(url, b);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(b);
							}
						}
					});
				} catch (Exception e) {
				}
			}
		});
	}
}
