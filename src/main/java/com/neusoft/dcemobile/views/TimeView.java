/*
 * Draws a one-day minute chart in three stacked panels: price and average lines over a filled
 * area, volume bars with an OPID line, and a quote summary box. Callers supply a SymbolInfo and a
 * list of KlinePoint through the setters. On every pass, onDraw recomputes ranges and scales from
 * the points between startIndex and endIndex, then draws. Each point's open is drawn as the price,
 * close as the average, low as the volume and high as the OPID value, matching the header labels.
 * Touch handling records the finger's x in touchX, and when the shared static touchMode equals 3,
 * onDraw puts a crosshair on the touched column and shows that point's values instead of the
 * newest ones.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.KlinePoint;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.uitls.ScreenUtils;

import java.util.List;

public class TimeView extends View {

	/**
	 * Static, so one value is shared by every TimeView instance. onDraw treats 3 as crosshair mode
	 * and anything else as normal mode; code in this class only ever writes 0 to it.
	 */
	public static int touchMode = 0;
	private Paint pinkLinePaint,blueVolumeLinePaint,averageLinePaint,labelBackgroundPaint,redLargePaint,lightGreenSmallPaint;
	private Paint redSmallPaint,gridLightPaint,volumeBarPaint,darkGreenLargePaint, darkGreenSmallPaint,blackLargePaint;
	private Paint lastPricePaint, lastAveragePaint, valuePaint, changePaint, redSmallStrokePaint;
	private Paint backgroundPaint,tbgPaint,crosshairPaint,gridPaint,whitePaint,gridDarkPaint,xLabelPaint,blueSmallPaint;
	private Paint blueLargePaint, areaFillPaint, gradientPaint;
	/**
	 * Raw list whose elements are cast to KlinePoint on every read; it is held by reference, so
	 * the caller's later changes appear on the next draw.
	 */
	private List points;
	private Canvas canvas;
	private float downX = 0;
	private Resources resources = getResources();
	/**
	 * Values printed in the header rows: the newest point's values normally, the touched point's
	 * values in crosshair mode.
	 */
	private float lastPrice = 0, lastAverage = 0;
	private int lastVolume = 0, lastOpid=0;
	private float priceStep=0, volumeStep = 0;
	private float columnWidth = 0;
	private float minPrice = 0;
	private String selectedTime;
	float  maxPrice = 0, minVolume = 0, maxVolume = 0, minOpid = 0, maxOpid = 0 ;
	float volumeScale = 0, opidScale = 0;
	private int dataCount;
	ScreenUtils screenUtils = new ScreenUtils();
	private float touchX = 0;
	float lineInset = 1;
	/**
	 * Inclusive window of point indexes spread across the width; the default 0..240 gives 241
	 * columns, the same as defaultCount. Loops skip indexes that fall outside the list.
	 */
	private int startIndex = 0;	
	private int endIndex = 240;	
	int visibleCount;
	/**
	 * This view is handed to TouchListener, and every touch event is forwarded to the detector at
	 * the end of onTouchEvent.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new TouchListener(this));

	private SymbolInfo quote;
	private int chartHeight;
	private String highestLabel, lowestLabel, volumeLabel;
	private float density;

	/**
	 * Stacked top to bottom: price panel, volume panel, info box, with 17dp gaps used for the
	 * header text and time labels.
	 */
	private RectF priceRect, volumeRect, infoRect;

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	public TimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public TimeView(Context context) {
		super(context);
		initPaints();
	}
	
	
	/**
	 * Clears the shared mode for all instances but does not invalidate, so a visible view keeps
	 * its crosshair until something redraws it.
	 */
	public static void resetTouchMode(){
		touchMode = 0;
	}
	
	/**
	 * The rectangles depend on chartHeight at the moment this runs. Constructors call it before
	 * setChartHeight can, while chartHeight is still 0, so it must run again after setChartHeight
	 * for the panels to get real heights.
	 */
	public final void initPaints() {

		density  = getResources().getDisplayMetrics().density;  

		float screenWidth = ScreenUtils.getScreenWidth(getContext());
		float chartHeight2 = chartHeight;
		float screenPaddingRight = screenWidth - 5;

		// Example with density 2 and chartHeight 800: the price panel spans y 34 to 434, volume
		// 468 to 634, info 668 to 834. Horizontally every panel runs from x 5 to screen width
		// minus 5.
		priceRect = new RectF(5, 0 + density * 17, screenPaddingRight, chartHeight2 / 2 + density * 17);
		volumeRect = new RectF(priceRect.left, priceRect.bottom + density * 17,screenPaddingRight, priceRect.bottom + chartHeight2 / 4);
		infoRect = new RectF(volumeRect.left, volumeRect.bottom + density * 17, volumeRect.right, volumeRect.bottom + chartHeight2 / 4);

		redSmallStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redSmallStrokePaint.setStyle(Paint.Style.STROKE);
		redSmallStrokePaint.setColor(resources.getColor(R.color.red_paint));
		redSmallStrokePaint.setTextSize(13 * density);

		redLargePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redLargePaint.setStyle(Paint.Style.FILL);
		redLargePaint.setColor(resources.getColor(R.color.red_paint));
		redLargePaint.setTextSize(20 * density);

		darkGreenLargePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		darkGreenLargePaint.setStyle(Paint.Style.FILL);
		darkGreenLargePaint.setColor(resources.getColor(R.color.dark_green_paint));
		darkGreenLargePaint.setTextSize(20 * density);

		lightGreenSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lightGreenSmallPaint.setStyle(Paint.Style.FILL);
		lightGreenSmallPaint.setColor(resources.getColor(R.color.light_green_paint));
		lightGreenSmallPaint.setTextSize(13 * density);

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		backgroundPaint.setColor(resources.getColor(R.color.background_color));

		tbgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tbgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tbgPaint.setColor(resources.getColor(R.color.tbg_color));

		redSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redSmallPaint.setStyle(Paint.Style.FILL);
		redSmallPaint.setColor(resources.getColor(R.color.red_paint));
		redSmallPaint.setTextSize(13 * density);

		darkGreenSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		darkGreenSmallPaint.setStyle(Paint.Style.FILL);
		darkGreenSmallPaint.setColor(resources.getColor(R.color.dark_green_paint));
		darkGreenSmallPaint.setTextSize(13 * density);
		
		blueLargePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blueLargePaint.setColor(resources.getColor(R.color.blue_paint));
		blueLargePaint.setTextSize(20 * density);

		blackLargePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackLargePaint.setColor(resources.getColor(R.color.black));
		blackLargePaint.setTextSize(20 * density);

		blueSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blueSmallPaint.setColor(resources.getColor(R.color.blue_paint));
		blueSmallPaint.setTextSize(13 * density);

		xLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		xLabelPaint.setColor(resources.getColor(R.color.x_line_txt_color));
		xLabelPaint.setTextSize(13 * density);

		gridDarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridDarkPaint.setColor(resources.getColor(R.color.grid_color));
		gridDarkPaint.setStrokeWidth(2);

		whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		whitePaint.setColor(resources.getColor(R.color.white));
		whitePaint.setStrokeWidth(2);

		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setColor(resources.getColor(R.color.grid_color));
		gridPaint.setStrokeWidth(2);

		crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		crosshairPaint.setColor(resources.getColor(R.color.touch_color));
		crosshairPaint.setStrokeWidth(1);

		pinkLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pinkLinePaint.setColor(resources.getColor(R.color.pink_paint));
		pinkLinePaint.setTextSize(13 * density);
		pinkLinePaint.setStrokeWidth(2);

		blueVolumeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blueVolumeLinePaint.setColor(resources.getColor(R.color.blue_paint));
		blueVolumeLinePaint.setTextSize(13 * density);
		blueVolumeLinePaint.setStrokeWidth(2);

		averageLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		averageLinePaint.setColor(resources.getColor(R.color.blue_paint));
		averageLinePaint.setTextSize(13 * density);
		averageLinePaint.setStrokeWidth(2);

		labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelBackgroundPaint.setColor(resources.getColor(R.color.touch_color));
		labelBackgroundPaint.setStyle(Paint.Style.FILL);

		areaFillPaint = new Paint( Paint.ANTI_ALIAS_FLAG ); 
		areaFillPaint.setColor(resources.getColor(R.color.time_price_bg_color));   
		areaFillPaint.setStyle(Paint.Style.FILL);

		// Vertical grey-to-white gradient from canvas y 0 to y infoRect.height(), mirrored beyond
		// that. The coordinates are canvas coordinates, not offsets inside infoRect.
		Shader mShader = new LinearGradient(infoRect.width()/2, 0, infoRect.width()/2, infoRect.height(), Color.rgb(161,161,161),Color.rgb(255,255,255), Shader.TileMode.MIRROR);
		gradientPaint = new Paint( Paint.ANTI_ALIAS_FLAG ); 
		gradientPaint.setShader(mShader);   
		gradientPaint.setColor(resources.getColor(R.color.time_price_bg_color));   
		gradientPaint.setStyle(Paint.Style.FILL);

		gridLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridLightPaint.setColor(resources.getColor(R.color.grid_light_gray_paint));
		gridLightPaint.setStrokeWidth(2);

		highestLabel = resources.getString(R.string.theHighest);
		lowestLabel = resources.getString(R.string.theLowest);
		volumeLabel = resources.getString(R.string.volume);
	}

	/**
	 * Only stores the value; the panel rectangles are rebuilt from it only when initPaints runs.
	 */
	public final void setChartHeight(int chartHeight) {
		this.chartHeight = chartHeight;
	}

	public final void setQuote(SymbolInfo quote) {
		this.quote = quote;
	}

	/**
	 * Does not invalidate, so the caller must request a redraw.
	 */
	public final void setPoints(List points) {
		this.points = points;
	}
	
	public final void resetStartIndex(){
		startIndex = 0;
	}
	
	/**
	 * Inclusive last index; visibleCount and columnWidth are derived from it on the next draw.
	 */
	public final void setEndIndex(int endIndex){
		this.endIndex = endIndex;
	}

	/**
	 * Draws the full chart only when a quote is set and points is non-empty, otherwise a bare
	 * grid. The full path works in this order: header values, the price range centred on the tick
	 * size, the volume and OPID ranges, grids, axis labels, filled area, lines, bars, crosshair,
	 * header text, then the info box. Later layers paint over earlier ones.
	 */
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		this.canvas = canvas;
		if(quote !=null && points !=null && points.size()>0){
			dataCount = points.size();
			// In crosshair mode these four values are instead taken from the touched point further
			// down.
			if (touchMode !=3 ) {

				lastPrice = ((KlinePoint)points.get(dataCount-1)).getOpen();
				lastAverage = ((KlinePoint)points.get(dataCount-1)).getClose();
				lastVolume = (int) ((KlinePoint)points.get(dataCount-1)).getLow();
				lastOpid = (int) ((KlinePoint)points.get(dataCount-1)).getHigh();
			}

			// Inclusive count, so 0..240 gives 241.
			visibleCount = endIndex - startIndex + 1;

			//计算左边列表的最高和最低价格.
			float highest = ((KlinePoint) points.get(points.size() - 1)).getOpen();
			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 && i<dataCount){
					float temp = ((KlinePoint) points.get(i)).getOpen();
					if (highest < temp) {
						highest = temp;
					}
				} 
			}

			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 && i<points.size()){
					float temp = ((KlinePoint) points.get(i)).getClose();
					if (highest < temp) {
						highest = temp;
					}
				}
			}
			this.maxPrice = highest;

			// Seeded from index 0, so the first point always takes part in the minimum. This loop
			// alone skips null elements.
			float lowest = ((KlinePoint) points.get(0)).getOpen();
			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 &&  i<dataCount){
					if(points.get(i)==null){
						continue;
					}else{
						float temp = ((KlinePoint) points.get(i)).getOpen();
						if (lowest > temp) {
							lowest = temp;
						}
					}
				}
			}

			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 && i<dataCount){
					float temp = ((KlinePoint) points.get(i)).getClose();
					if (lowest > temp) {
						lowest = temp;
					}
				}
			}

			this.minPrice = lowest;



			// The range is made symmetric around the quote's tick size, so that value sits on the
			// middle grid line. Example: tick size 100 with window high 106 and low 97 gives
			// difference max(6, 3) = 6, so the range becomes 94..106.
			float setPrice = quote.getTickSize();
			float difference = Math.max((maxPrice-setPrice), (setPrice-minPrice));
			// A zero spread would leave maxPrice equal to minPrice and make the scale below divide
			// by zero. In that case, or when both bounds are zero, the quote's open price and
			// margin rate are used as the bounds.
			if((this.minPrice==0 && this.maxPrice==0) || difference==0 ){
				this.maxPrice = quote.getOpenPrice();
				this.minPrice = quote.getMarginRate();

			}else{
				this.maxPrice = setPrice+difference;
				this.minPrice = setPrice-difference;
			}

			// Pixels per price unit: y = priceRect.bottom - (value - minPrice) * priceScale, so
			// minPrice lands on the bottom edge and maxPrice on the top edge.
			priceScale = (priceRect.bottom - priceRect.top) / (maxPrice - minPrice);
			//计算右边列表的最高和最低值.
			float highestVolume = ((KlinePoint)points.get(points.size()-1)).getLow();
			for (int i = startIndex; i <= endIndex; i++) {
				if (i>=0 && i<dataCount && points != null && points.get(i) != null) {
					float temp = ((KlinePoint)points.get(i)).getLow();
					if (highestVolume < temp) {
						highestVolume = temp;
					}
				}
			}

			maxVolume = highestVolume;
			// Equal bounds give a scale of 0, which flattens every bar instead of dividing by
			// zero.
			if(maxVolume-minVolume != 0){
				volumeScale = (volumeRect.bottom - volumeRect.top)
						/ (maxVolume - minVolume);
			}else{
				volumeScale=0;
			}

			// The OPID range comes from the high field and is seeded from the last and first
			// points, like the price range. It is drawn in the volume panel with its own minimum
			// and scale.
			float highestOpid = ((KlinePoint)points.get(points.size()-1)).getHigh();
			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 && i<dataCount){
					float temp = ((KlinePoint)points.get(i)).getHigh();
					if (highestOpid < temp) {
						highestOpid = temp;
					}
				}
			}
			this.maxOpid = highestOpid;
			float lowestOpid = ((KlinePoint)points.get(0)).getHigh();
			for (int i = startIndex; i <= endIndex; i++) {
				if(i>=0 && i<dataCount){
					float temp = ((KlinePoint)points.get(i)).getHigh();
					if (lowestOpid > temp) {
						lowestOpid = temp;
					}
				}
			}
			this.minOpid = lowestOpid;
			opidScale = (volumeRect.bottom - volumeRect.top)
					/ (maxOpid - minOpid);
			canvas.drawRect(priceRect, backgroundPaint);

			canvas.drawRect(volumeRect, backgroundPaint);

			for (int i=0;i<=6;i++) {
				priceStep = (priceRect.bottom - priceRect.top) / 6;
				float priceStepHeight = i * priceStep + priceRect.top;
				float priceValue = (maxPrice-minPrice)/6;
				canvas.drawLine(priceRect.left-lineInset, priceStepHeight , priceRect.left+lineInset, priceStepHeight, blueSmallPaint);
				if (i == 0 || i == 6 || i == 3 ) {
					canvas.drawLine(priceRect.left+lineInset, priceStepHeight, priceRect.right-lineInset, priceStepHeight, gridDarkPaint);
				}else {
					canvas.drawLine(priceRect.left+lineInset, priceStepHeight, priceRect.right-lineInset, priceStepHeight, gridLightPaint);
				}
				if(i!=0){
					canvas.drawText((int)(maxPrice-priceValue*i)+"", priceRect.left, priceStepHeight , blueSmallPaint);
				}
			}

			// Four lines make three bands. Volume labels go on the left edge; the OPID labels in
			// the next loop are right-aligned by subtracting their measured text width.
			for (int i = 0; i <=3; i++) {
				volumeStep = (volumeRect.bottom - volumeRect.top) / 3;
				float volumeStepHeight = i * volumeStep + volumeRect.top;
				float volumeValue = (maxVolume-minVolume)/3;
				if (i == 0 || i == 3 ) {
					canvas.drawLine(volumeRect.left+lineInset, volumeStepHeight, volumeRect.right-lineInset, volumeStepHeight, gridDarkPaint);
				} else {
					canvas.drawLine(volumeRect.left+lineInset, volumeStepHeight, volumeRect.right-lineInset, volumeStepHeight, gridLightPaint);
				}
				if(i!=0){
					canvas.drawText((int)(maxVolume-volumeValue*i)+"", volumeRect.left, volumeStepHeight , blueSmallPaint);
				}
			}
			for (int i = 0; i <= 3; i++) {
				volumeStep = (volumeRect.bottom - volumeRect.top) / 3;
				float volumeStepHeight = i * volumeStep + volumeRect.top;
				float volumeValue = (maxOpid-minOpid)/3;
				if(i!=0){
					String value = (int) (maxOpid-volumeValue*i)+"";
					float wid = blueSmallPaint.measureText(value);
					canvas.drawText((int)(maxOpid-volumeValue*i)+"", volumeRect.right-wid, volumeStepHeight , blueSmallPaint);
				}
			}


			// Width of one visible point; points are placed at column centres, index times width
			// plus half a width.
			columnWidth = (volumeRect.right - volumeRect.left) / visibleCount;

			// Time labels are tied to the fixed indexes 0, 61, 121, 181 and 240 and appear only
			// when that index is inside the window. Text is shifted left by three columns (twenty
			// for the last label), and x is not offset by the panel's left edge.
			for (int i = startIndex; i <=endIndex; i++) {
				float translateLen = 13 * density;
				if(i==0){
					canvas.drawText("09:00", (i-startIndex) * columnWidth , volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==61){
					canvas.drawText("10:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==121){
					canvas.drawText("11:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==181){
					canvas.drawText("14:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==240){
					canvas.drawText("15:00", (i-startIndex) * columnWidth -columnWidth*20, volumeRect.bottom + translateLen, xLabelPaint);
				}
			}

			// Filled area under the price line. It starts at the baseline below the first point,
			// runs through each open value, then drops back to the baseline at lastX; drawing with
			// a fill style closes the shape.
			Path path = new Path();
			float baseLine;
			// The baseline is the range edge nearest zero, or zero itself when the range spans it.
			// For all-positive prices it is minPrice, so the area reaches priceRect.bottom.
			if(minPrice>0 && maxPrice >0){
				baseLine=minPrice;
			}else if(minPrice<0 && maxPrice <0){
				baseLine=maxPrice;
			}else{
				baseLine=0;	
			}

			boolean firstFlag = true;
			float lastX = 0;
			// The condition i + 1 < size leaves the final point out of the area, matching the line
			// loops, which join point i to point i + 1.
			for (int i = startIndex; i < endIndex; i++) {
				if(i>=0 && i+1<points.size()){
					if(firstFlag){
						path.moveTo(columnWidth * (i) + columnWidth / 2 + priceRect.left, priceRect.bottom - (baseLine-minPrice) * priceScale );
						firstFlag =false;
					}
					float nextPointX = columnWidth * (i) + columnWidth / 2 ;
					float nextPointY = ((KlinePoint)points.get(i)).getOpen();
					path.lineTo(nextPointX + priceRect.left, priceRect.bottom - (nextPointY-minPrice) * priceScale);;
					lastX = columnWidth * (i-startIndex) + columnWidth / 2 + priceRect.left;
				}
			}
			path.lineTo(lastX, priceRect.bottom - (baseLine-minPrice) * priceScale);


			canvas.drawPath(path, areaFillPaint);

			// Each segment joins the centre of column i to the centre of column i + 1 (three
			// halves of a column). This one is the price line, built from open values.
			for (int i = startIndex; i < endIndex; i++) {
				if (i>=0 && i+1<points.size() && points != null && points.get(i) != null && points.get(i+1) != null) {
					float startPointX = columnWidth * (i-startIndex) + columnWidth / 2  ;
					float startPointY = ((KlinePoint)points.get(i)).getOpen();
					float stopPointX = columnWidth * (i-startIndex) + columnWidth * 3 / 2  ;
					float stopPointY = ((KlinePoint)points.get(i+1)).getOpen();
					canvas.drawLine(startPointX + priceRect.left, priceRect.bottom - (startPointY-minPrice) * priceScale, stopPointX + priceRect.left,priceRect.bottom - (stopPointY-minPrice) * priceScale, pinkLinePaint);					
				}
			}
			// Average line built from close values with the same geometry; it is drawn after the
			// price line, so it sits on top where they cross.
			for (int i = startIndex; i < endIndex; i++) {
				if (i>=0 && i+1<points.size() && points.get(i) != null && points.get(i+1) != null) {
					float startPointX = columnWidth * (i-startIndex) + columnWidth / 2  ;
					float startPointY = ((KlinePoint)points.get(i)).getClose();
					float stopPointX = columnWidth * (i-startIndex) + columnWidth * 3 / 2  ;
					float stopPointY = ((KlinePoint)points.get(i+1)).getClose();
					canvas .drawLine(startPointX + priceRect.left, priceRect.bottom - (startPointY-minPrice) * priceScale, stopPointX + priceRect.left,priceRect.bottom - (stopPointY-minPrice) * priceScale, averageLinePaint);
				}
			}

			// Bar colour: light green when the open fell from the previous point, red stroke
			// otherwise. The first point is compared with the quote's tick size instead. When a
			// null check fails, the previous bar's paint is reused.
			for (int i = startIndex; i < endIndex; i++) {
				if(i>=0 && i<dataCount){
					if(i==0){
						if(quote == null || points.size() <= 0){
							volumeBarPaint = lightGreenSmallPaint;
						}else if (quote.getTickSize() > ((KlinePoint)points.get(i)).getOpen()){
							volumeBarPaint = lightGreenSmallPaint;
						}else {
							volumeBarPaint = redSmallStrokePaint;
						}
					}else{
						if( points != null && points.size()>0 && points.get(i) != null && points.get(i-1) != null){
							if (((KlinePoint)points.get(i)).getOpen() < ((KlinePoint)points.get(i-1)).getOpen() ){
								volumeBarPaint = lightGreenSmallPaint;
							}else {
								volumeBarPaint = redSmallStrokePaint;							
							}
						}
					}
					// Each bar rises from volumeRect.bottom by (low - minVolume) * volumeScale. It
					// reads point startIndex + i, which equals i while startIndex is 0.
					if(points !=null && points.size()>0 && points.get(startIndex+i) !=null){
						canvas.drawLine(volumeRect.left + i * columnWidth + columnWidth / 2, volumeRect.bottom - (((KlinePoint)points.get(startIndex+i)).getLow() - minVolume) * volumeScale, volumeRect.left + i * columnWidth + columnWidth / 2, volumeRect.bottom, volumeBarPaint );
					}	
				}
			}
			// OPID line in the volume panel, built from high values and scaled with minOpid and
			// opidScale rather than the bar scale.
			for (int i = startIndex; i < endIndex; i++) {
				if (i>=0 && i+1<points.size() && points != null && points.size()>0&& points.get(i) !=null && points.get(i+1) != null) {
					float startPointX = columnWidth * (i-startIndex) + columnWidth / 2  ;
					float startPointY = ((KlinePoint)points.get(i)).getHigh();
					float stopPointX = columnWidth * (i-startIndex) + columnWidth * 3 / 2  ;
					float stopPointY = ((KlinePoint)points.get(i+1)).getHigh();
					canvas .drawLine(startPointX + volumeRect.left, volumeRect.bottom - (startPointY -minOpid) * opidScale, stopPointX + volumeRect.left,volumeRect.bottom - (stopPointY-minOpid) * opidScale, blueVolumeLinePaint);
				}
			}
			// Maps touchX to a column. Example: panel width 723 with 241 visible columns gives 3px
			// per column; touchX 305 with left 5 gives 300 / 3 = 100, which is point 100 when
			// startIndex is 0. Clamping to 0..dataCount-1 makes a touch past the data pick the
			// last point.
			if (touchMode == 3) {
				int i = 0;
				int k = (int) ((touchX-priceRect.left) / (priceRect.width()/visibleCount));

				i = k + startIndex;
				if (i >= dataCount) {
					i = dataCount -1;
				}
				if (i<0) {
					i = 0;
				}

				lastPrice = ((KlinePoint)points.get(i)).getOpen();
				lastAverage = ((KlinePoint)points.get(i)).getClose();
				lastVolume = (int) ((KlinePoint)points.get(i)).getLow();
				lastOpid = (int) ((KlinePoint)points.get(i)).getHigh();
				selectedTime = ((KlinePoint)points.get(i)).getName();
				// The vertical line spans both panels; the circles mark the price (open) and the
				// average (close) at that column.
				canvas.drawLine(columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left, priceRect.top, columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left, volumeRect.bottom, crosshairPaint);

				canvas.drawCircle(columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left, priceRect.bottom - (((KlinePoint)points.get(i)).getOpen() - minPrice) * priceScale, 5, pinkLinePaint);
				canvas.drawCircle(columnWidth * (i-startIndex) +0.5f * columnWidth + priceRect.left, priceRect.bottom - (((KlinePoint)points.get(i)).getClose() - minPrice) * priceScale, 5, averageLinePaint);
				// Past index 120 the time box ends at the crosshair and extends left; otherwise it
				// starts there and extends right. The box is as wide as the measured text, 50px
				// tall, with its baseline 30px down.
				if (i>120) {
					RectF labelRect = new RectF(columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left - blackLargePaint.measureText(selectedTime), priceRect.top, columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left, priceRect.top+50);
					canvas.drawRect(labelRect, labelBackgroundPaint);
					canvas.drawText(selectedTime, labelRect.left, labelRect.top+30, blackLargePaint);
				}else {
					RectF labelRect = new RectF(columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left, priceRect.top, columnWidth * (i-startIndex) + 0.5f * columnWidth + priceRect.left + blackLargePaint.measureText(selectedTime), priceRect.top+50);
					canvas.drawRect(labelRect, labelBackgroundPaint);
					canvas.drawText(selectedTime, labelRect.left, labelRect.top+30, blackLargePaint);
				}
			}

			// Price and average go at the top left above the price panel, and VOL and OPID go just
			// under it. Each second value starts at the measured width of the first string, so the
			// pairs sit side by side.
			canvas.drawText("Price:"+lastPrice, 0, 13 * density, pinkLinePaint);
			canvas.drawText("Average:"+lastAverage, pinkLinePaint.measureText("Price:"+lastPrice), 13 * density, averageLinePaint);
			canvas.drawText("VOL:"+lastVolume, 0, 13 * density + priceRect.bottom, redSmallStrokePaint );
			canvas.drawText("OPID:"+lastOpid, redSmallStrokePaint.measureText("VOL:"+lastVolume), 13 * density + priceRect.bottom, blueVolumeLinePaint);

			// Info box layout: the left half holds three rows split at one third and two thirds;
			// the right half is one cell beside the centre divider.
			canvas.drawRect(infoRect, gradientPaint);
			canvas.drawLine(infoRect.left, infoRect.top, infoRect.right, infoRect.top, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.top + infoRect.height() / 3, infoRect.centerX(), infoRect.top + infoRect.height() / 3, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.top + infoRect.height() / 3 * 2, infoRect.centerX(), infoRect.top + infoRect.height() / 3 * 2, whitePaint);
			canvas.drawLine(infoRect.centerX(), infoRect.top, infoRect.centerX(), infoRect.bottom, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.bottom, infoRect.right, infoRect.bottom, whitePaint);

			if(quote!=null){

				// The remark must be "-" or numeric text: "-" or zero shows black, a positive
				// value red, a negative value green. Any other text makes Double.valueOf throw
				// NumberFormatException out of onDraw.
				if(!"-".equals(quote.getRemark())){
					if(Double.valueOf(quote.getRemark())>0){
						valuePaint = redLargePaint;
						changePaint = redSmallPaint;
					}else if(Double.valueOf(quote.getRemark())!=0){
						valuePaint = darkGreenLargePaint;
						changePaint = darkGreenSmallPaint;
					}else{
						valuePaint = blackLargePaint;
						changePaint = blackLargePaint;
					}
				}else{
					valuePaint = blackLargePaint;
					changePaint = blackLargePaint;
				}

				Paint.FontMetrics fontMetrics = blackLargePaint.getFontMetrics();
				float fontHeight = (float) Math.ceil(fontMetrics.bottom - fontMetrics.top);	
				// Baseline offset that centres text in one third of the box: the third, minus half
				// its spare space, minus the descent. Example: third 55, fontHeight 47 and bottom
				// 10 give 55 - 4 - 10 = 41.
				float drawY = infoRect.height()/3 - (infoRect.height()/3 - fontHeight)/2 - fontMetrics.bottom;

				// The currency in the first row is coloured against the tick size: above is red,
				// equal is black, below is green. Zero shows as black "-". It must parse as a
				// number.
				if(Float.valueOf(quote.getCurrency())==0){
					lastPricePaint = blackLargePaint;
				}else if(Double.valueOf(quote.getCurrency())>Double.valueOf(quote.getTickSize())){
					lastPricePaint = redLargePaint;
				}else if(Double.valueOf(quote.getCurrency()).doubleValue()==Double.valueOf(quote.getTickSize()).doubleValue()){
					lastPricePaint = blackLargePaint;
				}else{
					lastPricePaint = darkGreenLargePaint;
				}
				canvas.drawText(highestLabel, infoRect.left, infoRect.top + drawY, blackLargePaint);
				String currency = Float.valueOf(quote.getCurrency())==0 ? "-" : quote.getCurrency();
				canvas.drawText(new StringBuilder(String.valueOf(currency)).toString(), infoRect.left + blackLargePaint.measureText(highestLabel) + 7 * density, infoRect.top + drawY, lastPricePaint);			

				// The same colour rule, applied to the unit in the second row.
				if(Float.valueOf(quote.getUnit())==0){
					lastAveragePaint = blackLargePaint;
				}else if(Double.valueOf(quote.getUnit())>Double.valueOf(quote.getTickSize())){
					lastAveragePaint = redLargePaint;
				}else if(Double.valueOf(quote.getUnit()).doubleValue()==Double.valueOf(quote.getTickSize()).doubleValue()){
					lastAveragePaint = blackLargePaint;
				}else{
					lastAveragePaint = darkGreenLargePaint;
				}
				canvas.drawText(lowestLabel, infoRect.left, infoRect.top + infoRect.height() / 3 + drawY, blackLargePaint);
				String unit = Float.valueOf(quote.getUnit())==0 ? "-" : quote.getUnit();
				canvas.drawText(new StringBuilder(String.valueOf(unit)).toString(), infoRect.left + blackLargePaint.measureText(lowestLabel) + 7 * density, infoRect.top + infoRect.height() / 3 + drawY, lastAveragePaint);			

				// The third row shows the category in black.
				canvas.drawText(volumeLabel, infoRect.left, infoRect.top + infoRect.height() / 3 * 2 + drawY, blackLargePaint);
				canvas.drawText(quote.getCategory(), infoRect.left + blackLargePaint.measureText(volumeLabel) + 7 * density, infoRect.top + infoRect.height() / 3 * 2 + drawY, blackLargePaint);			

				// In the right half, the name goes above centre in valuePaint. Below it, the
				// remark plus "/" ends at three quarters of the box width and the exchange starts
				// there, with "0" shown as "-".
				canvas.drawText(quote.getName(), infoRect.centerX() + infoRect.width()/6, infoRect.centerY() - 20, valuePaint);
				String exchange = "0".equals(quote.getExchange()) ? "-" : quote.getExchange(); 
				canvas.drawText(new StringBuilder(String.valueOf(quote.getRemark())).append("/").toString(), infoRect.centerX() + infoRect.width() / 4 - changePaint.measureText(new StringBuilder(String.valueOf(quote.getRemark())).append("/").toString()), infoRect.centerY() + 20, changePaint);
				canvas.drawText(exchange, infoRect.centerX() + infoRect.width() / 4, infoRect.centerY() + 20, changePaint);
			}
		} else {
			// With no data there is nothing to scale, so only the grid, time labels and an empty
			// info frame are drawn. Using 241 columns places the labels as the default window
			// would.
			visibleCount = defaultCount;
			for (int i=0;i<=4;i++) {
				priceStep = (priceRect.bottom - priceRect.top) / 4;
				float priceStepHeight = i * priceStep + priceRect.top;
				canvas.drawLine(priceRect.left-lineInset, priceStepHeight , priceRect.left+lineInset, priceStepHeight, blueSmallPaint);
				// This grid uses four price bands, unlike the six drawn when data is present.
				if (i == 0 || i == 2 || i == 4 ) {
					canvas.drawLine(priceRect.left+lineInset, priceStepHeight, priceRect.right-lineInset, priceStepHeight, gridDarkPaint);
				}else {
					canvas.drawLine(priceRect.left+lineInset, priceStepHeight, priceRect.right-lineInset, priceStepHeight, gridLightPaint);
				}
			}

			for (int i = 0; i <=3; i++) {
				volumeStep = (volumeRect.bottom - volumeRect.top) / 3;
				float volumeStepHeight = i * volumeStep + volumeRect.top;
				if (i == 0 || i == 3 ) {
					canvas.drawLine(volumeRect.left+lineInset, volumeStepHeight, volumeRect.right-lineInset, volumeStepHeight, gridDarkPaint);
				} else {
					canvas.drawLine(volumeRect.left+lineInset, volumeStepHeight, volumeRect.right-lineInset, volumeStepHeight, gridLightPaint);
				}
			}
			for (int i = 0; i <=3; i++) {
				volumeStep = (volumeRect.bottom - volumeRect.top) / 3;
			}

			columnWidth = (volumeRect.right - volumeRect.left) / visibleCount;

			for (int i = startIndex; i <=endIndex; i++) {
				float translateLen = 13 * density;
				if(i==0){
					canvas.drawText("09:00", (i-startIndex) * columnWidth , volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==61){
					canvas.drawText("10:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==121){
					canvas.drawText("11:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==181){
					canvas.drawText("14:00", (i-startIndex) * columnWidth -columnWidth*3, volumeRect.bottom + translateLen, xLabelPaint);
				}else if(i==240){
					canvas.drawText("15:00", (i-startIndex) * columnWidth -columnWidth*20, volumeRect.bottom + translateLen, xLabelPaint);
				}
			}

			canvas.drawRect(infoRect, gradientPaint);
			canvas.drawLine(infoRect.left, infoRect.top, infoRect.right, infoRect.top, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.top + infoRect.height() / 3, infoRect.centerX(), infoRect.top + infoRect.height() / 3, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.top + infoRect.height() / 3 * 2, infoRect.centerX(), infoRect.top + infoRect.height() / 3 * 2, whitePaint);
			canvas.drawLine(infoRect.centerX(), infoRect.top, infoRect.centerX(), infoRect.bottom, whitePaint);
			canvas.drawLine(infoRect.left, infoRect.bottom, infoRect.right, infoRect.bottom, whitePaint);

		}
	}
	/**
	 * Recomputed on each data draw before any price y value is derived from it.
	 */
	float priceScale = 0, volumeScale1 = 0;
	/**
	 * Column count used when there is no data; it equals the default window 0..240.
	 */
	int defaultCount = 241;

	/**
	 * Returns true for every event so the view keeps receiving moves and ups. The local touchMode
	 * holds the pointer count and shadows the static field, which is reached as
	 * TimeView.touchMode.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int touchMode =event.getPointerCount();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {				
		case MotionEvent.ACTION_DOWN:

			downX = event.getX();
			touchX = downX;
			break;

		case MotionEvent.ACTION_MOVE:
			// The crosshair follows only a single finger, and only while the shared mode is 3.
			if(TimeView.touchMode==3 && touchMode==1){
				touchX = event.getX(0);
			}
			// Redraws on every move, even outside crosshair mode.
			invalidate();

			break;

		case MotionEvent.ACTION_UP:

			// Lifting the finger leaves mode 3 in place, so the crosshair stays after release; any
			// other mode is cleared to 0.
			if (TimeView.touchMode != 3) {
				TimeView.touchMode = 0;
			}
			invalidate();

			break;
		case MotionEvent.ACTION_POINTER_DOWN:

			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (TimeView.touchMode != 3) {
				TimeView.touchMode = 0;
			}

			break;
		}

		// The detector sees every event after this view's own handling.
		gestureDetector.onTouchEvent(event);

		return true;
	}
}
