/*
 * Shows a splash screen, prepares the interstitial ad, and holds the statics the other activities
 * share: resxml, the loaded item list, and chehiwa, the item picked for a details screen. Home
 * opens on a tap on the splash or after the splash thread's wait, whichever comes first.
 */
package samo.sms2016.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	public static  XmlParserURL resxml;
	public static XmlParser xml;
	public static Item chehiwa;
	public static InterstitialAd mInterstitialAd;
	/**
	 * Every show is guarded by this flag and it is set to true first, and nothing here sets it
	 * back to false, so the interstitial shows at most once while the process lives.
	 */
	public static boolean inter_showed=false;
	
	//Fonction d'initialisation de Activité lors d'appeler
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.inter_ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Each closed ad triggers a new load so one is ready for later screens.
				requestNewInterstitial();
			}
		});
		// Create ad request.
		requestNewInterstitial();

		
		setContentView(R.layout.main);
		this.findViewById(R.id.splash)
				.setOnClickListener(new ImageView.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(MainActivity.this,
								Home.class);
						startActivity(intent);
						finish();
					}
				});

		Thread splashThread = new Thread() {
			int wait = 0;

			@Override
			public void run() {
				try {
					// Each pass sleeps 50 ms but adds 100, so the loop runs 50 times and the
					// splash lasts about 2.5 s, not 5 s.
					while (wait < 5000) {
						sleep(50);
						wait += 100;
					}
				} catch (InterruptedException e) {

				} finally {
					// Runs after the wait or on interruption. Home is started from here unless the
					// splash was already left: a tap on it opened Home, or back closed it.
					boolean left = isFinishing();
					finish();
					Log.d("RN ","Excep before finish : ");
					try {
						Intent intent = new Intent(MainActivity.this,
								Home.class);
						if (!left) {
							startActivity(intent);
						}
					} catch (Exception e) {
						Log.d("Morchid catch grash ","Excep after finish : "+e);
					}
					Log.d("RN ","Excep after finish _________________: ");
				}
			}
		};
		splashThread.start();
	} 
	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

		// loadAd only starts a load, so this show branch runs only if an ad was already loaded
		// when the call is made.
		if (mInterstitialAd.isLoaded()) {
			if (!inter_showed) {
				inter_showed = true;
				mInterstitialAd.show();
			}
		}
	}
}
