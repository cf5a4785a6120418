/*
 * Builds one to three NumberPicker wheels in a given LinearLayout, one layout per mode: year, year
 * and month, a named option, a month range, or year, month and day. Each show method clears the
 * container, records the mode and the parameter map, and creates wheels whose ranges and start
 * values come from the map. In modes 2 and 7 the year and month wheels call updateBounds through
 * WheelChangedListener to cap months and days. fillEditTexts then formats the selection for the
 * current mode into the given EditText fields.
 */
package com.neusoft.dcemobile.views.wheel;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * 底部滚轮面板的日期/选项选择器：按检索条件生成滚轮，完成时把选择写回输入框
 */
public class WheelPicker {

	/** 0 初始；1 年；2 年月；3 选项；6 起止月；7 年月日 */
	private int mode;
	private final LinearLayout container;
	private final Activity activity;
	/**
	 * Settings read through intValue; missing keys fall back to per-call defaults.
	 */
	private HashMap params;
	private String[] options;
	private WheelView firstWheel, secondWheel, thirdWheel;

	public WheelPicker(LinearLayout layout, Activity act) {
		container = layout;
		activity = act;
	}

	private int intValue(String key, int defValue) {
		Object value = params.get(key);
		// Values are parsed from their string form, so a non-numeric entry throws
		// NumberFormatException.
		return value == null ? defValue : Integer.parseInt(String.valueOf(value));
	}

