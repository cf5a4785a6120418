/*
 * Runs on the loader's thread pool: downloads one image with BitmapDownloader, then hands the
 * result back through the handler created on the UI side. The handler first stores the bitmap in
 * BitmapImageLoader.cache and then receives it as a message to display.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * 后台加载图片并通过 Handler 返回结果的任务
 */
final class BitmapLoadTask implements Runnable {

	private final String prefix;
	private final int width = 0;
	private final int height = 0;
	private final Handler uiHandler;
	final BitmapImageLoader loader;

	BitmapLoadTask(BitmapImageLoader loader, String prefix, Handler uiHandler) {
		this.loader = loader;
		this.prefix = prefix;
		this.uiHandler = uiHandler;
	}

	public final void run() {
		Message message = Message.obtain();
		BitmapImageLoader loader2 = loader;
		Bitmap bitmap = BitmapDownloader.downloadBitmap(prefix);
		if ((width > 0) && (height > 0)) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		final Bitmap result = bitmap;
		// The cache write is posted to the handler so the plain HashMap is only changed on the
		// handler's thread; posting it before sendMessage queues it ahead of the display. A null
		// download is cached too, and its later lookup yields null, triggering a new load.
		uiHandler.post(new Runnable() {
			public void run() {
				BitmapImageLoader.cache.put(prefix, new SoftReference<Bitmap>(result));
			}
		});
		message.obj = bitmap;
		uiHandler.sendMessage(message);
	}
}
