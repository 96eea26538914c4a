/*
 * Feeds a ListView from a String array plus the shared MainActivity.resxml.chehiwa list. getCount
 * uses the array length while getView reads texts at the same position from the shared list, so
 * both must hold the same items in the same order.
 */
package samo.sms2016.com;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private String[] data;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	public LazyAdapter(Activity a, String[] d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public TextView title;
		public ImageView image;
		public TextView text;
		public TextView textnbrvote;
		public LinearLayout layout;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		String s = "";
		ViewHolder viewHolder;
		// Rows are recycled: a new row is inflated only when no convertView is offered, and the
		// ViewHolder kept in its tag saves the findViewById lookups on reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.texte);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.textnbrvote = (TextView) convertView
					.findViewById(R.id.nbrlike);
			viewHolder.layout = (LinearLayout) convertView
					.findViewById(R.id.supportimage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (!Home.photo) {
			viewHolder.layout.setVisibility(View.GONE);

		} else {
			viewHolder.layout.setVisibility(View.VISIBLE);
		}
		s = MainActivity.resxml.chehiwa.get(position).content_text;
		// Texts over 102 characters are cut to 100 plus six dots, so a 150-character text shows as
		// 106; a text of 101 or 102 characters stays whole.
		if (s.length() > 102) {
			s = s.substring(0, 100) + "......";
		}
		viewHolder.title.setText(Html.fromHtml(s));
		viewHolder.textnbrvote.setText(Html
				.fromHtml(MainActivity.resxml.chehiwa.get(position).vote));
		// The array entry at this position is both the image view's tag and what imageLoader is
		// asked to display.
		viewHolder.image.setTag(data[position]);
		imageLoader.DisplayImage(data[position], activity, viewHolder.image);
		return convertView;
	}
}
