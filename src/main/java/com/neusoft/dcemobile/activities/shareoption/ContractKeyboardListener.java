/*
 * Turns key presses from a custom KeyboardView into edits of the contract activity's inputEdit
 * field, working at the current cursor position. Only onKey acts; the other callbacks are empty.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

/**
 * realize the OnKeyboardActionListener,handle keys operations.
 * 
 */
final class ContractKeyboardListener implements KeyboardView.OnKeyboardActionListener {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	ContractKeyboardListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}

	@Override
	public void swipeUp() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {

		// The cursor is read once as the selection start, so every branch below works from that
		// one position.
		Editable editable = activity.inputEdit.getText();
		int cursorPosition = activity.inputEdit.getSelectionStart();
		// Keyboard.KEYCODE_CANCEL (-3) closes the keyboard without editing the text.
		if (primaryCode == -3) {
			activity.hideKeyboard();
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// Deletes the character before the cursor; with an empty field or the cursor at 0
			// nothing happens, which keeps delete(-1, 0) from being called.
			if (editable != null && editable.length() > 0 && cursorPosition > 0) {
				editable.delete(cursorPosition - 1, cursorPosition);
			}
		} else if (primaryCode == 46) {
			// Key code 46 does nothing here; without this branch it would fall through and be
			// inserted as a character.
			;
		} else if (primaryCode == 57419) {
			// These two codes move the cursor one step left or right, kept within 0 and the text
			// length.
			if (cursorPosition > 0) {
				activity.inputEdit.setSelection(cursorPosition - 1);
			}
		} else if (primaryCode == 57421) {
			if (cursorPosition < activity.inputEdit.length()) {
				activity.inputEdit.setSelection(cursorPosition + 1);
			}
		} else {
			// Any other code is cast to a char and inserted at the cursor, e.g. code 49 inserts
			// "1".
			editable.insert(cursorPosition,
					Character.toString((char) primaryCode));
		}
	}
}