	private static String twoDigits(int value) {
		// Pads to two digits: 7 gives "07", 12 stays "12".
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	private void clear(int newMode, HashMap map) {
		mode = newMode;
		params = map;
		container.removeAllViews();
		firstWheel = null;
		secondWheel = null;
		thirdWheel = null;
	}

	private WheelView addWheel(int min, int max, int value) {
		WheelView wheel = new WheelView(activity);
		wheel.setMinValue(min);
		// max is raised to min when smaller and the start value is clamped into range: range
		// 2010..2008 with value 2020 becomes 2010..2010 at 2010.
		wheel.setMaxValue(Math.max(min, max));
		wheel.setValue(Math.max(min, Math.min(value, max)));
		// Zero width with weight 1 shares the row equally among the wheels.
		container.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	/**
	 * 初始状态：不显示滚轮
	 */
	public void initDateWheel() {
		clear(0, new HashMap());
	}

	/**
	 * 年份滚轮（startYear～endYear，当前 currentYear）
	 */
	public void showDateWheel(HashMap map) {
		clear(1, map);
		// Missing year keys default to 0.
		firstWheel = addWheel(intValue("startYear", 0), intValue("endYear", 0), intValue("currentYear", 0));
	}

	/**
	 * 年、月滚轮，value 为 yyyyMM
	 */
	public void showYearMonthWheel(HashMap map, String value) {
		clear(2, map);
		int endYear = intValue("endYear", 0);
		// A value shorter than six characters falls back to the end year and to endMonth, or 12
		// when that key is missing.
		int year = value.length() >= 6 ? Integer.parseInt(value.substring(0, 4)) : endYear;
		int month = value.length() >= 6 ? Integer.parseInt(value.substring(4, 6)) : intValue("endMonth", 12);
		firstWheel = addWheel(intValue("startYear", 0), endYear, year);
		secondWheel = addWheel(1, 12, month);
		// Only the year wheel listens here, since only the year changes the month range.
		firstWheel.setOnValueChangedListener(new WheelChangedListener(this));
		updateBounds();
	}

	/**
	 * 选项滚轮（当前为第 current 项，从 1 起）
	 */
	public void showOptionWheel(String[] names, HashMap map) {
		clear(3, map);
		options = names;
		// Wheel values are 0-based indices into names while current is 1-based; the displayed
		// values replace the numbers with the names.
		firstWheel = addWheel(0, names.length - 1, intValue("current", 1) - 1);
		firstWheel.setDisplayedValues(names);
	}

	/**
	 * 起止月份滚轮（startMonth～endMonth）
	 */
	public void showMonthRangeWheel(HashMap map) {
		clear(6, map);
		int startMonth = intValue("startMonth", 1), endMonth = intValue("endMonth", 12);
		firstWheel = addWheel(startMonth, endMonth, intValue("startMonthCurrent", startMonth));
		// Both wheels share the startMonth..endMonth range and start at their own current values.
		secondWheel = addWheel(startMonth, endMonth, intValue("endMonthCurrent", endMonth));
	}

	/**
	 * 年、月、日滚轮，value 为 yyyyMMdd；结束年份的月份不超过 currentEndMonth，astrictDay 为 1 时日期不超过 endDay
	 */
	public void showValueWheel(HashMap map, String value) {
		clear(7, map);
		int endYear = intValue("endYear", 0);
		boolean valid = value != null && value.length() >= 8;
		int year = valid ? Integer.parseInt(value.substring(0, 4)) : endYear;
		int month = valid ? Integer.parseInt(value.substring(4, 6)) : intValue("currentEndMonth", 12);
		int day = valid ? Integer.parseInt(value.substring(6, 8)) : intValue("endDay", 1);
		firstWheel = addWheel(intValue("startYear", 0), endYear, year);
		secondWheel = addWheel(1, 12, month);
		// Days start as 1..31 and are narrowed by the updateBounds call below.
		thirdWheel = addWheel(1, 31, day);
		firstWheel.setOnValueChangedListener(new WheelChangedListener(this));
		secondWheel.setOnValueChangedListener(new WheelChangedListener(this));
		updateBounds();
	}

	/**
	 * 按选中的年、月更新月、日滚轮的范围
	 */
	final void updateBounds() {
		// Month and day limits apply only while the end year is selected.
		boolean endYear = firstWheel.getValue() == intValue("endYear", 0);
		int lastMonth = mode == 7 ? intValue("currentEndMonth", 12) : intValue("endMonth", 12);
		// Lowering the maximum makes NumberPicker pull a larger current value down to it.
		secondWheel.setMaxValue(endYear ? lastMonth : 12);
		if (thirdWheel != null) {
			// Calendar months are 0-based, hence the -1; February 2024 gives 29 days and February
			// 2023 gives 28.
			Calendar calendar = new GregorianCalendar(firstWheel.getValue(), secondWheel.getValue() - 1, 1);
			int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// With astrictDay 1 and both the end year and the last month selected, days are
			// further capped at endDay, e.g. 30 days with endDay 15 gives 15.
			if (intValue("astrictDay", 0) == 1 && endYear && secondWheel.getValue() == lastMonth) {
				days = Math.min(days, intValue("endDay", days));
			}
			thirdWheel.setMaxValue(days);
		}
	}

	/**
	 * 把当前选择写回输入框（second、third 只在年份、起止月份时使用）
	 */
	public void fillEditTexts(EditText first, EditText second, EditText third) {
		switch (mode) {
		case 1:
			int year = firstWheel.getValue();
			first.setText(String.valueOf(year));
			// In year mode the other two fields hold months, and any month past the selected
			// year's last month is lowered to it: endMonth 6 turns "09" into "06".
			int lastMonth = year == intValue("endYear", 0) ? intValue("endMonth", 12) : 12;
			if (second.length() > 0 && Integer.parseInt(second.getText().toString()) > lastMonth) {
				second.setText(twoDigits(lastMonth));
			}
			if (third.length() > 0 && Integer.parseInt(third.getText().toString()) > lastMonth) {
				third.setText(twoDigits(lastMonth));
			}
			break;
		case 2:
			// int plus String concatenates, so 2023 and month 5 give "202305".
			first.setText(firstWheel.getValue() + twoDigits(secondWheel.getValue()));
			break;
		case 3:
			first.setText(options[firstWheel.getValue()]);
			break;
		case 6:
			first.setText(twoDigits(firstWheel.getValue()));
			second.setText(twoDigits(secondWheel.getValue()));
			break;
		case 7:
			// Produces yyyyMMdd: 2023, 5 and 9 give "20230509".
			first.setText(firstWheel.getValue() + twoDigits(secondWheel.getValue()) + twoDigits(thirdWheel.getValue()));
			break;
		default:
			break;
		}
	}
}
