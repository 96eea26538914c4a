package samo.sms2016.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

/*
 * Lists the favourite items stored in the database; the previously shown
 * items are restored when leaving with back.
 */
public class Favoris extends Activity {

	LazyAdapter adapter;
	public int _indeximage = 0;
	ImageView imgView;
	public Vector<Item> echehiwa = new Vector<Item>();
	ListView list;
	public ListView maListViewPerso;
	public ProgressDialog m_ProgressDialog = null;
	/** Set once Home's list is saved in echehiwa. */
	boolean saved = false;
	
	/**
	 * Restores the list saved in onStart, so Home's screen sees its own items again after leaving
	 * favourites.
	 */
	@Override
	public void onBackPressed() {
		// Home's first load may not have ended yet, so there may be no shared list to restore.
		if (MainActivity.resxml != null) {
			MainActivity.resxml.chehiwa.removeAllElements();
			for (int i = 0; i < echehiwa.size(); i++) {
				MainActivity.resxml.chehiwa.add(echehiwa.get(i));
			}
		}
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.favoris);
		// inter_showed is shared with Home and MainActivity, so the interstitial shows at most
		// once per process.
		if (MainActivity.mInterstitialAd.isLoaded()) {
			if(!MainActivity.inter_showed)
			{
				MainActivity.inter_showed=true;
				MainActivity.mInterstitialAd.show();
			}
		}
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("552F877D2F95BAC982EB805333ADEF02").build();
		mAdView.loadAd(adRequest);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			Database dbHandler = new Database(getApplicationContext());
			dbHandler.getWritableDatabase();
			// Keep Home's list so it can be restored on back. Only on the first start: on later
			// ones, the shared list holds the favourites.
			if (!saved) {
				for (int i = 0; i < MainActivity.resxml.chehiwa.size(); i++) {
					echehiwa.add(MainActivity.resxml.chehiwa.get(i));
				}
				saved = true;
			}

			// Cleared so the shared list holds only favourites while this screen is up. The
			// adapter and click handler index into it by position.
			MainActivity.resxml.chehiwa.removeAllElements();
			dbHandler.getChehiwate();

			for (int i = 0; i < dbHandler.chehiwa.size(); i++) {
				MainActivity.resxml.chehiwa.add(dbHandler.chehiwa.get(i));
			}

			maListViewPerso = (ListView) findViewById(R.id.list);
			adapter = new LazyAdapter(Favoris.this,
					MainActivity.resxml.getArray());
			maListViewPerso.setAdapter(adapter);

			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// The position is an index into the shared list, which must keep the same
					// order as the adapter's array.
					MainActivity.chehiwa = MainActivity.resxml.chehiwa
							.get(position);
					Intent intent = new Intent(Favoris.this,
							DetailsFavoris.class);
					startActivity(intent);

				}
			});

		} catch (Exception e) {
			Toast.makeText(this, "Favoris indisponibles", Toast.LENGTH_LONG).show();
		}
	}
}
