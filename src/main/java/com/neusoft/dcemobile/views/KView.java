/*
 * Draws a candlestick chart in three stacked panels and, in idle mode, a quote summary box beneath
 * them. The top panel holds price candles with four moving-average lines, the middle one volume
 * bars with an inventory line, and the bottom one a switchable indicator: BIAS, KDJ, RSI, WR or
 * MACD. Callers pass precomputed series through the setters, each indexed by the same bar position
 * as the price list, and choose the visible bars with setStartIndex and setEndIndex. onDraw reads
 * these fields on every frame, works out each panel's range and scale, and paints. onTouchEvent
 * changes the window, the indicator choice or the crosshair column and then calls invalidate, so
 * onDraw repaints. Layout rectangles come from initPaints, which sizes them from the height passed
 * to setHeight, or from setDisplayMode; touchMode is static, so every instance shares one touch
 * state.
 */
package com.neusoft.dcemobile.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.KdjPoint;
import com.neusoft.dcemobile.model.MacdPoint;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.RateHolder;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.model.VolumeStats;
import com.neusoft.dcemobile.uitls.ScreenUtils;
import com.neusoft.dcemobile.uitls.TechnicalIndicators;

import java.text.DecimalFormat;
import java.util.List;

public class KView extends View {
	private Paint lowValuePaint;
	private Paint highValuePaint;
	private Paint closeValuePaint;

	/**
	 * Formats every legend number with at least one integer digit and exactly two decimals, e.g.
	 * 3.14159 becomes "3.14" and 0.5 becomes "0.50".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("##0.00");
	/**
	 * Field initialisers run after the View super constructor returns, so getResources() already
	 * works here and initPaints can use this field from inside any constructor.
	 */
	private Resources resources = getResources();
	private Paint currentBarPaint;
	/**
	 * The three row steps hold one third of each panel's height; they are recomputed inside every
	 * grid loop, so whatever they held before the current frame is never used.
	 */
	private float priceRowStep = 0.0F;
	private float volumeRowStep = 0.0F;
	private float indicatorRowStep = 0.0F;

	int spareIndex = 0;
	float spareValue = 0.0F;
	int spareCount = 0;

	private String highestLabel;
	private String lowestLabel;
	private String volumeLabel;
	private String dateLabel;
	private String openLabel;
	private String closeLabel;
	private String inventoryLabel;

	private Paint redTextPaint20;
	private Paint darkGreenTextPaint20;
	private Paint blackTextPaint20;
	private Paint redTextPaint13;
	private Paint darkGreenTextPaint13;
	private Paint darkGreenTextPaint13b;
	private Paint blackTextPaint13;
	private Paint legendValuePaint;
	private float density;
	private Paint axisTextPaint;
	private Paint gridPaint;
	private Paint whitePaint;
	private Paint crossLinePaint;
	private Paint timeBgPaint;
	private Paint volumeTextPaint;
	private Paint frameBgPaint;
	private Paint riseTextPaint;
	private Paint tableBgPaint;
	private Paint textPaint20;
	private Handler Handlers;
	private Paint fallFillPaint;
	private Paint riseFillPaint;
	private Paint riseStrokePaint;
	private Paint fallStrokePaint;
	private Paint blackTextPaint12;
	private Paint ma5Paint;
	private Paint ma10Paint;
	private Paint ma20Paint;
	private Paint ma60Paint;
	private Paint bias6Paint;
	private Paint bias12Paint;
	private Paint bias24Paint;
	private Paint bias60Paint;
	private Paint kLinePaint;
	private Paint dLinePaint;
	private Paint jLinePaint;
	private Paint rsi5Paint;
	private Paint rsi9Paint;
	private Paint rsi14Paint;
	private Paint wr14Paint;
	private Paint wr10Paint;
	private Paint touchBgPaint;
	private Paint diffPaint;
	private Paint deaPaint;
	private Paint barPaint;
	private Paint xLineTextPaint;
	private Paint gridPaint2;
	private Paint tempTextPaint;
	/**
	 * Bounds of the visible window, both inclusive. They may reach below 0 or past the last bar;
	 * every drawing loop skips such indices, which leaves those columns empty.
	 */
	private int startIndex = 0;
	/**
	 * With the defaults 0 and 60 the window has 61 columns.
	 */
	private int endIndex = 60;
	/**
	 * Elements are QuoteBar; hasData and dataCount depend only on this list, and every other
	 * series is read at the same indices.
	 */
	private List priceList;
	/**
	 * Moving-average lists hold Float values; an entry equal to TechnicalIndicators.EMPTY_VALUE
	 * has no value and is skipped when lines are drawn.
	 */
	private List ma5List;
	private List ma10List;
	private List ma20List;
	private List ma60List;
	/**
	 * Elements are VolumeStats, read only for their three RSI values.
	 */
	private List rsiList;
	/**
	 * Elements are KdjPoint, each giving one K, D and J value per bar.
	 */
	private List kdjList;
	/**
	 * Elements are RateHolder, read only through getWr.
	 */
	private List wrList;
	/**
	 * Elements are MacdPoint, supplying the histogram bar, DIFF and DEA values for each bar.
	 */
	private List macdList;

	/**
	 * Remembers the crosshair column computed on the last frame, before clamping, so a crossX of
	 * -1 can redraw the crosshair at the same place.
	 */
	private int lastIndex;
	private int dataCount;
	/**
	 * Width in pixels of one bar column, shared by all three panels because they have the same
	 * left and right edges.
	 */
	private float columnWidth = 0.0F;
	private float unusedStep = 0.0F;
	/**
	 * Holds the canvas passed to the current onDraw call; it is valid only during that call.
	 */
	private Canvas canvas;
	/**
	 * X position of the last touch, used both as the drag origin and as the crosshair position.
	 * The value -1, set by clearCrossX, means reuse lastIndex.
	 */
	private float crossX = 0.0F;
	/**
	 * Number of columns added or removed by one pinch step.
	 */
	private int scrollStep = 2;

	private int MODE_IDLE = 0;
	private int MODE_SCROLL = 1;
	/**
	 * Limits on the window size that pinch zooming enforces: at least 15 columns and at most 90.
	 */
	private int minVisibleCount = 15;
	private int maxVisibleCount = 90;
	private int defaultVisibleCount = 60;
	/**
	 * Either MODE_IDLE or MODE_SCROLL. Dragging the window happens only in MODE_SCROLL, and the
	 * legend box is drawn only in MODE_IDLE.
	 */
	private int displayMode;

	// 0 BIAS, 1 KDJ, 2 RSI, 3 WR, 4 MACD
	private int indicatorType = 0;

	/**
	 * Horizontal inset of the grid lines from the panel edges, and half the length of the small
	 * tick at the price panel's left edge.
	 */
	float lineWidth = 1.0F;
	/**
	 * Distance between two fingers at the previous pinch event; each move compares the new
	 * distance with it.
	 */
	private float lastSpacing;
	private float downX = 0.0F;
	private float downY = 0.0F;
	// 1 dragging, 2 pinch zoom, 3 crosshair
	public static int touchMode;
	/**
	 * Set only in onDraw as endIndex - startIndex + 1, so code that reads it elsewhere gets the
	 * value from the last drawn frame.
	 */
	public int visibleCount;
	/**
	 * Values shown in the legends. When not in crosshair mode they come from the last element of
	 * each series; in mode 3 they come from the selected bar.
	 */
	private float ma5Value = 0.0F;
	private float ma10Value = 0.0F;
	private float ma20Value = 0.0F;
	private float ma60Value = 0.0F;
	private int volumeValue = 0;
	private int opidValue = 0;
	private Paint gridLightPaint;
	/**
	 * Price range of the visible window, including the moving averages; onDraw recomputes both
	 * values on every frame.
	 */
	private float minPrice = 0.0F;
	float maxPrice = 0.0F;
	private RectF indicatorRect;
	private RectF priceRect;
	private RectF volumeRect;

	/**
	 * Pixels per data unit for each panel, computed as panel height divided by the value range.
	 * lowScale scales the inventory line inside the volume panel.
	 */
	float priceScale = 0.0F;
	float volumeScale = 0.0F;
	float lowScale = 0.0F;
	float indicatorScale = 0.0F;

	/**
	 * Only initPaints reads this; a new value takes effect the next time initPaints runs.
	 */
	private int height;
	private Paint legendBgPaint;

	/**
	 * Box below the indicator panel that shows the stockQuote summary, drawn only in MODE_IDLE.
	 */
	private RectF legendRect;
	/**
	 * When this is null, the legend box is drawn as an empty frame and onDraw returns before
	 * writing any text.
	 */
	private SymbolInfo stockQuote;

	/**
	 * Range of whichever indicator is selected, refilled on every frame before the indicator lines
	 * are scaled.
	 */
	float indicatorMax = 0.0F;
	float indicatorMin = 0.0F;

	/**
	 * minVolume is never assigned after its declaration in this class, so volume bars are measured
	 * up from zero.
	 */
	float minVolume = 0.0F;
	float maxVolume = 0.0F;

	private float bias6Value = 0.0F;
	private float bias12Value = 0.0F;
	private float bias24Value = 0.0F;
	/**
	 * The three BIAS series are public fields as well as having setters, and each holds Float
	 * values.
	 */
	public List biasList6;
	public List biasList12;
	public List biasList24;
	private float kValue = 0.0F;
	private float dValue = 0.0F;
	private float jValue = 0.0F;
	private float rsi5Value = 0.0F;
	private float rsi9Value = 0.0F;
	private float rsi14Value = 0.0F;
	private float wrValue = 0.0F;
	private float barValue = 0.0F;
	private float diffValue = 0.0F;
	private float deaValue = 0.0F;
	/**
	 * Column offset of the crosshair within the window, so the bar index is startIndex +
	 * selectedIndex.
	 */
	private int selectedIndex;
	/**
	 * These hold the maximum and minimum inventory values of the window, which the inventory line
	 * in the volume panel is scaled against.
	 */
	float maxLow = 0.0F;
	float minLow = 0.0F;

	private GestureDetector gestureDetector = new GestureDetector(new KGestureListener(this));

	/**
	 * Every constructor calls initPaints while height is still 0, which gives a zero-height price
	 * panel. A caller must call setHeight and then initPaints, or setDisplayMode, before the
	 * layout is usable.
	 */
	public KView(Context context) {
		super(context);
		initPaints();
	}

	public final int getDefaultVisibleCount() {
		return defaultVisibleCount;
	}

	/**
	 * Mode 2 switches to scrolling and lays the panels out from the screen size: after 60dp are
	 * reserved, the price panel takes half of the remaining height and the volume and indicator
	 * panels a quarter each. Any other value switches to idle and runs initPaints, which rebuilds
	 * every paint and the idle layout, including the legend box.
	 */
	public final void setDisplayMode(int mode) {
		if (mode == 2) {
			displayMode = MODE_SCROLL;
			float screenWidth = ScreenUtils.getScreenWidth(getContext());
			float _ScreenHeight = ScreenUtils.getScreenHeight(getContext()) - 60.0F * density;
			float _X = screenWidth - 5.0f;
			if (displayMode == MODE_SCROLL) {
				// For a 1080x1920 screen with density 3: usable height 1920 - 180 = 1740, price
				// panel from 51 to 921, volume from 960 to 1356, indicator from 1407 to 1791, all
				// between x = 5 and 1075.
				priceRect = new RectF(5.0F, 0 + this.density * 17.0F, _X,
						_ScreenHeight / 2.0F + this.density * 17.0F);
				volumeRect = new RectF(5.0F, priceRect.bottom + 13
						* this.density, _X, priceRect.bottom + _ScreenHeight / 4);
				indicatorRect = new RectF(5.0F, volumeRect.bottom + this.density
						* 17.0F, _X, _ScreenHeight / 4 + volumeRect.bottom);
			}
		} else {
			// legendRect is rebuilt only on this path; scroll mode keeps the old legendRect but
			// never draws it.
			displayMode = MODE_IDLE;
			initPaints();
		}
		invalidate();
	}

