/*
 * Edits the activity's currentEditText from a custom KeyboardView. Key codes insert a character at
 * the cursor, delete the character before it, move the cursor, or end input. Only onKey acts;
 * every other callback is empty.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

//Keyboard action listener
final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

  final QuotationsActivity activity;

  KeyboardActionListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onKey(int primaryCode, int[] keyCodes) {
    Editable editable = activity.currentEditText.getText();
    int start = activity.currentEditText.getSelectionStart();
    // -3 is Keyboard.KEYCODE_CANCEL; it hands control to the activity's onLoadFinished.
    if (primaryCode == -3) {
      activity.onLoadFinished();
    } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
      if (editable != null && editable.length() > 0) {
        // Deleting needs a character to the left of the cursor; at position 0 nothing is removed.
        if (start > 0) {
          editable.delete(start - 1, start);
        }
      }
    } else if (primaryCode == 46) {
      // '.' key is ignored
    } else if (primaryCode == 57419) {
      // Moves the cursor one place left, stopping at the start; the next branch moves it one place
      // right, stopping at the end of the text.
      if (start > 0) {
        activity.currentEditText.setSelection(start - 1);
      }
    } else if (primaryCode == 57421) {
      if (start < activity.currentEditText.length()) {
        activity.currentEditText.setSelection(start + 1);
      }
    } else {
      // Any other code is taken as a character code; for example, 49 inserts "1" at the cursor.
      editable.insert(start, Character.toString((char) primaryCode));
    }
  }

  @Override
  public void onPress(int i) {
  }

  @Override
  public void onRelease(int i) {
  }

  @Override
  public void onText(CharSequence text) {
  }

  @Override
  public void swipeDown() {
  }

  @Override
  public void swipeLeft() {
  }

  @Override
  public void swipeRight() {
  }

  @Override
  public void swipeUp() {
  }
}
