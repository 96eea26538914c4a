/*
 * Shows and deletes the favourite that Favoris stored in the static MainActivity.chehiwa before
 * starting this activity. Two text views render its content_text and vote as HTML. The delete
 * button removes its row from Database by id and closes the screen.
 */
package samo.sms2016.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/*
 * Shows the favourite item held in MainActivity.chehiwa and lets the user remove it.
 */
public class DetailsFavoris extends Activity {

	TextView textview;
	public ProgressDialog m_ProgressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detailfavoris);

		textview = (TextView) findViewById(R.id.Text1);

		// Wrapping the text in a font tag gives it the colour #004445 when rendered; the scrolling
		// movement method set below lets long text scroll inside the view.
		textview.setText(Html.fromHtml("<font color=#004445 size=4>"
				+ MainActivity.chehiwa.content_text + " "));

		textview.setMovementMethod(new ScrollingMovementMethod());

		TextView prepa = (TextView) findViewById(R.id.prepa);
		// vote holds the text kept in the preparation column, rendered as HTML here.
		prepa.setText(Html.fromHtml(MainActivity.chehiwa.vote));

		// Shares a fixed store link as plain text through the system chooser; nothing from the
		// item is sent.
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String ss = "https://play.google.com/store/apps/details?id=mel.nokate.com";
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ss);
				startActivity(Intent.createChooser(sharingIntent, "Share..."));
			}
		});
		findViewById(R.id.favorisd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					del_favoris();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Saves the current item as a favourite.
	 */
	public void add_favoris() throws IOException {
		// Item ids are the table's primary key, so adding an id already saved leaves the earlier
		// row in place while the toast still shows.
		Database dbHandler = new Database(getApplicationContext());
		// Open the database for writing

		dbHandler.getWritableDatabase();
		Log.i("idn", MainActivity.chehiwa.id + " - " + MainActivity.chehiwa.titre);

		dbHandler.addChehiwa(MainActivity.chehiwa);
		Toast.makeText(this, "Ajouté aux favoris", Toast.LENGTH_LONG).show();

	}

	public void del_favoris() throws IOException {
		Database dbHandler = new Database(getApplicationContext());
		// Open the database for writing

		dbHandler.getWritableDatabase();
		Log.i("idn", " Deleted " + MainActivity.chehiwa.id + " - " + MainActivity.chehiwa.titre);
		// removeChehiwa opens and closes its own connection; a failure there is printed and
		// swallowed, so the toast and finish still happen.
		dbHandler.removeChehiwa(MainActivity.chehiwa.id);
		Toast.makeText(this, "Supprimé", Toast.LENGTH_LONG).show();
		// Finishing returns to Favoris, whose onStart reloads the table, so the deleted item is
		// gone from its list.
		this.finish();
	}

	/**
	 * Returns true if wifi or mobile is available and toasts which one. Wifi is checked first.
	 * Returns false otherwise, also on a device that has neither.
	 */
	public Boolean checkNetworkStatus() {
		String networkStatus = "";

		// Get Network Status from ConnectivityManager class
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (wifi != null && wifi.isAvailable()) {
			networkStatus = "Wifi";
			Toast.makeText(this, networkStatus, Toast.LENGTH_LONG).show();
			return true ;

		} else if (mobile != null && mobile.isAvailable()) {
			networkStatus = "Mobile 3G ";
			Toast.makeText(this, networkStatus, Toast.LENGTH_LONG).show();
			return true ;
		} else {
			networkStatus = "No Network ";
			Toast.makeText(this, networkStatus, Toast.LENGTH_LONG).show();
			return false;
		}
	}
}