	public KView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public KView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	/**
	 * Draws one frame. With data it paints the panel backgrounds, grids and axis labels, then
	 * candles, moving averages, volume and inventory, then the selected indicator, the crosshair
	 * box in mode 3, the legends and, in idle mode, the summary box. Without data it draws only
	 * the grid and the empty box.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		if (hasData()) {
			this.dataCount = this.priceList.size();
			// Every series list must be set and non-empty here, because each one is read at its
			// last index. In crosshair mode these values are read later from the selected bar
			// instead.
			if (touchMode != 3) {
				this.ma5Value = ((Float) this.ma5List.get(ma5List.size() - 1)).floatValue();
				this.ma10Value = ((Float) this.ma10List.get(ma10List.size() - 1)).floatValue();
				this.ma20Value = ((Float) this.ma20List.get(ma20List.size() - 1)).floatValue();
				this.ma60Value = ((Float) this.ma60List.get(ma60List.size() - 1)).floatValue();
				this.volumeValue = (int) (((QuoteBar) this.priceList.get(dataCount - 1)).getVolume());
				this.opidValue = (int) (((QuoteBar) this.priceList.get(dataCount - 1)).getInventory());
				this.bias6Value = ((Float) this.biasList6.get(biasList6.size() - 1)).floatValue();
				this.bias12Value = ((Float) this.biasList12.get(biasList12.size() - 1)).floatValue();
				this.bias24Value = ((Float) this.biasList24.get(biasList24.size() - 1)).floatValue();
				this.kValue = ((KdjPoint) this.kdjList.get(kdjList.size() - 1)).getK();
				this.dValue = ((KdjPoint) this.kdjList.get(kdjList.size() - 1)).getD();
				this.jValue = ((KdjPoint) this.kdjList.get(kdjList.size() - 1)).getJ();
				this.rsi5Value = ((VolumeStats) this.rsiList.get(rsiList.size() - 1)).getRsi5();
				this.rsi9Value = ((VolumeStats) this.rsiList.get(rsiList.size() - 1)).getRsi9();
				this.rsi14Value = ((VolumeStats) this.rsiList.get(rsiList.size() - 1)).getRsi14();
				this.barValue = ((MacdPoint) this.macdList.get(macdList.size() - 1)).getBar();
				this.diffValue = ((MacdPoint) this.macdList.get(macdList.size() - 1)).getDiff();
				this.deaValue = ((MacdPoint) this.macdList.get(macdList.size() - 1)).getDea();
				this.wrValue = ((RateHolder) this.wrList.get(wrList.size() - 1)).getWr();
			}
			// With startIndex 0 and endIndex 60 this gives 61 columns, whether or not every index
			// holds a bar.
			this.visibleCount = this.endIndex - this.startIndex + 1;
			this.maxPrice = this.maxPriceInWindow();
			this.minPrice = this.minPriceInWindow();
			// Example: a 300 px panel with maxPrice 110 and minPrice 100 gives 30 px per unit, so
			// a price of 105 is drawn 150 px above the panel bottom.
			this.priceScale = (this.priceRect.bottom - this.priceRect.top)
					/ (this.maxPrice - this.minPrice);
			this.maxVolume = this.maxVolumeInWindow();
			// Because minVolume stays 0, the largest volume in the window fills the whole panel
			// height. Example: 270 px and a maximum of 9000 give 0.03 px per lot.
			volumeScale = (volumeRect.bottom - volumeRect.top) / (maxVolume - minVolume);
			// The inventory line shares the volume panel but uses its own min..max, so a window
			// whose inventory runs from 900 to 1200 stretches those 300 units over the full panel
			// height.
			maxLow = maxHighInWindow();
			minLow = minLowInWindow();
			lowScale = (volumeRect.bottom - volumeRect.top) / (maxLow - minLow);
			// Panel backgrounds are filled first, so every grid line and series drawn later sits
			// on top of them.
			this.canvas.drawRect(priceRect, frameBgPaint);
			this.canvas.drawRect(volumeRect, frameBgPaint);
			this.canvas.drawRect(indicatorRect, frameBgPaint);

			// Four horizontal lines split the price panel into thirds; the outer two use the
			// darker grid paint and the inner two the lighter one. The small tick at the left edge
			// is drawn with the axis text paint.
			for (int i = 0; i <= 3; i++) {
				priceRowStep = (priceRect.bottom - priceRect.top) / 3.0F;
				float y = priceRowStep * i + priceRect.top;
				float maxMinStep = (this.maxPrice - this.minPrice) / 3.0F;
				this.canvas.drawLine(priceRect.left - lineWidth, y, priceRect.left
						+ lineWidth, y, axisTextPaint);
				if (i == 0 || i == 3) {
					this.canvas.drawLine(priceRect.left + lineWidth, y,
							priceRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(priceRect.left + lineWidth, y,
							priceRect.right - lineWidth, y, gridLightPaint);
				}

				// Rows 1 to 3 are labelled with maxPrice minus i thirds of the range, truncated to
				// int. Example: max 110 and min 98 give a step of 4 and labels 106, 102 and 98.
				if (i != 0) {
					this.canvas.drawText(
							(new StringBuilder(String.valueOf(""
									+ (int) (this.maxPrice
											- (i + 1 - 1) * maxMinStep))))
									.toString(), this.priceRect.left, y,
							axisTextPaint);
				}
			}
			// Only row 1 of the volume grid gets a label, two thirds of the way up. Example: a
			// maximum of 9000 labels that row 6000.
			for (int i = 0; i <= 3; i++) {
				volumeRowStep = (volumeRect.bottom - volumeRect.top) / 3.0F;
				float y = volumeRowStep * i + volumeRect.top;
				float maxMaxStep = (this.maxVolume - this.minVolume) / 3.0F;
				if (i == 0 || i == 3) {
					this.canvas.drawLine(volumeRect.left + lineWidth, y,
							volumeRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(volumeRect.left + lineWidth, y,
							volumeRect.right - lineWidth, y, gridLightPaint);
				}
				if (i == 1) {
					this.canvas.drawText(
							(new StringBuilder(String.valueOf(""
									+ (int) (this.maxVolume
									- 1.0F * maxMaxStep))))
									.toString(), this.volumeRect.left, y,
							axisTextPaint);
				}
			}

			// The inventory label also sits on row 1, but on the right edge; its measured width is
			// subtracted from the panel's right edge to right-align it. Example: a range of 900 to
			// 1200 labels it 1100.
			for (int i = 0; i <= 3; i++) {
				volumeRowStep = (volumeRect.bottom - volumeRect.top) / 3.0F;
				float y = volumeRowStep * i + volumeRect.top;
				float lowStep = (this.maxLow - this.minLow) / 3.0F;
				if (i == 1) {
					canvas.drawText((new StringBuilder(String.valueOf(""
							+ (int) (this.maxLow
							- 1.0F * lowStep)))).toString(), this.volumeRect.right - this.axisTextPaint.measureText((new StringBuilder(String.valueOf(""
							+ (int) (this.maxLow
							- 1.0F * lowStep)))).toString()), y,
							axisTextPaint);
				}
			}

			// The range of the selected indicator is recomputed on each of the four iterations,
			// with the same result each time; indicatorType values 0 to 4 select BIAS, KDJ, RSI,
			// WR and MACD.
			for (int i = 0; i <= 3; i++) {
				indicatorRowStep = (indicatorRect.bottom - indicatorRect.top) / 3.0F;
				float y = indicatorRowStep * i + indicatorRect.top;
				if (indicatorType == 0) {
					this.indicatorMax = biasMax();
					this.indicatorMin = biasMin();
				} else if (indicatorType == 1) {
					this.indicatorMax = maxKdj();
					this.indicatorMin = minKdj();
				} else if (indicatorType == 2) {
					this.indicatorMax = maxRsi();
					this.indicatorMin = minRsi();
				} else if (indicatorType == 3) {
					this.indicatorMax = maxWr();
					this.indicatorMin = minWr();
				} else if (indicatorType == 4) {
					this.indicatorMax = maxMacd();
					this.indicatorMin = minMacd();
				}
				// Rows 1 and 2 are labelled with max minus i thirds of the range, truncated to
				// int. Example: max 90 and min 30 give 70 and 50.
				float stepBas = (this.indicatorMax - this.indicatorMin) / 3.0F;
				if (i == 1 || i == 2) {
					canvas.drawText(
							(new StringBuilder(String.valueOf(""
									+ (int) (this.indicatorMax
									- stepBas * i)))).toString(),
							indicatorRect.left, y, this.axisTextPaint);
				}
				if (i == 0 || i == 3) {
					this.canvas.drawLine(indicatorRect.left + lineWidth, y,
							indicatorRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(indicatorRect.left + lineWidth, y,
							indicatorRect.right - lineWidth, y, gridLightPaint);
				}
			}

			// Example: a 1070 px panel showing 61 columns gives columns about 17.54 px wide.
			columnWidth = (indicatorRect.right - indicatorRect.left) / visibleCount;

			// A date is drawn every visibleCount / 4 columns, using integer division, so
			// visibleCount must be at least 4 or the modulus divides by zero. With 61 columns the
			// step is 15, giving labels at columns 0, 15, 30, 45 and 60.
			for (int i = startIndex; i <= endIndex; i++) {
				if (i < 0 || i >= dataCount)
					continue;
				if ((i - startIndex) % (visibleCount / 4) == 0) {
					// The short date must have at least four characters. The label is characters
					// 0-1, a slash, then characters 2-3, e.g. "0312" becomes "03/12", placed a
					// quarter column into its column and 12dp below the indicator panel.
					if (((QuoteBar) priceList.get(i)).getShortDate() != null) {
						canvas.drawText(
								(new StringBuilder(String
										.valueOf(""
												+ ((QuoteBar) priceList
														.get(i))
														.getShortDate()
														.substring(0, 2))))
										.toString()
										+ "/"
										+ ((QuoteBar) priceList
												.get(i)).getShortDate()
												.substring(2, 4),
								columnWidth * (i - startIndex)
										+ columnWidth * 0.25F,
								indicatorRect.bottom + 12
										* density, xLineTextPaint);
					}
				}
			}

			// t stays 0, so each lower wick ends at the same x as it starts and is vertical.
			float t = 0.0F;
			// A candle body spans its column from the open's y to the close's y. Example: bottom
			// 400, minPrice 100, scale 30 put an open of 105 at y 250 and a close of 103 at y 310.
			// Falling bars (open above close) are filled green, and all other bars are outlined in
			// red.
			for (int i = this.startIndex; i <= this.endIndex; i++) {
				if ((i < 0) || (i >= this.dataCount)) {
					continue;
				}
				float _X = this.priceRect.left
						+ (i - this.startIndex) * this.columnWidth;
				float _Y = this.priceRect.bottom
						- (((QuoteBar) this.priceList.get(i)).getOpen() - this.minPrice)
						* this.priceScale;
				float __X = this.priceRect.left
						+ (i - this.startIndex) * this.columnWidth
						+ this.columnWidth;
				float __Y = this.priceRect.bottom
						- (((QuoteBar) this.priceList.get(i)).getClose() - this.minPrice)
						* this.priceScale;
				RectF rect = new RectF(_X, _Y, __X, __Y);

				// 设置蜡烛的颜色
				if (((QuoteBar) this.priceList.get(i)).getOpen() > ((QuoteBar) this.priceList
						.get(i)).getClose()) {
					// currentBarPaint is reused for the wicks below, so each wick has the same
					// colour as its body.
					this.currentBarPaint = fallFillPaint;
				} else {
					this.currentBarPaint = riseStrokePaint;
				}
				// 绘制蜡烛部分
				this.canvas.drawRect(rect, this.currentBarPaint);

				// 绘制蜡烛上下影线部分
				if (((QuoteBar) this.priceList.get(i)).getOpen() > ((QuoteBar) this.priceList
						.get(i)).getClose()) {
					// For a falling bar the open is the top of the body, so the upper wick runs
					// from the open up to the high and the lower wick from the close down to the
					// low.
					this.canvas.drawLine(
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getOpen() - this.minPrice)
									* this.priceScale,
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getHigh() - this.minPrice)
									* this.priceScale,
							this.currentBarPaint);
					this.canvas.drawLine(
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getClose() - this.minPrice)
									* this.priceScale,
							rect.centerX() + t,
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getLow() - this.minPrice)
									* this.priceScale,
							this.currentBarPaint);
				} else {
					// For a rising or flat bar the close is the top of the body, so the wick ends
					// use the close and the open the other way round.
					this.canvas.drawLine(
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getClose() - this.minPrice)
									* this.priceScale,
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getHigh() - this.minPrice)
									* this.priceScale,
							this.currentBarPaint);
					this.canvas.drawLine(
							rect.centerX(),
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getOpen() - this.minPrice)
									* this.priceScale,
							rect.centerX() + t,
							this.priceRect.bottom
									- (((QuoteBar) this.priceList.get(i)).getLow() - this.minPrice)
									* this.priceScale,
							this.currentBarPaint);
				}
			}

			// Each segment joins the centre of column i to the centre of column i+1. The loop
			// therefore stops before endIndex and requires i+1 to exist in the list. A segment is
			// skipped when its starting value is EMPTY_VALUE.
			for (int i = startIndex; i < endIndex; i++) {
				if (i < 0 || i + 1 >= this.ma5List.size())
					continue;
				if (((Float) ma5List.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
					continue;
				this.canvas.drawLine(
						columnWidth * (i - startIndex)
								+ columnWidth / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma5List.get(i))
										- minPrice) * priceScale,
						columnWidth * (i - startIndex)
								+ columnWidth * 3.0F / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) this.ma5List
										.get(i + 1)) - minPrice)
								* priceScale, ma5Paint);
			}

			// MA10, MA20 and MA60 use the same segment scheme as MA5, each with its own paint.
			for (int i = startIndex; i < endIndex; i++) {
				if (i < 0 || i + 1 >= this.ma10List.size())
					continue;
				if (((Float) ma10List.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
					continue;
				canvas.drawLine(
						columnWidth * (i - startIndex)
								+ columnWidth / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma10List.get(i))
										- minPrice) * priceScale,
						columnWidth * (i - startIndex)
								+ columnWidth * 3.0F / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma10List
										.get(i + 1)) - minPrice)
								* priceScale, ma10Paint);
			}

			for (int i = startIndex; i < endIndex; i++) {
				if (i < 0 || i + 1 >= ma20List.size())
					continue;

				if (((Float) ma20List.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
					continue;

				canvas.drawLine(
						columnWidth * (i - startIndex)
								+ columnWidth / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma20List.get(i))
										- minPrice) * priceScale,
						columnWidth * (i - startIndex)
								+ columnWidth * 3.0F / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma20List
										.get(i + 1)) - minPrice)
								* priceScale, ma20Paint);
			}
			for (int i = startIndex; i < endIndex; i++) {
				if (i < 0 || i + 1 >= this.ma60List.size())
					continue;
				if (((Float) ma60List.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
					continue;
				canvas.drawLine(
						columnWidth * (i - startIndex)
								+ columnWidth / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma60List.get(i))
										- minPrice) * priceScale,
						columnWidth * (i - startIndex)
								+ columnWidth * 3.0F / 2.0F
								+ priceRect.left,
						priceRect.bottom
								- (((Float) ma60List
										.get(i + 1)) - minPrice)
								* priceScale, ma60Paint);
			}

			// Volume bars run from the panel bottom up to the bar's volume and take their colour
			// from the same open-versus-close test as the candles.
			for (int i = startIndex; i <= endIndex; i++) {
				if (i >= 0 && i < dataCount) {
					float rectLeft = volumeRect.left
							+ (i - startIndex) * columnWidth;
					float rectTop = volumeRect.bottom
							- (((QuoteBar) priceList.get(i))
									.getVolume() - minVolume) * volumeScale;
					// The right edge is measured from priceRect.left, which equals volumeRect.left
					// in both layouts; the 0.5 px subtracted leaves a thin gap between
					// neighbouring bars.
					float rectRight = priceRect.left + (i - startIndex)
							* columnWidth - 0.5F + columnWidth;
					float rectBottom = volumeRect.bottom;
					RectF rectF = new RectF(rectLeft, rectTop,
							rectRight, rectBottom);

					// A falling bar uses the green fill, and any other bar uses volumeTextPaint,
					// which is a red fill.
					if (((QuoteBar) priceList.get(i)).getOpen() > ((QuoteBar) priceList
							.get(i)).getClose()) {
						currentBarPaint = fallFillPaint;
					} else {
						currentBarPaint = volumeTextPaint;
					}
					canvas.drawRect(rectF, currentBarPaint);
				}
			}

			// The inventory line uses the MA60 paint and lowScale against minLow, so its vertical
			// scale is independent of the volume bars beneath it.
			for (int i = startIndex; i < endIndex; i++) {
				if (i >= 0 && i + 1 < dataCount) {
					canvas.drawLine(
							columnWidth * (i - startIndex)
									+ columnWidth / 2.0F
									+ volumeRect.left,
							volumeRect.bottom
									- (((QuoteBar) priceList.get(i))
											.getInventory() - minLow)
									* lowScale,
							columnWidth * (i - startIndex)
									+ columnWidth * 3.0F / 2.0F
									+ volumeRect.left,
							volumeRect.bottom
									- (((QuoteBar) priceList
											.get(i + 1)).getInventory() - minLow)
									* lowScale, ma60Paint);
				}
			}

			// The legend texts are laid out left to right. Each x offset is the width of all
			// preceding text, measured with blackTextPaint12, whose 12dp size matches the coloured
			// paints, so the pieces line up.
			if (indicatorType == 0) {
				canvas.drawText("BIAS(6,12,24)", 0, indicatorRect.top - 5.0F,
						blackTextPaint12);
				// A value equal to EMPTY_VALUE is not drawn, yet the offsets of later texts still
				// include its formatted width, so their positions do not move.
				if (bias6Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText("BIAS6:" + decimalFormat.format(bias6Value),
							blackTextPaint12.measureText("BIAS(6,12,24)"),
							indicatorRect.top - 5.0F, bias6Paint);
				}
				if (bias12Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText("BIAS12:" + decimalFormat.format(bias12Value),
							blackTextPaint12
									.measureText("BIAS(6,12,24)BIAS6:"
											+ decimalFormat
													.format(bias6Value)),
							indicatorRect.top - 5.0F, bias12Paint);
				}
				if (bias24Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText("BIAS24:" + decimalFormat.format(bias24Value),
							blackTextPaint12
									.measureText("BIAS(6,12,24)BIAS6:"
											+ decimalFormat
													.format(bias6Value)
											+ "BIAS12:"
											+ decimalFormat
													.format(bias12Value)),
							indicatorRect.top - 5.0F, bias24Paint);
				}
				// Pixels per BIAS unit over the range from biasMin and biasMax.
				indicatorScale = (indicatorRect.bottom - indicatorRect.top)
						/ (indicatorMax - indicatorMin);
				// The three BIAS lines use the centre-to-centre segment scheme of the MA lines,
				// bounded by each list's own size.
				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < biasList6.size()) {
						if (((Float) biasList6
								.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
							continue;
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList6
												.get(i)).floatValue() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList6
												.get(i + 1)).floatValue() - indicatorMin)
										* indicatorScale, bias6Paint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if ((i >= 0) && ((i + 1) < this.biasList12.size())) {
						if (((Float) this.biasList12.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
							continue;
						canvas.drawLine(
								columnWidth
										* (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList12
												.get(i))
												.floatValue() - indicatorMin)
										* indicatorScale,
								columnWidth
										* (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList12
												.get(i + 1))
												.floatValue() - indicatorMin)
										* indicatorScale,
								bias12Paint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if ((i >= 0) && ((i + 1) < biasList24.size())) {
						if (((Float) biasList24.get(i)).floatValue() == TechnicalIndicators.EMPTY_VALUE)
							continue;
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList24.get(i))
												.floatValue() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((Float) biasList24
												.get(i + 1)).floatValue() - indicatorMin)
										* indicatorScale, bias24Paint);
					}
				}
			} else if (indicatorType == 1) {
				// The KDJ heading and values follow the same left-to-right measured layout as
				// BIAS.
				canvas.drawText(
						"KDJ(9,3,3)", 0.0F, indicatorRect.top - 5.0F,
						blackTextPaint12);
				// Each of K, D and J is labelled only when its latest or selected value is not
				// EMPTY_VALUE.
				if (kValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"K:"
									+ decimalFormat
											.format(kValue),
							blackTextPaint12
									.measureText("KDJ(9,3,3)"),
							indicatorRect.top - 5.0F, kLinePaint);
				}
				if (dValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"D:"
									+ decimalFormat
											.format(dValue),
							blackTextPaint12
									.measureText("KDJ(9,3,3)K:"
											+ decimalFormat
													.format(kValue)),
							indicatorRect.top - 5.0F, dLinePaint);
				}
				if (jValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"J:"
									+ decimalFormat
											.format(jValue),
							blackTextPaint12
									.measureText("KDJ(9,3,3)D:"
											+ decimalFormat
													.format(dValue)
											+ "K:"
											+ decimalFormat
													.format(kValue)),
							indicatorRect.top - 5.0F, jLinePaint);
				}
				indicatorScale = (this.indicatorRect.bottom - this.indicatorRect.top)
						/ (this.indicatorMax - this.indicatorMin);
				for (int i = startIndex; i < endIndex; i++) {
					// The KDJ loops are bounded by dataCount rather than kdjList.size(), so
					// kdjList must be at least as long as priceList.
					if ((i >= 0) && ((i + 1) < this.dataCount) && (((KdjPoint) this.kdjList.get(i)).getK() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i)).getK() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i + 1)).getK() - indicatorMin)
										* indicatorScale,
								kLinePaint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if ((i >= 0) && ((i + 1) < this.dataCount) && (((KdjPoint) this.kdjList.get(i)).getD() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i)).getD() - this.indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i + 1)).getD() - this.indicatorMin)
										* indicatorScale,
								dLinePaint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((KdjPoint) this.kdjList.get(i)).getJ() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i)).getJ() - this.indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((KdjPoint) this.kdjList
												.get(i + 1)).getJ() - this.indicatorMin)
										* indicatorScale,
								jLinePaint);
					}
				}

			} else if (indicatorType == 2) {
				canvas.drawText(
						"RSI(5,9,14)", 0.0F, indicatorRect.top - 5.0F,
						blackTextPaint12);
				if (rsi5Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"RSI5:"
									+ decimalFormat
											.format(this.rsi5Value),
							blackTextPaint12
									.measureText("RSI(5,9,14)"),
							indicatorRect.top - 5.0F, rsi5Paint);
				}
				if (rsi9Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"RSI9:"
									+ decimalFormat
											.format(rsi9Value),
							blackTextPaint12
									.measureText("RSI(5,9,14)RSI5:"
											+ decimalFormat
													.format(rsi5Value)),
							indicatorRect.top - 5.0F, rsi9Paint);
				}
				if (rsi14Value != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"RSI14:"
									+ decimalFormat
											.format(rsi14Value),
							blackTextPaint12
									.measureText("RSI(5,9,14)RSI5:"
											+ decimalFormat
													.format(rsi5Value)
											+ "RSI9:"
											+ decimalFormat
													.format(rsi9Value)),
							indicatorRect.top - 5.0F, rsi14Paint);
				}
				// When every RSI value in the window is equal, the range is zero; the scale then
				// becomes 0 and every point is drawn on the panel's bottom edge.
				if ((indicatorMax - indicatorMin) != 0.0F)
					indicatorScale = (indicatorRect.bottom - indicatorRect.top) / (indicatorMax - indicatorMin);
				else
					indicatorScale = 0.0F;
				// The RSI loops are bounded by dataCount and skip a segment whose starting value
				// is EMPTY_VALUE.
				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((VolumeStats) rsiList
							.get(i)).getRsi5() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i)).getRsi5() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i + 1)).getRsi5() - indicatorMin)
										* indicatorScale,
								rsi5Paint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((VolumeStats) rsiList
							.get(i)).getRsi9() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i)).getRsi9() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i + 1)).getRsi9() - indicatorMin)
										* indicatorScale, rsi9Paint);
					}
				}

				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((VolumeStats) rsiList
							.get(i)).getRsi14() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i)).getRsi14() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((VolumeStats) rsiList
												.get(i + 1)).getRsi14() - indicatorMin)
										* indicatorScale, rsi14Paint);
					}
				}

			} else if (indicatorType == 3) {
				canvas.drawText(
						"WR(14)", 0.0F, indicatorRect.top - 5.0F,
						blackTextPaint12);
				if (wrValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"WR14:"
									+ decimalFormat
											.format(wrValue),
							blackTextPaint12
									.measureText("WR(14)"),
							indicatorRect.top - 5.0F, wr14Paint);
				}
				// WR has one series, scaled over the range from minWr and maxWr.
				indicatorScale = (indicatorRect.bottom - indicatorRect.top)
						/ (indicatorMax - indicatorMin);
				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((RateHolder) wrList.get(i))
							.getWr() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((RateHolder) wrList.get(i))
												.getWr() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((RateHolder) wrList.get(i + 1))
												.getWr() - indicatorMin)
										* indicatorScale,
								wr14Paint);
					}
				}

			} else if (indicatorType == 4) {
				// The MACD legend shows BAR, DIFF and DEA in that order, using the measured
				// offsets of the other legends.
				canvas.drawText(
						"MACD(12,26,9)", 0.0F,
						indicatorRect.top - 5.0F, blackTextPaint12);
				if (barValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"BAR:"
									+ decimalFormat
											.format(barValue),
							blackTextPaint12
									.measureText("MACD(12,26,9)"),
							indicatorRect.top - 5.0F,
							barPaint);
				}
				if (diffValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"DIFF:"
									+ decimalFormat
											.format(diffValue),
							blackTextPaint12
									.measureText("MACD(12,26,9)BAR:"
											+ decimalFormat
													.format(barValue)),
							indicatorRect.top - 5.0F, diffPaint);
				}
				if (deaValue != TechnicalIndicators.EMPTY_VALUE) {
					canvas.drawText(
							"DEA:"
									+ decimalFormat
											.format(deaValue),
							blackTextPaint12
									.measureText("MACD(12,26,9)"
											+ "BAR:"
											+ decimalFormat
													.format(barValue)
											+ "DIFF:"
											+ decimalFormat
													.format(diffValue)),
							indicatorRect.top - 5.0F, deaPaint);
				}
				// The same indicatorScale serves the histogram and both MACD lines, so they share
				// one vertical axis.
				indicatorScale = (indicatorRect.bottom - indicatorRect.top)
						/ (indicatorMax - indicatorMin);
				for (int i = startIndex; i <= endIndex; i++) {
					if (i >= 0 && i < dataCount) {
						// Positive bars use the red volume paint, while zero and negative bars use
						// the green fill.
						if (((MacdPoint) macdList
								.get(i)).getBar() > 0.0F) {
							canvas.drawRect(
									columnWidth
											* (i - startIndex)
											+ indicatorRect.left,
									indicatorRect.bottom
											- (((MacdPoint) macdList
													.get(i)).getBar() - indicatorMin)
											* indicatorScale,
									columnWidth
											* (i - startIndex)
											+ columnWidth
											+ indicatorRect.left
											- 0.5F,
									indicatorRect.bottom
											- (0.0F - indicatorMin)
											* indicatorScale,
									volumeTextPaint);
						} else {
							canvas.drawRect(
									columnWidth
											* (i - startIndex)
											+ indicatorRect.left,
									indicatorRect.bottom
											- (((MacdPoint) macdList
													.get(i)).getBar() - indicatorMin)
											* indicatorScale,
									columnWidth
											* (i - startIndex)
											+ columnWidth
											+ indicatorRect.left
											- 0.5F,
									indicatorRect.bottom
											- (0.0F - indicatorMin)
											* indicatorScale,
									fallFillPaint);
						}
					}
				}
				// The DEA line joins column centres, bounded by dataCount, and skips a segment
				// whose starting DEA value is EMPTY_VALUE.
				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((MacdPoint) macdList.get(i)).getDea() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((MacdPoint) macdList.get(i)).getDea() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F
										+ indicatorRect.left,
								indicatorRect.bottom
										- (((MacdPoint) macdList
												.get(i + 1)).getDea() - indicatorMin)
										* indicatorScale,
								deaPaint);
					}
				}
				// The DIFF line uses the same scheme with its own paint; its x values are computed
				// from 0 rather than from indicatorRect.left.
				for (int i = startIndex; i < endIndex; i++) {
					if (i >= 0 && i + 1 < dataCount && (((MacdPoint) macdList.get(i)).getDiff() != TechnicalIndicators.EMPTY_VALUE)) {
						canvas.drawLine(
								columnWidth * (i - startIndex)
										+ columnWidth / 2.0F,
								indicatorRect.bottom
										- (((MacdPoint) macdList.get(i)).getDiff() - indicatorMin)
										* indicatorScale,
								columnWidth * (i - startIndex)
										+ columnWidth * 3.0F / 2.0F,
								indicatorRect.bottom
										- (((MacdPoint) macdList
												.get(i + 1)).getDiff() - indicatorMin)
										* indicatorScale,
								diffPaint);
					}
				}

			}

			// onTouchEvent never sets touchMode to 3; it only keeps mode 3 once the public static
			// field has been given that value elsewhere.
			if (touchMode == 3) {
				// clearCrossX sets crossX to -1, which redraws the crosshair at the column
				// remembered from the previous frame.
				if (this.crossX == -1.0F) {
					selectedIndex = lastIndex;
				} else {
					// The column is the touch offset divided by the column width, truncated.
					// Example: crossX 300, left 5, width 1070 and 61 columns give 295 / 17.54 =
					// 16.8, so column 16.
					selectedIndex = (int) ((crossX - priceRect.left) / (priceRect
							.width()
							/ visibleCount));
				}

				// The unclamped column is stored, so a later redraw with crossX -1 repeats the
				// same clamping.
				lastIndex = selectedIndex;
				// A column past the last bar is pulled back to the last bar, e.g. startIndex 150,
				// dataCount 200 and column 60 become column 49, which is bar 199.
				if (startIndex + selectedIndex >= dataCount) {
					selectedIndex = dataCount - 1 - startIndex;
				}
				// When the bar index would fall below 0, the column becomes |startIndex|, which
				// lands on bar 0 whenever startIndex is negative. Example: start -5 and column 2
				// become column 5.
				if (startIndex + selectedIndex < 0) {
					selectedIndex = Math.abs(startIndex);
				}
				// Every series list must have an element at startIndex + selectedIndex; the legend
				// texts drawn below then show that bar instead of the newest one.
				ma5Value = ((Float) ma5List
						.get(startIndex + selectedIndex)).floatValue();
				ma10Value = ((Float) ma10List.get(startIndex
						+ selectedIndex)).floatValue();
				ma20Value = ((Float) ma20List.get(startIndex
						+ selectedIndex)).floatValue();
				ma60Value = ((Float) ma60List.get(startIndex
						+ selectedIndex)).floatValue();
				volumeValue = (int) ((QuoteBar) priceList.get(startIndex
						+ selectedIndex)).getVolume();
				opidValue = (int) ((QuoteBar) priceList.get(startIndex
						+ selectedIndex)).getInventory();
				bias6Value = ((Float) biasList6.get(startIndex
						+ selectedIndex)).floatValue();
				bias12Value = ((Float) biasList12.get(startIndex
						+ selectedIndex)).floatValue();
				bias24Value = ((Float) biasList24.get(startIndex
						+ selectedIndex)).floatValue();
				kValue = ((KdjPoint) kdjList.get(startIndex
						+ selectedIndex)).getK();
				dValue = ((KdjPoint) kdjList.get(startIndex
						+ selectedIndex)).getD();
				jValue = ((KdjPoint) kdjList.get(startIndex
						+ selectedIndex)).getJ();
				rsi5Value = ((VolumeStats) rsiList.get(startIndex
						+ selectedIndex)).getRsi5();
				rsi9Value = ((VolumeStats) rsiList.get(startIndex
						+ selectedIndex)).getRsi9();
				rsi14Value = ((VolumeStats) rsiList.get(startIndex
						+ selectedIndex)).getRsi14();
				barValue = ((MacdPoint) macdList.get(startIndex
						+ selectedIndex)).getBar();
				diffValue = ((MacdPoint) macdList.get(startIndex
						+ selectedIndex)).getDiff();
				deaValue = ((MacdPoint) macdList.get(startIndex
						+ selectedIndex)).getDea();
				wrValue = ((RateHolder) wrList.get(startIndex
						+ selectedIndex)).getWr();

				// 绘制坐标点
				this.canvas.drawLine(columnWidth * selectedIndex
						+ columnWidth * 0.5F + priceRect.left, priceRect.top,
						columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
						indicatorRect.bottom, crossLinePaint);

				// A 5 px circle marks each moving average where the crosshair column crosses it,
				// at the column's centre.
				this.canvas.drawCircle(
						priceRect.left + (columnWidth * selectedIndex + columnWidth * 0.5F),
						priceRect.bottom - (((Float) ma5List.get(startIndex + selectedIndex)) - minPrice) * priceScale, 5.0F,
						ma5Paint);
				this.canvas.drawCircle(
						priceRect.left + (columnWidth * selectedIndex + columnWidth * 0.5F),
						priceRect.bottom - (((Float) ma10List.get(startIndex + selectedIndex)) - minPrice) * priceScale, 5.0F,
						ma10Paint);
				this.canvas.drawCircle(
						priceRect.left + (columnWidth * selectedIndex + columnWidth * 0.5F),
						priceRect.bottom - (((Float) ma20List.get(startIndex + selectedIndex)) - minPrice) * priceScale, 5.0F,
						ma20Paint);
				this.canvas.drawCircle(
						priceRect.left + (columnWidth * selectedIndex + columnWidth * 0.5F),
						priceRect.bottom - (((Float) ma60List.get(startIndex + selectedIndex)) - minPrice) * priceScale, 5.0F,
						ma60Paint);

				// The detail box uses 13dp text. Its row height is the text's descent minus its
				// top, rounded up, and 14 rows are stacked below the price panel's top.
				Paint.FontMetrics fm = null;
				// This assignment points at fallFillPaint itself, so the text size set on the next
				// line changes that paint for everything else that uses it.
				tempTextPaint = fallFillPaint;
				tempTextPaint.setTextSize(13.0F * density);
				fm = tempTextPaint.getFontMetrics();
				float textHeight = (float) Math.ceil(fm.descent - fm.top);
				// The measured width of this fixed sample string sets the width of the detail box.
				float textLong = tempTextPaint.measureText("2012121200");
				// A column in the right half of the window puts the box to the left of the
				// crosshair line, otherwise to its right. Example: 61 columns put the split at 30,
				// so column 40 draws leftwards.
				if (selectedIndex > visibleCount / 2) {
					RectF bgRectF = new RectF(columnWidth * selectedIndex + columnWidth * 0.5F
							+ priceRect.left
							- textLong,
							priceRect.top, columnWidth * selectedIndex
							+ columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 14);
					canvas.drawRect(bgRectF, touchBgPaint);
					// The rows alternate a label and its value: date, open, high, low, close,
					// volume and inventory, at rows 1 to 14.
					canvas.drawText(dateLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 1,
							blackTextPaint13);
					canvas.drawText(
							((QuoteBar) priceList.get(selectedIndex + startIndex)).getDate(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 2,
							blackTextPaint13);
					canvas.drawText(openLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 3,
							blackTextPaint13);
					// A value is coloured against the previous bar's close: lower is dark green,
					// higher is red and equal is black. Bar 0 has no previous bar, so its values
					// are always black.
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getOpen() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getOpen() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							// riseTextPaint is created without a text size, so its size is set to
							// 13dp each time it is chosen.
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getOpen()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 4, tempTextPaint);
					canvas.drawText(highestLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 5,
							blackTextPaint13);
					// The high, low and close rows repeat the open row's colouring, each comparing
					// its own value with the previous bar's close.
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getHigh() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getHigh() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getHigh()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							this.priceRect.top + textHeight * 6, tempTextPaint);
					canvas.drawText(lowestLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 7,
							blackTextPaint13);
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = this.blackTextPaint13;
					} else {
						if (((QuoteBar) this.priceList.get(selectedIndex + startIndex)).getLow() < ((QuoteBar) this.priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = this.darkGreenTextPaint13b;
						} else if (((QuoteBar) this.priceList
								.get(selectedIndex + startIndex)).getLow() > ((QuoteBar) this.priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = this.riseTextPaint;
							this.tempTextPaint.setTextSize(13.0F * this.density);
						} else {
							tempTextPaint = this.blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(String.valueOf(((QuoteBar) this.priceList.get(selectedIndex
									+ startIndex)).getLow())).toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 8,
							tempTextPaint);
					canvas.drawText(closeLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							this.priceRect.top + textHeight * 9,
							this.blackTextPaint13);
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = this.blackTextPaint13;
					} else {
						if (((QuoteBar) this.priceList
								.get(selectedIndex + startIndex)).getClose() < ((QuoteBar) this.priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getClose() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getClose()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 10, tempTextPaint);
					canvas.drawText(volumeLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 11, blackTextPaint13);
					// Volume and inventory are cast to int, so any fractional part is dropped from
					// the display.
					canvas.drawText(new StringBuilder(String.valueOf((int) ((QuoteBar) priceList
							.get(selectedIndex + startIndex)).getVolume())).toString(), columnWidth * selectedIndex
							+ columnWidth * 0.5F + priceRect.left
							- textLong, priceRect.top + textHeight
							* 12, blackTextPaint13);
					canvas.drawText(inventoryLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							priceRect.top + textHeight * 13, blackTextPaint13);
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											(int) ((QuoteBar) priceList.get(selectedIndex + startIndex)).getInventory()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left
									- textLong,
							textHeight * 14 + priceRect.top, blackTextPaint13);
				} else {
					// The right-side box starts at the crosshair line and extends textLong pixels
					// to the right; its rows follow the same order and colour rules as the
					// left-side box.
					RectF bgRectF = new RectF(columnWidth * selectedIndex + columnWidth * 0.5F
							+ priceRect.left, priceRect.top, textLong
							+ (columnWidth * selectedIndex
							+ columnWidth * 0.5F + priceRect.left),
							priceRect.top + textHeight * 14);
					canvas.drawRect(bgRectF, touchBgPaint);
					canvas.drawText(dateLabel, columnWidth * selectedIndex + columnWidth * 0.5F
							+ priceRect.left, priceRect.top + textHeight * 1, blackTextPaint13);
					canvas.drawText(((QuoteBar) priceList.get(selectedIndex + startIndex)).getDate(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 2, blackTextPaint13);
					canvas.drawText(openLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 3, blackTextPaint13);
					// Same previous-close colouring as the left-side box, applied to the open
					// value.
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getOpen() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getOpen() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getOpen()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 4, tempTextPaint);
					canvas.drawText(highestLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 5, blackTextPaint13);
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getHigh() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getHigh() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getHigh()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 6, tempTextPaint);
					canvas.drawText(lowestLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 7, blackTextPaint13);
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getLow() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getLow() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getLow()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 8, tempTextPaint);
					canvas.drawText(closeLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 9, blackTextPaint13);
					if (selectedIndex + startIndex == 0) {
						tempTextPaint = blackTextPaint13;
					} else {
						if (((QuoteBar) priceList.get(selectedIndex + startIndex)).getClose() < ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = darkGreenTextPaint13b;
						} else if (((QuoteBar) priceList
								.get(selectedIndex + startIndex)).getClose() > ((QuoteBar) priceList
								.get(selectedIndex + startIndex - 1)).getClose()) {
							tempTextPaint = riseTextPaint;
							tempTextPaint.setTextSize(13.0F * density);
						} else {
							tempTextPaint = blackTextPaint13;
						}
					}
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											((QuoteBar) priceList.get(selectedIndex + startIndex)).getClose()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 10, tempTextPaint);
					canvas.drawText(volumeLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 11, blackTextPaint13);
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											(int) ((QuoteBar) priceList.get(selectedIndex + startIndex)).getVolume()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 12, blackTextPaint13);
					canvas.drawText(inventoryLabel,
							columnWidth * selectedIndex + columnWidth * 0.5F + priceRect.left,
							priceRect.top + textHeight * 13, blackTextPaint13);
					canvas.drawText(
							new StringBuilder(
									String.valueOf(
											(int) ((QuoteBar) priceList.get(selectedIndex + startIndex)).getInventory()))
									.toString(),
							columnWidth * selectedIndex + columnWidth * 0.5F, textHeight * 14
									+ priceRect.top, blackTextPaint13);

				}
			}

			// The MA legend sits on a baseline 13dp from the view's top, in the gap above the
			// price panel, with each entry offset by the widths of those before it.
			if (ma5Value != TechnicalIndicators.EMPTY_VALUE)
				canvas.drawText("MA5:"
						+ decimalFormat.format(ma5Value), 0.0F,
						13.0F * density, ma5Paint);

			// The offset is measured with ma5Paint, which has the same 12dp size as the other MA
			// paints, so it matches the drawn widths.
			if (ma10Value != TechnicalIndicators.EMPTY_VALUE)
				canvas.drawText(
						"MA10:"
								+ decimalFormat
										.format(ma10Value),
						ma5Paint.measureText("MA5:"
								+ decimalFormat
										.format(ma5Value)),
						13.0F * density,
						ma10Paint);
			if (ma20Value != TechnicalIndicators.EMPTY_VALUE)
				canvas.drawText(
						"MA20:"
								+ decimalFormat
										.format(ma20Value),
						ma5Paint.measureText("MA5:"
								+ decimalFormat
										.format(ma5Value)
								+ "MA10:"
								+ decimalFormat
										.format(ma10Value)),
						13.0F * density,
						ma20Paint);
			if (ma60Value != TechnicalIndicators.EMPTY_VALUE)
				canvas.drawText(
						"MA60:"
								+ decimalFormat
										.format(ma60Value),
						ma5Paint.measureText("MA5:"
								+ decimalFormat
										.format(ma5Value)
								+ "MA10:"
								+ decimalFormat
										.format(ma10Value)
								+ "MA20:"
								+ decimalFormat
										.format(ma20Value)),
						13.0F * density,
						ma60Paint);

			// VOL and OPID are written 12dp below the price panel, inside the 13dp gap above the
			// volume panel, with OPID starting where the VOL text ends.
			canvas.drawText("VOL:" + volumeValue, 0.0F,
					priceRect.bottom + 12 * density, volumeTextPaint);
			canvas.drawText("OPID:" + opidValue, volumeTextPaint.measureText("VOL:"
					+ volumeValue), priceRect.bottom + 12 * density, ma60Paint);

			// The summary box is drawn only in idle mode: a gradient background, white top and
			// bottom edges, a vertical centre line, and two lines that split its left half into
			// three rows.
			if (displayMode == MODE_IDLE) {
				canvas.drawRect(this.legendRect, this.legendBgPaint);
				canvas.drawLine(this.legendRect.left, this.legendRect.top,
						this.legendRect.right, this.legendRect.top,
						this.whitePaint);
				canvas.drawLine(this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3, this.legendRect.centerX(), this.legendRect.top + this.legendRect.height() / 3, this.whitePaint);
				canvas.drawLine(this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3 * 2, this.legendRect.centerX(), this.legendRect.top + this.legendRect.height() / 3 * 2, this.whitePaint);
				canvas.drawLine(this.legendRect.centerX(), this.legendRect.top, this.legendRect.centerX(), this.legendRect.bottom, this.whitePaint);

				canvas.drawLine(this.legendRect.left, this.legendRect.bottom,
						this.legendRect.right, this.legendRect.bottom,
						this.whitePaint);
				// Without a quote the box frame stays empty and onDraw ends here.
				if (this.stockQuote == null)
					return;

				// The remark must be "-" or a number, because anything else makes Double.valueOf
				// throw. A positive value turns the name red, a negative one green and zero black.
				// Example: "1.25" gives red, "-0.5" green.
				if (!"-".equals(this.stockQuote.getRemark())) {
					if (Double.valueOf(this.stockQuote.getRemark()).doubleValue() > 0) {
						this.closeValuePaint = this.redTextPaint20;
						this.legendValuePaint = this.redTextPaint13;
					} else if (Double.valueOf(this.stockQuote.getRemark()).doubleValue() != 0) {
						this.closeValuePaint = this.darkGreenTextPaint20;
						this.legendValuePaint = this.darkGreenTextPaint13;
					} else {
						this.closeValuePaint = this.blackTextPaint20;
						this.legendValuePaint = this.blackTextPaint20;
					}
				} else {
					this.closeValuePaint = this.blackTextPaint20;
					this.legendValuePaint = this.blackTextPaint20;
				}
				// One text row is the 20dp font's bottom minus top, rounded up.
				Paint.FontMetrics fontMetrics = this.blackTextPaint20.getFontMetrics();
				float line = (float) Math.ceil((double) (fontMetrics.bottom - fontMetrics.top));
				// x is the baseline offset that centres one text row vertically in each third of
				// the box. Example: a third of 60 px, a line of 30 px and a bottom metric of 6
				// give a baseline 39 px below the top of the row.
				float x = this.legendRect.height() / 3 - (this.legendRect.height() / 3 - line) / 2 - fontMetrics.bottom;
				//第一行
				if ("-".equals(this.stockQuote.getCurrency())) {
					// "-" shows in black. Otherwise the currency value is compared numerically
					// with the tick size: greater is red, equal is black and smaller is green.
					// Both strings must parse as numbers.
					this.highValuePaint = this.blackTextPaint20;
				} else if (Double.valueOf(this.stockQuote.getCurrency()).doubleValue() > Double.valueOf(this.stockQuote.getTickSize()).doubleValue()) {
					this.highValuePaint = this.redTextPaint20;
				} else if (Double.valueOf(this.stockQuote.getCurrency()).doubleValue() == Double.valueOf(this.stockQuote.getTickSize()).doubleValue()) {
					this.highValuePaint = this.blackTextPaint20;
				} else {
					this.highValuePaint = this.darkGreenTextPaint20;
				}
				canvas.drawText(highestLabel, this.legendRect.left, this.legendRect.top + x, blackTextPaint20);
				canvas.drawText((new StringBuilder(String.valueOf(this.stockQuote.getCurrency()))).toString(),
						this.legendRect.left + this.blackTextPaint20.measureText(highestLabel) + 7.0F * this.density, this.legendRect.top + x, highValuePaint);

				// The second row repeats the first row's comparison for getUnit against the tick
				// size; its value starts 7dp after the measured width of its label.
				if ("-".equals(this.stockQuote.getUnit())) {
					this.lowValuePaint = this.blackTextPaint20;
				} else if (Double.valueOf(this.stockQuote.getUnit()).doubleValue() > Double.valueOf(this.stockQuote.getTickSize()).doubleValue()) {
					this.lowValuePaint = this.redTextPaint20;
				} else if (Double.valueOf(this.stockQuote.getUnit()).doubleValue() == Double.valueOf(this.stockQuote.getTickSize()).doubleValue()) {
					this.lowValuePaint = this.blackTextPaint20;
				} else {
					this.lowValuePaint = this.darkGreenTextPaint20;
				}
				canvas.drawText(lowestLabel, this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3 + x, blackTextPaint20);
				canvas.drawText((new StringBuilder(String.valueOf(this.stockQuote.getUnit()))).toString(),
						this.legendRect.left + this.blackTextPaint20.measureText(lowestLabel) + 7.0F * this.density,
						this.legendRect.top + this.legendRect.height() / 3 + x,
						lowValuePaint);
				// The third row shows getCategory in black, with no comparison.
				canvas.drawText(volumeLabel, this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3 * 2 + x, blackTextPaint20);
				canvas.drawText(
						this.stockQuote.getCategory(), this.legendRect.left
								+ this.blackTextPaint20.measureText(volumeLabel) + 7.0F * this.density, x + (this.legendRect.top + this.legendRect.height() / 3 * 2), blackTextPaint20);
				// The name sits in the right half, 20 px above the box's vertical centre, in the
				// colour chosen from the remark.
				canvas.drawText(this.stockQuote.getName(), this.legendRect.centerX() + this.legendRect.width() / 6, this.legendRect.centerY() - 20F, closeValuePaint);
				// The remark and a trailing slash are right-aligned at three quarters of the box
				// width, and the exchange starts at that same x. The two texts read as one string
				// split at that point.
				canvas.drawText((new StringBuilder(String.valueOf(this.stockQuote.getRemark()))).append("/").toString(),
						this.legendRect.centerX() + this.legendRect.width() / 4.0F - this.legendValuePaint.measureText((new StringBuilder(String.valueOf(this.stockQuote.getRemark()))).append("/").toString()),
						this.legendRect.centerY() + 20.0F,
						legendValuePaint);
				canvas.drawText(this.stockQuote.getExchange(), this.legendRect.centerX() + this.legendRect.width() / 4.0F, this.legendRect.centerY() + 20.0F, this.legendValuePaint);
			}
		} else {
			// without data only the empty grid is drawn
			for (int i = 0; i <= 3; i++) {
				priceRowStep = (priceRect.bottom - priceRect.top) / 3.0F;
				float y = priceRowStep * i + priceRect.top;
				this.canvas.drawLine(priceRect.left - lineWidth, y, priceRect.left
						+ lineWidth, y, axisTextPaint);
				if (i == 0 || i == 3) {
					this.canvas.drawLine(priceRect.left + lineWidth, y,
							priceRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(priceRect.left + lineWidth, y,
							priceRect.right - lineWidth, y, gridLightPaint);
				}
			}
			for (int i = 0; i <= 3; i++) {
				volumeRowStep = (volumeRect.bottom - volumeRect.top) / 3.0F;
				float y = volumeRowStep * i + volumeRect.top;
				if (i == 0 || i == 3) {
					this.canvas.drawLine(volumeRect.left + lineWidth, y,
							volumeRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(volumeRect.left + lineWidth, y,
							volumeRect.right - lineWidth, y, gridLightPaint);
				}
			}
			for (int i = 0; i <= 3; i++) {
				indicatorRowStep = (indicatorRect.bottom - indicatorRect.top) / 3.0F;
				float y = indicatorRowStep * i + indicatorRect.top;
				if (i == 0 || i == 3) {
					this.canvas.drawLine(indicatorRect.left + lineWidth, y,
							indicatorRect.right - lineWidth, y, gridPaint);
				} else {
					this.canvas.drawLine(indicatorRect.left + lineWidth, y,
							indicatorRect.right - lineWidth, y, gridLightPaint);
				}
			}
			// With no data the idle summary box still gets its background and dividers, but no
			// text.
			if (displayMode == MODE_IDLE) {
				this.canvas.drawRect(this.legendRect, this.legendBgPaint);
				this.canvas.drawLine(this.legendRect.left, this.legendRect.top,
						this.legendRect.right, this.legendRect.top, this.whitePaint);
				this.canvas.drawLine(this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3, this.legendRect.centerX(), this.legendRect.top + this.legendRect.height() / 3, this.whitePaint);
				this.canvas.drawLine(this.legendRect.left, this.legendRect.top + this.legendRect.height() / 3 * 2, this.legendRect.centerX(), this.legendRect.top + this.legendRect.height() / 3 * 2, this.whitePaint);
				this.canvas.drawLine(this.legendRect.centerX(), this.legendRect.top, this.legendRect.centerX(), this.legendRect.bottom, this.whitePaint);
				this.canvas.drawLine(this.legendRect.left, this.legendRect.bottom,
						this.legendRect.right, this.legendRect.bottom, this.whitePaint);
			}
		}
	}

	/**
	 * True only when priceList has been set and holds at least one bar; every series read in
	 * onDraw depends on this check.
	 */
	private boolean hasData() {
		return (priceList != null) && (priceList.size() > 0);
	}

