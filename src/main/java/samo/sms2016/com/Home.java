package samo.sms2016.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/*
 * Loads all items through XmlParserURL and lists them.
 */
public class Home extends Activity {

	LazyAdapter adapter;
	public int _indeximage = 0;
	public String devid = "";
	ListView list;
	public ListView maListViewPerso;
	public ProgressDialog m_ProgressDialog = null;
	ImageView imgView;
	/** The last load started. */
	Loadxml loading;
	/**
	 * When false, LazyAdapter hides the image container of every row, including rows in Favoris.
	 */
	public static Boolean photo = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.home);
		try {
			if (MainActivity.mInterstitialAd.isLoaded()) {
				if (!MainActivity.inter_showed) {
					MainActivity.inter_showed = true;
					MainActivity.mInterstitialAd.show();
				}
			}
		} catch (Exception e) {
		}
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// start Loding
		m_ProgressDialog = ProgressDialog.show(Home.this, "SMS Bonne Année",
				"Chargement ...          ", true, true);

		// Cancelable, so the user may dismiss the dialog before loading ends.
		m_ProgressDialog.setIndeterminate(false);
		m_ProgressDialog.setMax(100);
		m_ProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_ProgressDialog.setCancelable(true);
		maListViewPerso = (ListView) findViewById(R.id.list);
		// Parsing runs off the UI thread. The list is bound only in onPostExecute.
		loading = (Loadxml) new Loadxml().execute("");

		findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_ProgressDialog = ProgressDialog.show(Home.this,
						"SMS Bonne Année", "Chargement ...          ", true,
						true);
				m_ProgressDialog.setCancelable(true);
				// Each reload starts a new task that replaces MainActivity.resxml, and cancels the one
				// before it.
				loading.cancel(false);
				loading = (Loadxml) new Loadxml().execute("");
			}
		});

		findViewById(R.id.favorite).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Home.this, Favoris.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String ss = "https://play.google.com/store/apps/details?id=mel.smsannee.com";
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ss);
				startActivity(Intent.createChooser(sharingIntent, "Share..."));
			}
		});
	}

	/**
	 * Favoris fills the shared list while Home is stopped, so a load still running is cancelled here
	 * and started again in onRestart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (loading.getStatus() != AsyncTask.Status.FINISHED) {
			loading.cancel(false);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (loading.isCancelled()) {
			loading = (Loadxml) new Loadxml().execute("");
		}
	}

	class Loadxml extends AsyncTask<String, String, String> {
		XmlParserURL parsed;

		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			// The new parser takes the place of the shared one, which LazyAdapter, Favoris and the
			// click handlers all read, only in onPostExecute, on the UI thread.
			parsed = new XmlParserURL("8");

			return null;
		}

		/**
		 * Runs only if publishProgress is called. progress[0] must parse as an integer.
		 */
		protected void onProgressUpdate(String... progress) {
			m_ProgressDialog.setProgress(Integer.parseInt(progress[0]));

		}

		@Override
		protected void onPostExecute(String result) {

			// The dialog may already be gone, since the user can cancel it.
			if (m_ProgressDialog != null) {
				if (m_ProgressDialog.isShowing()) {
					m_ProgressDialog.dismiss();
				}
			}
			
			// With no items, the list keeps its earlier adapter and items, and on first load no click
			// handler is set.
			if (parsed.size() > 0 || MainActivity.resxml == null) {
				MainActivity.resxml = parsed;
			}
			if (MainActivity.resxml.size() > 0) {

				adapter = new LazyAdapter(Home.this,
						MainActivity.resxml.getArray());
				maListViewPerso.setAdapter(adapter);
				maListViewPerso
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent,
									View v, int position, long id) {
								// The position is an index into the shared list, which must still
								// match the adapter's array.
								MainActivity.chehiwa = MainActivity.resxml.chehiwa
										.get(position);

								Intent intent = new Intent(Home.this,
										Details.class);
								startActivity(intent);

							}
						});
			}
		}

	}

}
