/*
 * Shows one image and a block of text passed in as the "imgUrl" and "content" intent extras, under
 * a fixed title. The back button and the url text are handed to their own listeners, and the right
 * title button is hidden.
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;

public class ProductServiceDetailActivity extends Activity{
	
	private BitmapImageLoader imageLoader;
	private ImageView image;
	private TextView titleTxt, contentTxt, urlTxt;
	private Button backBtn, rightBtn;
	private String imgUrl;
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_service_detail);
		// default_img is the loader's built-in fallback bitmap; default3 serves as the placeholder
		// below.
		imageLoader = new BitmapImageLoader(BitmapFactory.decodeResource(getResources(), R.drawable.default_img));
		
		imgUrl = getIntent().getStringExtra("imgUrl");
		content = getIntent().getStringExtra("content");
		
		image = (ImageView) findViewById(R.id.img);
		titleTxt = (TextView) findViewById(R.id.titleTxt);
		titleTxt.setText("产品服务与研发支持平台");
		
		backBtn = (Button) findViewById(R.id.back);
		backBtn.setOnClickListener(new ProductServiceBackListener(this));
		
		contentTxt = (TextView) findViewById(R.id.content);
		urlTxt = (TextView) findViewById(R.id.url);
		
		contentTxt.setText(content);
		
		if (!"http://".equals(imgUrl)) {
			imageLoader.displayImageWithPlaceholder(imgUrl, image, BitmapFactory.decodeResource(getResources(), R.drawable.default3));
		} else {
			image.setBackgroundDrawable(getResources().getDrawable(R.drawable.default3));
		}

		rightBtn = (Button) findViewById(R.id.rightBt);
		// INVISIBLE rather than GONE keeps the button's space, so the title layout does not shift.
		rightBtn.setVisibility(View.INVISIBLE);
		
		urlTxt.setOnClickListener(new UrlClickListener(this));
	}
	
}
