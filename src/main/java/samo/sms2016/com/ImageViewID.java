package samo.sms2016.com;

import android.content.Context;
import android.widget.ImageView;

/**
 * Custom Image View so we can have witch object we clicked through
 */
public class ImageViewID extends ImageView {

	/**
	 * Stays 0 until the caller assigns the index of the clicked object.
	 */
	public int id = 0;

	public ImageViewID(Context context) {
		super(context);
	}

}
