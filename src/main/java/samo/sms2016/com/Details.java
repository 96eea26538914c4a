package samo.sms2016.com;

import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/*
 * Shows the item of Home's list held in MainActivity.chehiwa and lets the user save it as a favourite.
 */
public class Details extends DetailsFavoris {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.favorisd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					add_favoris();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
