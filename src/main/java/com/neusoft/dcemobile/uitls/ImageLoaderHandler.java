/*
 * Receives a downloaded bitmap on the thread that created it, normally the UI thread, and puts it
 * into its ImageView.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoaderHandler extends Handler {

	private final ImageView imageView;
	private final String prefix;
	final ImageLoader loader;

	ImageLoaderHandler(ImageLoader loader, ImageView imageView, String prefix) {
		this.loader = loader;
		this.imageView = imageView;
		this.prefix = prefix;
	}

	@Override
	public final void handleMessage(Message msg) {
		String currentPrefix = (String) ImageLoader.viewUrls.get(imageView);
		// Ignores results for a path the view no longer wants, and null bitmaps, so a reused view
		// keeps only its latest image.
		if ((currentPrefix != null) && currentPrefix.equals(prefix) && (msg.obj != null)) {
			imageView.setImageBitmap((Bitmap) msg.obj);
		}
	}
}
