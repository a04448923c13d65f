/*
 * Shows one image chosen by the list position passed under the "int" extra. A missing extra
 * defaults to 1, which, like any unlisted position, leaves the ImageView as the layout defines it.
 */
package com.belneVo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class InfoDetailActivity extends Activity{

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.infodetailview);
		
		ImageView imageView = (ImageView)findViewById(R.id.imageViewInfo);
		
		int position = getIntent().getIntExtra("int", 1);
		
		switch(position)
		{
		case 0:
			imageView.setImageResource(R.drawable.asz_altheim_app);
			break;
		case 3:
			imageView.setImageResource(R.drawable.post_altheim_app);
			break;
		case 5:
			imageView.setImageResource(R.drawable.buch_altheim_app);
			break;
		case 6:
			imageView.setImageResource(R.drawable.zauner_altheim_app);
			break;
		}
	
	}
	
}
