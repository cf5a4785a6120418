/*
 * A background thread that writes a string to the app-private file named by the start activity's
 * varietyListKey. StartStringCallback reads the file under the same key when the network request
 * fails.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Context;

import java.io.FileOutputStream;

final class SaveFileThread extends Thread {

	private final String content;
	
	final StartActivity activity;
	
	SaveFileThread(StartActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}
	
	@Override
	public final void run() {
        Context context = this.activity;
        String fileName = this.activity.varietyListKey;
        // A null content still produces a file, truncated to empty, because MODE_PRIVATE replaces
        // any earlier contents.
        String data = this.content == null ? "" : this.content;
        try {
            FileOutputStream stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset.
            stream.write(data.getBytes());
            stream.close();
        } catch (Exception e) {
            // Failures are only printed and the thread then ends; the caller gets no notice.
            e.printStackTrace();
        }
	}

}
