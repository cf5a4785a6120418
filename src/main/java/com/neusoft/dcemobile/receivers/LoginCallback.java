/*
 * Response callback for AlarmReceiver's login request, holding a reference to the receiver that
 * sent it.
 */
package com.neusoft.dcemobile.receivers;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class LoginCallback extends JsonCallback {
	final AlarmReceiver receiver;

	LoginCallback(AlarmReceiver alarmReceiver) {
		receiver = alarmReceiver;
	}
}