	/**
	 * Rebuilds the idle layout and every paint and label. Any change made to a paint, or a
	 * scroll-mode layout, is replaced. Panels take 2/5, 1/5, 1/5 and 1/5 of height, separated by
	 * gaps of 17dp, 13dp, 17dp and 13dp.
	 */
	public final void initPaints() {
		// Density converts dp to pixels; every text size and gap below is multiplied by it.
		density = getResources().getDisplayMetrics().density;
		float width = ScreenUtils.getScreenWidth(getContext());
		float _Y = this.height;
		float _X = width - 5.0F;
		// Example: height 1500 and density 2 give price 34..634, volume 660..934, indicator
		// 968..1234 and legend 1260..1560, all between x = 5 and screen width - 5.
		priceRect = new RectF(5.0F, 0 + 17.0F * this.density, _X, _Y
				/ 5.0F * 2 + 17.0F * this.density);
		volumeRect = new RectF(5.0F, priceRect.bottom + this.density
				* 13.0F, _X, priceRect.bottom + _Y / 5.0F);
		indicatorRect = new RectF(5.0F, volumeRect.bottom + 17
				* this.density, _X, volumeRect.bottom + _Y / 5.0F);
		// The legend spans the same width as the indicator panel, so its centreX divides it into
		// the left label half and the right name half.
		legendRect = new RectF(indicatorRect.left, indicatorRect.bottom + this.density
				* 13.0F, indicatorRect.right,
				_Y / 5.0F + indicatorRect.bottom + this.density * 13.0F);

		// Stroke style with width 2 makes the bodies of rising candles hollow red outlines.
		riseStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		riseStrokePaint.setStyle(Style.STROKE);
		riseStrokePaint.setColor(resources.getColor(R.color.red_paint));
		riseStrokePaint.setStrokeWidth(2.0F);

		// This red fill is used for rising volume bars, positive MACD histogram bars and the VOL
		// text.
		volumeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		volumeTextPaint.setStyle(Style.FILL);
		volumeTextPaint.setTextSize(12.0F * density);
		volumeTextPaint.setColor(resources.getColor(R.color.red_paint));

		// No text size is set here; each use in the crosshair box sets 13dp before drawing.
		riseTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		riseTextPaint.setStyle(Style.FILL);
		riseTextPaint.setColor(resources.getColor(R.color.red_paint));

		// This green fill is used for falling candles, falling volume bars and non-positive MACD
		// bars, and it is borrowed as a text paint in the crosshair box.
		fallFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fallFillPaint.setStyle(Style.FILL);
		fallFillPaint
				.setColor(resources.getColor(R.color.light_green_paint));

		riseFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		riseFillPaint.setStyle(Style.FILL);
		riseFillPaint.setColor(resources.getColor(R.color.red_paint));

		fallStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fallStrokePaint.setStyle(Style.FILL);
		fallStrokePaint
				.setColor(resources.getColor(R.color.light_green_paint));

		// Fills each panel's background at the start of every data frame.
		frameBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		frameBgPaint.setStyle(Style.FILL_AND_STROKE);
		frameBgPaint.setColor(resources.getColor(R.color.background_color));

		tableBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tableBgPaint.setStyle(Style.FILL_AND_STROKE);
		tableBgPaint.setColor(resources.getColor(R.color.tbg_color));

		textPaint20 = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint20.setColor(resources.getColor(R.color.text_color));
		textPaint20.setTextSize(20.0F * density);

		redTextPaint20 = new Paint(Paint.ANTI_ALIAS_FLAG);
		redTextPaint20.setStyle(Style.FILL);
		redTextPaint20.setColor(resources.getColor(R.color.red_paint));
		redTextPaint20.setTextSize(20.0F * density);

		darkGreenTextPaint20 = new Paint(Paint.ANTI_ALIAS_FLAG);
		darkGreenTextPaint20.setStyle(Style.FILL);
		darkGreenTextPaint20
				.setColor(resources.getColor(R.color.dark_green_paint));
		darkGreenTextPaint20.setTextSize(20.0F * density);

		darkGreenTextPaint13b = new Paint(Paint.ANTI_ALIAS_FLAG);
		darkGreenTextPaint13b.setStyle(Style.FILL);
		darkGreenTextPaint13b.setColor(resources.getColor(R.color.dark_green_paint));
		darkGreenTextPaint13b.setTextSize(13.0F * density);

		redTextPaint13 = new Paint(Paint.ANTI_ALIAS_FLAG);
		redTextPaint13.setStyle(Style.FILL);
		redTextPaint13.setColor(resources.getColor(R.color.red_paint));
		redTextPaint13.setTextSize(13.0F * density);

		darkGreenTextPaint13 = new Paint(Paint.ANTI_ALIAS_FLAG);
		darkGreenTextPaint13.setStyle(Style.FILL);
		darkGreenTextPaint13.setColor(resources.getColor(R.color.dark_green_paint));
		darkGreenTextPaint13.setTextSize(13.0F * density);

		// Used for the summary box labels and, when the value is zero or "-", for the remark and
		// exchange text too.
		blackTextPaint20 = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackTextPaint20.setColor(resources.getColor(R.color.black));
		blackTextPaint20.setTextSize(20.0F * density);

		// Used for the axis value labels and for the short tick at the left edge of each price
		// grid line.
		axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		axisTextPaint.setColor(resources.getColor(R.color.text_color));
		axisTextPaint.setTextSize(13.0F * density);

		// Used for the date labels below the indicator panel.
		xLineTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		xLineTextPaint.setColor(resources.getColor(R.color.x_line_color));
		xLineTextPaint.setTextSize(13.0F * density);

		// The darker grid paint draws each panel's top and bottom lines; gridLightPaint draws the
		// two inner lines.
		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setColor(resources.getColor(R.color.grid_color));
		gridPaint.setStrokeWidth(2.0F);

		whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		whitePaint.setColor(resources.getColor(R.color.white));
		whitePaint.setStrokeWidth(2.0F);

		gridPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint2.setColor(resources.getColor(R.color.grid_color));
		gridPaint2.setStrokeWidth(2.0F);

		// A 1 px line in the touch colour marks the crosshair column from the price panel's top to
		// the indicator panel's bottom.
		crossLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		crossLinePaint.setColor(resources.getColor(R.color.touch_color));
		crossLinePaint.setStrokeWidth(1.0F);

		// Each series paint serves as both line paint and legend text paint, with 12dp text and a
		// 2 px stroke.
		ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ma5Paint.setColor(resources.getColor(R.color.blue_paint));
		ma5Paint.setTextSize(12.0F * density);
		ma5Paint.setStrokeWidth(2.0F);

		ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ma10Paint.setColor(resources.getColor(R.color.red_paint));
		ma10Paint.setTextSize(12.0F * density);
		ma10Paint.setStrokeWidth(2.0F);

		ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ma20Paint.setColor(resources.getColor(R.color.dark_green_paint));
		ma20Paint.setTextSize(12.0F * density);
		ma20Paint.setStrokeWidth(2.0F);

		ma60Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ma60Paint.setColor(resources.getColor(R.color.pink_paint));
		ma60Paint.setTextSize(12.0F * density);
		ma60Paint.setStrokeWidth(2.0F);

		bias6Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bias6Paint.setColor(resources.getColor(R.color.blue_paint));
		bias6Paint.setTextSize(12.0F * density);
		bias6Paint.setStrokeWidth(2.0F);

		bias12Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bias12Paint.setColor(resources.getColor(R.color.bias10_color));
		bias12Paint.setTextSize(12.0F * density);
		bias12Paint.setStrokeWidth(2.0F);

		bias24Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bias24Paint.setColor(resources.getColor(R.color.bias20_color));
		bias24Paint.setTextSize(12.0F * density);
		bias24Paint.setStrokeWidth(2.0F);

		bias60Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bias60Paint.setColor(resources.getColor(R.color.bias60_color));
		bias60Paint.setTextSize(12.0F * density);
		bias60Paint.setStrokeWidth(2.0F);

		rsi5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rsi5Paint.setColor(resources.getColor(R.color.blue_paint));
		rsi5Paint.setTextSize(12.0F * density);
		rsi5Paint.setStrokeWidth(2.0F);

		rsi9Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rsi9Paint.setColor(resources.getColor(R.color.rsi9_color));
		rsi9Paint.setTextSize(12.0F * density);
		rsi9Paint.setStrokeWidth(2.0F);

		rsi14Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rsi14Paint.setColor(resources.getColor(R.color.rsi14_color));
		rsi14Paint.setTextSize(12.0F * density);
		rsi14Paint.setStrokeWidth(2.0F);

		// Indicator headings such as "BIAS(6,12,24)" use this paint, and it also measures the
		// offsets of the indicator legends.
		blackTextPaint12 = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackTextPaint12.setColor(resources.getColor(R.color.black));
		blackTextPaint12.setTextSize(12.0F * density);

		kLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		kLinePaint.setColor(resources.getColor(R.color.blue_paint));
		kLinePaint.setTextSize(12.0F * density);
		kLinePaint.setStrokeWidth(2.0F);

		dLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dLinePaint.setColor(resources.getColor(R.color.d_color));
		dLinePaint.setTextSize(12.0F * density);
		dLinePaint.setStrokeWidth(2.0F);

		jLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		jLinePaint.setColor(resources.getColor(R.color.j_color));
		jLinePaint.setTextSize(12.0F * density);
		jLinePaint.setStrokeWidth(2.0F);

		wr14Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wr14Paint.setColor(resources.getColor(R.color.wr6_color));
		wr14Paint.setTextSize(12.0F * density);
		wr14Paint.setStrokeWidth(2.0F);

		wr10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wr10Paint.setColor(resources.getColor(R.color.wr10_color));
		wr10Paint.setTextSize(12.0F * density);
		wr10Paint.setStrokeWidth(2.0F);

		// Fills the crosshair detail box behind its 13dp text.
		touchBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		touchBgPaint.setColor(resources.getColor(R.color.touch_color));
		touchBgPaint.setStyle(Style.FILL);

		diffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		diffPaint.setColor(resources.getColor(R.color.blue_paint));
		diffPaint.setTextSize(12.0F * density);
		diffPaint.setStrokeWidth(2.0F);

		deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		deaPaint.setColor(resources.getColor(R.color.dea_color));
		deaPaint.setTextSize(12.0F * density);
		deaPaint.setStrokeWidth(2.0F);

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setColor(resources.getColor(R.color.light_green_paint));
		barPaint.setTextSize(12.0F * density);
		barPaint.setStrokeWidth(2.0F);

		// Black 13dp text for the labels in the crosshair box and for values equal to the previous
		// close.
		blackTextPaint13 = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackTextPaint13.setColor(resources.getColor(R.color.black));
		blackTextPaint13.setTextSize(13.0F * density);
		blackTextPaint13.setStrokeWidth(2.0F);

		timeBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		timeBgPaint.setColor(resources
				.getColor(R.color.time_price_bg_color));
		timeBgPaint.setStyle(Style.FILL);

		// The gradient is vertical, from gray at canvas y 0 to white at legendRect.height() + 50,
		// and mirrors beyond that, so its shade over the box depends on where the box sits on the
		// canvas.
		LinearGradient lg = new LinearGradient(legendRect.width() / 2.0F, 0,
				legendRect.width() / 2.0F, legendRect.height() + 50,
				Color.rgb(161, 161, 161), Color.rgb(255, 255, 255),
				Shader.TileMode.MIRROR);
		legendBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// With a shader set, the shader supplies the colour, and the colour set below contributes
		// only its alpha.
		legendBgPaint.setShader(lg);
		legendBgPaint.setColor(resources
				.getColor(R.color.time_price_bg_color));
		legendBgPaint.setStyle(Style.FILL);

		// Lighter colour for the two inner grid lines of each panel.
		gridLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridLightPaint.setColor(resources
				.getColor(R.color.grid_light_gray_paint));
		gridLightPaint.setStrokeWidth(2.0F);

		// The labels are loaded once here and reused by the crosshair box and the summary box.
		highestLabel = resources.getString(R.string.theHighest);
		lowestLabel = resources.getString(R.string.theLowest);
		volumeLabel = resources.getString(R.string.volume);
		dateLabel = resources.getString(R.string.date);
		openLabel = resources.getString(R.string.open);
		closeLabel = resources.getString(R.string.close);
		inventoryLabel = resources.getString(R.string.k_inventory);
	}

