// Stand-in for the GifView library class com.ant.liao.GifView (the library is not on a public registry).
package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放 GIF 资源的视图（用 android.graphics.Movie 解码并逐帧绘制；
 * Movie 不能解码时（如 Robolectric 下）显示第一帧，即 COVER 方式的封面）。
 */
public class GifView extends View {
	Movie movie;
	Bitmap cover;
	int showWidth = -1;
	int showHeight = -1;
	long startTime;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		movie = Movie.decodeStream(getResources().openRawResource(resId));
		cover = BitmapFactory.decodeResource(getResources(), resId);
		startTime = SystemClock.uptimeMillis();
		requestLayout();
		invalidate();
	}

	public void setShowDimension(int width, int height) {
		showWidth = width;
		showHeight = height;
		requestLayout();
	}

	/**
	 * The type is ignored in this stub, unlike the GifView library, where it chooses how frames
	 * show while decoding; here the cover is drawn only when Movie cannot decode.
	 */
	public void setGifImageType(GifImageType type) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (showWidth > 0) {
			setMeasuredDimension(showWidth, showHeight);
		} else if (movie != null) {
			setMeasuredDimension(movie.width(), movie.height());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			if (cover != null) {
				canvas.drawBitmap(cover, null, new Rect(0, 0, getWidth(), getHeight()), null);
			}
			return;
		}
		int duration = movie.duration();
		movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
		canvas.save();
		canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
		movie.draw(canvas, 0, 0);
		canvas.restore();
		if (duration > 0) {
			invalidate();
		}
	}
}
