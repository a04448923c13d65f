package com.belneVo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the fixed town office layout and has no logic of its own.
 */
public class StadtamtActivity extends Activity {
			
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.stadtamtmainview);
	}
}
