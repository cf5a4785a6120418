/*
 * Runs on ImageLoader's thread pool: downloads one image with BitmapDownloader, then returns it
 * through the handler made on the UI side. The handler first stores the bitmap in
 * ImageLoader.cache and then receives it as a message to display.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class ImageLoadTask implements Runnable {

	private final String prefix;
	private final int width = 0;
	private final int height = 0;
	private final Handler uiHandler;
	final ImageLoader loader;

	ImageLoadTask(ImageLoader loader, String prefix, Handler uiHandler) {
		this.loader = loader;
		this.prefix = prefix;
		this.uiHandler = uiHandler;
	}

	public final void run() {
		Message message = Message.obtain();
		ImageLoader loader2 = loader;
		Bitmap bitmap = BitmapDownloader.downloadBitmap(prefix);
		if ((width > 0) && (height > 0)) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		final Bitmap result = bitmap;
		// Posting the cache write keeps the plain HashMap confined to the handler's thread, and
		// queues it before the display message. A null result is cached as well and forces a
		// reload next time.
		uiHandler.post(new Runnable() {
			public void run() {
				ImageLoader.cache.put(prefix, new SoftReference<Bitmap>(result));
			}
		});
		message.obj = bitmap;
		uiHandler.sendMessage(message);
	}
}