	/**
	 * Returns the largest value among the window's highs and all four moving averages. It starts
	 * at 0, so the result is never negative. Unlike the minimum search, EMPTY_VALUE entries are
	 * not skipped.
	 */
	private float maxPriceInWindow() {
		float maxPrice = 0.0F;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				float tempMaxPrice = ((QuoteBar) priceList.get(i)).getHigh();
				if (maxPrice < tempMaxPrice) {
					maxPrice = tempMaxPrice;
				}
			}
		}

		// The averages are bounded by their own list sizes, so each may be shorter than priceList.
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma5List.size())) {
				float tempMaxPrice = ((Float) ma5List.get(i)).floatValue();
				if (maxPrice < tempMaxPrice) {
					maxPrice = tempMaxPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma10List.size())) {
				float tempMaxPrice = ((Float) ma10List.get(i))
						.floatValue();
				if (maxPrice < tempMaxPrice) {
					maxPrice = tempMaxPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma20List.size())) {
				float tempMaxPrice = ((Float) ma20List.get(i))
						.floatValue();
				if (maxPrice < tempMaxPrice) {
					maxPrice = tempMaxPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma60List.size())) {
				float tempMaxPrice = ((Float) ma60List.get(i))
						.floatValue();
				if (maxPrice < tempMaxPrice) {
					maxPrice = tempMaxPrice;
				}
			}
		}

		return maxPrice;
	}

	/**
	 * Returns the smallest value among the window's lows and the non-empty moving averages.
	 */
	private float minPriceInWindow() {
		// The search starts from bar 0's low even when bar 0 is outside the window, so the result
		// is never above that low. Example: bar 0's low is 80 and the window's lows are at least
		// 95, giving 80.
		float minPrice = ((QuoteBar) priceList.get(0)).getLow();
		for (int i = startIndex; i <= endIndex; i++) {
			if (i >= 0 && i < dataCount) {
				float tempMinPrice = ((QuoteBar) priceList.get(i)).getLow();
				if (minPrice > tempMinPrice) {
					minPrice = tempMinPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			// MA entries equal to EMPTY_VALUE are skipped so they cannot become the minimum.
			if ((i >= 0) && (i < ma5List.size()) && ((Float) ma5List.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinPrice = ((Float) ma5List
						.get(i)).floatValue();
				if (minPrice > tempMinPrice) {
					minPrice = tempMinPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma10List.size()) && ((Float) ma10List.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinPrice = ((Float) ma10List
						.get(i)).floatValue();
				if (minPrice > tempMinPrice) {
					minPrice = tempMinPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma20List.size()) && ((Float) ma20List.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinPrice = ((Float) ma20List
						.get(i)).floatValue();
				if (minPrice > tempMinPrice) {
					minPrice = tempMinPrice;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < ma60List.size()) && ((Float) ma60List.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinPrice = ((Float) ma60List
						.get(i)).floatValue();
				if (minPrice > tempMinPrice) {
					minPrice = tempMinPrice;
				}
			}
		}
		return minPrice;
	}

	/**
	 * Returns the largest volume among the window's bars, starting from 0; an empty window gives
	 * 0.
	 */
	private float maxVolumeInWindow() {
		float maxVolume = 0.0F;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				final float tempMaxVolume = ((QuoteBar) priceList
						.get(i)).getVolume();
				if (maxVolume < tempMaxVolume) {
					maxVolume = tempMaxVolume;
				}
			}
		}

		return maxVolume;
	}

	/**
	 * Returns the smallest non-empty inventory in the window, used as minLow.
	 */
	private float minLowInWindow() {
		// The seed is bar 0's inventory, so, as with minPriceInWindow, the result is never above
		// that value even when bar 0 is outside the window.
		float minLow = priceList.size() > 0 ? ((QuoteBar) priceList.get(0))
				.getInventory() : 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount) && ((QuoteBar) priceList.get(i)).getInventory() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinLow = ((QuoteBar) priceList.get(i)).getInventory();
				if (minLow > tempMinLow) {
					minLow = tempMinLow;
				}
			}
		}

		return minLow;
	}

	/**
	 * Returns the largest inventory in the window, starting from 0; onDraw stores it as maxLow.
	 */
	private float maxHighInWindow() {
		float maxHigh = 0.0F;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				final float tempMaxMacd = ((QuoteBar) priceList.get(i)).getInventory();
				if (maxHigh < tempMaxMacd) {
					maxHigh = tempMaxMacd;
				}
			}
		}
		return maxHigh;
	}

	//biasMax
	private float biasMax() {
		// Returns the largest BIAS6, BIAS12 or BIAS24 value in the window, starting from 0, so the
		// top of the range is at least 0. EMPTY_VALUE entries are not excluded.
		float maxBias = 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList6.size())) {
				final float tempMaxBias = ((Float) biasList6.get(i)).floatValue();
				if (maxBias < tempMaxBias) {
					maxBias = tempMaxBias;
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList12.size())) {
				final float tempMaxBias = ((Float) biasList12.get(i)).floatValue();
				if (maxBias < tempMaxBias) {
					maxBias = tempMaxBias;
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList24.size())) {
				final float tempMaxBias = ((Float) biasList24.get(i)).floatValue();
				if (maxBias < tempMaxBias) {
					maxBias = tempMaxBias;
				}
			}
		}
		return maxBias;
	}

	//biasMin
	private float biasMin() {
		// The seed is the last BIAS6 value, which may lie outside the window; empty entries of all
		// three lists are then skipped.
		float minBias = biasList6.size() > 0 ? ((Float) biasList6.get(biasList6.size() - 1)).floatValue() : 0;

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList6.size()) && ((Float) biasList6.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinBias = ((Float) biasList6.get(i)).floatValue();
				if (minBias > tempMinBias) {
					minBias = tempMinBias;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList12.size()) && ((Float) biasList12.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinBias = ((Float) biasList12.get(i)).floatValue();
				if (minBias > tempMinBias) {
					minBias = tempMinBias;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < biasList24.size()) && ((Float) biasList24.get(i)).floatValue() != TechnicalIndicators.EMPTY_VALUE) {
				final float tempMinBias = ((Float) biasList24.get(i)).floatValue();
				if (minBias > tempMinBias) {
					minBias = tempMinBias;
				}
			}
		}
		return minBias;
	}

	//kdjMax
	private float maxKdj() {
		// Returns the largest K, D or J value in the window, starting from 0, each bounded by
		// kdjList.size().
		float maxKdj = 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < kdjList.size())) {
				final float tempMaxKdj = ((KdjPoint) kdjList.get(i)).getK();
				if (maxKdj < tempMaxKdj) {
					maxKdj = tempMaxKdj;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < kdjList.size())) {
				final float tempMaxKdj = ((KdjPoint) kdjList.get(i)).getD();
				if (maxKdj < tempMaxKdj) {
					maxKdj = tempMaxKdj;
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < kdjList.size())) {
				final float tempMaxKdj = ((KdjPoint) kdjList.get(i)).getJ();
				if (maxKdj < tempMaxKdj) {
					maxKdj = tempMaxKdj;
				}
			}
		}
		return maxKdj;
	}

	//KdjMin
	private float minKdj() {
		// Starts from the newest K value and lowers it through the non-empty K, J and D values of
		// the window; kdjList must be non-empty.
		float minKdj = ((KdjPoint) kdjList.get(kdjList.size() - 1)).getK();

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < kdjList.size())) {
				if (((KdjPoint) kdjList.get(i)).getK() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinKdj = ((KdjPoint) kdjList.get(i)).getK();
					if (minKdj > tempMinKdj) {
						minKdj = tempMinKdj;
					}
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < kdjList.size())) {
				if (((KdjPoint) kdjList.get(i)).getJ() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinKdj = ((KdjPoint) kdjList.get(i)).getJ();
					if (minKdj > tempMinKdj) {
						minKdj = tempMinKdj;
					}
				}
			}
		}

		// The D loop is bounded by dataCount instead of the list size, so kdjList must cover every
		// bar index in the window.
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((KdjPoint) kdjList.get(i)).getD() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinKdj = ((KdjPoint) kdjList.get(i)).getD();
					if (minKdj > tempMinKdj) {
						minKdj = tempMinKdj;
					}
				}
			}
		}
		return minKdj;
	}

	/**
	 * Starts from the newest RSI5 value, or 0 for an empty list, then lowers it through the
	 * non-empty RSI5, RSI9 and RSI14 values of the window, bounded by dataCount.
	 */
	private float minRsi() {
		float minRsi = 0.0F;
		minRsi = rsiList.size() > 0 ? ((VolumeStats) rsiList.get(rsiList.size() - 1)).getRsi5() : 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((VolumeStats) rsiList.get(i)).getRsi5() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinRsi = ((VolumeStats) rsiList.get(i)).getRsi5();
					if (minRsi > tempMinRsi) {
						minRsi = tempMinRsi;
					}
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((VolumeStats) rsiList.get(i)).getRsi9() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinRsi = ((VolumeStats) rsiList.get(i)).getRsi9();
					if (minRsi > tempMinRsi) {
						minRsi = tempMinRsi;
					}
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((VolumeStats) rsiList.get(i)).getRsi14() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinRsi = ((VolumeStats) rsiList.get(i)).getRsi14();
					if (minRsi > tempMinRsi) {
						minRsi = tempMinRsi;
					}
				}
			}
		}
		return minRsi;
	}

	/**
	 * Returns the largest RSI5, RSI9 or RSI14 value in the window, starting from 0.
	 */
	private float maxRsi() {
		float maxRsi = 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < rsiList.size())) {
				final float tempMaxRsi = ((VolumeStats) rsiList.get(i)).getRsi5();
				if (maxRsi < tempMaxRsi) {
					maxRsi = tempMaxRsi;
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < rsiList.size())) {
				final float tempMaxRsi = ((VolumeStats) rsiList.get(i)).getRsi9();
				if (maxRsi < tempMaxRsi) {
					maxRsi = tempMaxRsi;
				}
			}
		}
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < rsiList.size())) {
				final float tempMaxRsi = ((VolumeStats) rsiList.get(i)).getRsi14();
				if (maxRsi < tempMaxRsi) {
					maxRsi = tempMaxRsi;
				}
			}
		}

		return maxRsi;
	}

	/**
	 * Starts from the newest WR value, or 0 for an empty list, and lowers it through the window's
	 * non-empty values.
	 */
	private float minWr() {
		float minWr = wrList.size() > 0 ? ((RateHolder) wrList.get(wrList.size() - 1)).getWr() : 0;

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < wrList.size())) {
				if (((RateHolder) wrList.get(i)).getWr() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinWr = ((RateHolder) wrList.get(i)).getWr();
					if (minWr > tempMinWr) {
						minWr = tempMinWr;
					}
				}
			}
		}

		return minWr;
	}

	/**
	 * Returns the largest WR value in the window, starting from 0; the loop is bounded by
	 * dataCount, so wrList must be at least as long as priceList.
	 */
	private float maxWr() {
		float maxWr = 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				final float tempWR = ((RateHolder) wrList.get(i)).getWr();
				if (maxWr < tempWR) {
					maxWr = tempWR;
				}
			}
		}

		return maxWr;
	}

	/**
	 * Starts from the newest histogram bar and raises it through the window's non-empty bar, DEA
	 * and DIFF values; macdList must be non-empty.
	 */
	private float maxMacd() {
		float maxMacd = ((MacdPoint) macdList.get(macdList.size() - 1)).getBar();
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getBar() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMaxMacd = ((MacdPoint) macdList.get(i)).getBar();
					if (maxMacd < tempMaxMacd) {
						maxMacd = tempMaxMacd;
					}
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getDea() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMaxMacd = ((MacdPoint) macdList.get(i)).getDea();
					if (maxMacd < tempMaxMacd) {
						maxMacd = tempMaxMacd;
					}
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getDiff() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMaxMacd = ((MacdPoint) macdList.get(i)).getDiff();
					if (maxMacd < tempMaxMacd) {
						maxMacd = tempMaxMacd;
					}
				}
			}
		}
		return maxMacd;
	}

	/**
	 * Starts from the newest histogram bar, or 0 for an empty list, and lowers it through the
	 * window's bar, DEA and DIFF values; each loop decides from getBar whether to skip an index.
	 */
	private float minMacd() {
		float minMacd = macdList.size() > 0 ? ((MacdPoint) macdList.get(macdList.size() - 1)).getBar() : 0;
		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getBar() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinMacd = ((MacdPoint) macdList.get(i)).getBar();
					if (minMacd > tempMinMacd) {
						minMacd = tempMinMacd;
					}
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getBar() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinMacd = ((MacdPoint) macdList.get(i)).getDea();
					if (minMacd > tempMinMacd) {
						minMacd = tempMinMacd;
					}
				}
			}
		}

		for (int i = startIndex; i <= endIndex; i++) {
			if ((i >= 0) && (i < dataCount)) {
				if (((MacdPoint) macdList.get(i)).getBar() != TechnicalIndicators.EMPTY_VALUE) {
					final float tempMinMacd = ((MacdPoint) macdList.get(i)).getDiff();
					if (minMacd > tempMinMacd) {
						minMacd = tempMinMacd;
					}
				}
			}
		}

		return minMacd;
	}

	/**
	 * Tracks one gesture in touchMode: 1 for a single finger, 2 for a pinch of at least 10 px, and
	 * 3 for crosshair, which is kept if already set. Every handled event ends in invalidate() or
	 * simply returns; the method always returns true, so the view receives the whole gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int pointerCount = event.getPointerCount();
		// Masking strips the pointer index from the action, so ACTION_POINTER_DOWN is recognised
		// for any second finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Mode 3 survives a new touch, so the crosshair keeps following the finger instead of
			// scrolling.
			if (touchMode != 3)
				touchMode = 1;
			downX = event.getX();
			downY = event.getY();
			// crossX starts at the down point, so the first MOVE measures its drag distance from
			// there.
			crossX = downX;
			break;
		case MotionEvent.ACTION_UP:
			// On release with blank columns on the left, message 5 is sent to the handler from
			// setHandler; setHandler must have been called before then.
			if (this.startIndex < 0) {
				Handlers.sendEmptyMessage(5);
			}
			// Releasing ends drag and pinch mode but leaves crosshair mode active.
			if (touchMode != 3)
				touchMode = 0;

			if (touchMode != 3) {
				// A tap is a release within 10 px of the down point on both axes. Example: down at
				// (100, 500) and up at (106, 495) counts as a tap.
				if (!((downX > event.getX() + 10.0F) || (downX < event
						.getX() - 10.0F))) {
					if ((downY >= event.getY() - 10.0F)
							&& (downY <= event.getY() + 10.0F)) {
						float y = event.getY();
						// a tap on the indicator area switches to the next indicator
						if (y > indicatorRect.top
								&& (y < indicatorRect.bottom)) {
							// Each tap steps to the next indicator in order and wraps from MACD
							// back to BIAS.
							if (indicatorType == 0) {
								indicatorType = 1;
							} else if (indicatorType == 1) {
								indicatorType = 2;
							} else if (indicatorType == 2) {
								indicatorType = 3;
							} else if (indicatorType == 3) {
								indicatorType = 4;
							} else if (indicatorType == 4) {
								indicatorType = 0;
							}

						}
					}
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			// Fingers moving more than 10 px apart since the last move zoom in by scrollStep
			// columns. When there are fewer bars than columns, blank columns are trimmed first:
			// from the left if startIndex is negative, otherwise from the right. Otherwise
			// startIndex is raised by scrollStep.
			if ((touchMode == 2) && (pointerCount == 2)) {
				final float spacing = spacing(event);
				// Example: a window from 0 to 60 over 200 bars becomes 2 to 60, which shows 59
				// columns on the next frame.
				if ((spacing - lastSpacing) > 10.0F) {
					// The minimum and maximum checks below read visibleCount from the last frame,
					// not from the window just changed.
					if (this.dataCount < this.visibleCount) {
						if (this.startIndex < 0) {
							this.startIndex += scrollStep * 1;
							if (this.visibleCount < this.minVisibleCount) {
								this.startIndex -= scrollStep * 1;
							}
						} else {
							this.endIndex -= scrollStep * 1;
							if (this.visibleCount < this.minVisibleCount) {
								this.endIndex += scrollStep * 1;
							}
						}
					} else {
						this.startIndex += scrollStep * 1;
						if (this.visibleCount < this.minVisibleCount) {
							this.startIndex -= scrollStep * 1;
						}
					}
				} else {
					// Fingers moving more than 10 px closer zoom out in the same way but the other
					// direction, adding scrollStep columns up to maxVisibleCount.
					if ((lastSpacing - spacing) > 10.0F) {
						if (this.dataCount < this.visibleCount) {
							if (this.startIndex < 0) {
								this.startIndex -= scrollStep * 1;
								if (this.visibleCount > this.maxVisibleCount) {
									this.startIndex += scrollStep * 1;
								}
							} else {
								this.endIndex += scrollStep * 1;
								if (this.visibleCount > this.maxVisibleCount) {
									this.endIndex -= scrollStep * 1;
								}
							}
						} else {
							this.startIndex -= scrollStep * 1;
							if (this.visibleCount > this.maxVisibleCount) {
								this.startIndex += scrollStep * 1;
							}
						}
					}
				}
				// The spacing is updated on every move, so each zoom step needs a change of more
				// than 10 px between two successive move events.
				lastSpacing = spacing(event);
			} else if ((touchMode == 1) && (pointerCount == 1)) {
				// Dragging moves the window only in scroll display mode. Moving the finger right
				// more than 10 px shifts the window one bar toward lower indices, while endIndex
				// stays above 0. Moving left shifts it one bar higher, while endIndex stays below
				// dataCount - 1.
				if ((displayMode == MODE_SCROLL) && (touchMode != 3)) {
					// crossX is replaced on every move, so the 10 px threshold applies between
					// successive events rather than to the whole drag.
					if (crossX - event.getX() < -10.0F) {
						if ((((this.endIndex - this.startIndex) <= this.dataCount)
								|| (this.endIndex < this.dataCount))
								&& (this.endIndex > 0)) {
							this.startIndex -= 1;
							this.endIndex -= 1;
						}
					} else if ((crossX - event.getX() > 10.0F)
							&& (((this.endIndex - this.startIndex) <= this.dataCount)
							|| (this.endIndex < this.dataCount))
							&& (this.endIndex < (this.dataCount - 1))) {
						this.startIndex += 1;
						this.endIndex += 1;
					}
					crossX = event.getX();
					// If endIndex has gone past dataCount, the window is pinned so that it ends at
					// dataCount and keeps the width of the last frame.
					if (((this.endIndex - this.startIndex) <= this.dataCount)
							&& (this.endIndex > this.dataCount)) {
						this.startIndex = this.dataCount - this.visibleCount;
						this.endIndex = this.dataCount;
					}
				}
			} else if ((touchMode == 3) && (pointerCount == 1)) {
				// In crosshair mode the finger's x becomes the crosshair position, which onDraw
				// turns into a column.
				crossX = event.getX();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The second finger starts a pinch only if the two pointers are more than 10 px apart.
			lastSpacing = spacing(event);
			if (lastSpacing > 10.0F) {
				if (touchMode != 3)
					touchMode = 2;
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Returns the straight-line distance between the first two pointers. If reading either of them
	 * throws, it returns 0, which is below every 10 px threshold.
	 */
	private static float spacing(MotionEvent event) {
		try {
			final float x = event.getX(0) - event.getX(1);
			final float y = event.getY(0) - event.getY(1);
			return FloatMath.sqrt(x * x + y * y);
		} catch (Exception e) {
			return 0.0F;
		}
	}

	/**
	 * Sets the shared static mode back to 0, which affects every instance, including one in
	 * crosshair mode.
	 */
	public static void resetTouchMode() {
		touchMode = 0;
	}

	/**
	 * Does the same as resetTouchMode: the shared mode becomes 0.
	 */
	public static void clearTouchMode() {
		touchMode = 0;
	}

	public final int getDisplayMode() {
		return displayMode;
	}

	/**
	 * The list is stored by reference and nothing is invalidated here, so the caller must call
	 * invalidate for the new data to show. Later changes to the list appear on the next draw.
	 */
	public final void setPriceList(List priceList) {
		this.priceList = priceList;
	}

	/**
	 * Each series setter stores its list the same way; every series must line up index for index
	 * with priceList.
	 */
	public final void setMa5List(List ma5List) {
		this.ma5List = ma5List;
	}

	public final void setMa10List(List ma10List) {
		this.ma10List = ma10List;
	}

	public final void setMa20List(List ma20List) {
		this.ma20List = ma20List;
	}

	public final void setMa60List(List ma60List) {
		this.ma60List = ma60List;
	}

	/**
	 * The BIAS setters fill the same public fields that onDraw reads for the BIAS panel.
	 */
	public final void setBiasList6(List biasList6) {
		this.biasList6 = biasList6;
	}

	public final void setBiasList12(List biasList12) {
		this.biasList12 = biasList12;
	}

	public final void setBiasList24(List biasList24) {
		this.biasList24 = biasList24;
	}

	/**
	 * The RSI list must hold VolumeStats elements, because onDraw casts to that type.
	 */
	public final void setRsiList(List rsiList) {
		this.rsiList = rsiList;
	}

	public final void setKdjList(List kdjList) {
		this.kdjList = kdjList;
	}

	public final void setWrList(List wrList) {
		this.wrList = wrList;
	}

	public final void setMacdList(List macdList) {
		this.macdList = macdList;
	}

	public final int getStartIndex() {
		return this.startIndex;
	}

	/**
	 * No range check is made; a negative start leaves blank columns on the left, and onDraw
	 * recomputes visibleCount from the two bounds.
	 */
	public final void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * The end bound is inclusive, so setStartIndex(0) with setEndIndex(60) shows 61 columns.
	 */
	public final void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * Returns the column count from the last onDraw, not one derived from the current bounds.
	 */
	public final int getVisibleCount() {
		return this.visibleCount;
	}

	/**
	 * The value -1 makes the next crosshair frame reuse the last column instead of mapping an x
	 * position.
	 */
	public final void clearCrossX() {
		this.crossX = -1.0F;
	}

	/**
	 * This handler receives the empty message 5 that onTouchEvent sends when a release leaves
	 * startIndex below 0.
	 */
	public final void setHandler(Handler handler) {
		this.Handlers = handler;
	}

	/**
	 * Overrides View.getHandler to return the handler passed to setHandler, which is null until
	 * that call.
	 */
	@Override
	public Handler getHandler() {
		return this.Handlers;
	}

	/**
	 * The summary box reads the name, remark, currency, unit, tick size, category and exchange
	 * from this quote on every idle frame; no redraw is requested here.
	 */
	public final void setStockQuote(SymbolInfo stockQuote) {
		this.stockQuote = stockQuote;
	}

	/**
	 * Only initPaints reads the height, so it must be called afterwards, directly or through
	 * setDisplayMode with a value other than 2.
	 */
	public final void setHeight(int height) {
		this.height = height;
	}
}
