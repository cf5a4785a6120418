/*
 * Shows remote images in ImageViews, keeping decoded bitmaps in a shared cache keyed by path. A
 * cache hit is set at once; otherwise the placeholder is shown and a BitmapLoadTask runs on a
 * five-thread pool. The task reports through a BitmapLoaderHandler bound to the view, which
 * applies the result only if the view still wants that path.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载
 */
public final class BitmapImageLoader {

	private Bitmap placeholder;

	/**
	 * Maps path to SoftReference<Bitmap>, so the system may clear entries under memory pressure;
	 * it is written only from posted runnables in BitmapLoadTask.
	 */
	static HashMap cache = new HashMap();
	/**
	 * Holds the latest path requested per view; weak keys let discarded views drop out.
	 */
	static Map viewUrls = Collections.synchronizedMap(new WeakHashMap());
	private static ExecutorService executor = Executors.newFixedThreadPool(5);// 固定五个线程来执行任务

	public BitmapImageLoader(Bitmap placeholder) {
		this.placeholder = placeholder;
	}

	public BitmapImageLoader() {

	}

	private void loadInto(String prefix, ImageView view, Bitmap onLoadbitmap) {
		// Recording the view's path first makes any earlier pending load for the same view stale,
		// so its result is ignored.
		viewUrls.put(view, prefix);
		Bitmap bitmap = null;
		if (cache.containsKey(prefix)) {
			bitmap = ((SoftReference<Bitmap>) cache.get(prefix)).get();
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			view.setImageBitmap(onLoadbitmap);
			BitmapLoaderHandler imageLoaderHandler = new BitmapLoaderHandler(this, view, prefix);
			executor.execute(new BitmapLoadTask(this, prefix, imageLoaderHandler));
		}
	}

	/**
	 * 显示图片
	 */
	public final void displayImage(String prefix, ImageView view) {
		loadInto(prefix, view, placeholder);
	}

	/**
	 * 显示图片，加载期间显示指定的图片
	 */
	public final void displayImageWithPlaceholder(String prefix, ImageView view, Bitmap bitmap) {
		loadInto(prefix, view, bitmap);
	}

}
