package com.belneVo.Tourismus;

import android.app.Activity;
import android.os.Bundle;

import com.belneVo.R;

public class KirchenActivity extends Activity {
			
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.kirche1);
	}
}
