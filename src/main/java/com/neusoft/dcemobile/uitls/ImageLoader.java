/*
 * Loads remote images into ImageViews with a shared soft-reference cache keyed by path, running
 * downloads as ImageLoadTask jobs on a five-thread pool. Each request records its path against the
 * view, and the view's ImageLoaderHandler shows the result only if that record still matches.
 * clearCache empties the cache and recycles its bitmaps.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载 ImageLoader
 */
public final class ImageLoader {

	private Bitmap placeholder;

	/**
	 * Maps path to SoftReference<Bitmap>; filled by posted runnables from ImageLoadTask.
	 */
	static HashMap cache = new HashMap();
	static Map viewUrls = Collections.synchronizedMap(new WeakHashMap());
	private static ExecutorService executor = Executors.newFixedThreadPool(5);// 固定五个线程来执行任务

	public ImageLoader(Bitmap placeholder) {
		this.placeholder = placeholder;
	}

	public ImageLoader() {

	}

	/**
	 * Clearing viewUrls first makes every pending load stale, so handlers drop their results. Each
	 * bitmap still held and not yet recycled is recycled before the map is emptied.
	 */
	public static void clearCache() {
		viewUrls.clear();
		Set key = cache.keySet();
		Iterator iterator = key.iterator();
		while (iterator.hasNext()) {
			String k = (String) iterator.next();
			Bitmap bitmap = ((SoftReference<Bitmap>) cache.get(k)).get();
			if (bitmap != null && bitmap.isRecycled() == false) {
				bitmap.recycle();
			}
		}
		cache.clear();
	}

	public final void displayImage(String prefix, ImageView view) {
		Bitmap onLoadbitmap = placeholder;
		// Recording the path first makes any earlier pending load for this view stale.
		viewUrls.put(view, prefix);
		Bitmap bitmap = null;
		if (cache.containsKey(prefix)) {
			bitmap = ((SoftReference<Bitmap>) cache.get(prefix)).get();
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			// On a miss or a cleared reference the placeholder is shown until the download
			// finishes.
			view.setImageBitmap(onLoadbitmap);
			ImageLoaderHandler imageLoaderHandler = new ImageLoaderHandler(this, view, prefix);
			executor.execute(new ImageLoadTask(this, prefix, imageLoaderHandler));
		}
	}
}
