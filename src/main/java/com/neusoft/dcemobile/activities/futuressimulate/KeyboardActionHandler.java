/*
 * Keyboard listener that edits the activity's activeInput at its cursor. onKey picks one action
 * from the key code: finish, delete, move the cursor, ignore, or insert the code as a character.
 * Every other callback is empty.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
	final SimulateQuotationActivity activity;

	KeyboardActionHandler(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onKey(int i, int ai[]) {
		Editable editable = activity.activeInput.getText();
		int j = activity.activeInput.getSelectionStart();
		// Code -3 calls onLoadFinished. Code -5 removes the character before the cursor only when
		// the text is non-empty and the cursor is past position 0. Code 46 is dropped.
		if (i == -3)
			activity.onLoadFinished();
		else if (i == -5) {
			if (editable != null && editable.length() > 0 && j > 0)
				editable.delete(j - 1, j);
		} else if (i == 46)
			;
		else if (i == 57419) {
			// move the cursor one position left
			if (j > 0)
				activity.activeInput.setSelection(j - 1);
		} else if (i == 57421) {
			// move the cursor one position right
			if (j < activity.activeInput.length())
				activity.activeInput.setSelection(j + 1);
		} else {
			// Any other code is cast to a char and inserted at cursor position j, leaving any
			// selected text in place.
			editable.insert(j, Character.toString((char) i));
		}
	}

	public final void onPress(int i) {
	}

	public final void onRelease(int i) {
	}

	public final void onText(CharSequence charsequence) {
	}

	public final void swipeDown() {
	}

	public final void swipeLeft() {
	}

	public final void swipeRight() {
	}

	public final void swipeUp() {
	}
}
