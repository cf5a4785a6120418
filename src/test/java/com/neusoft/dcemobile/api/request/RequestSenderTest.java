/*
 * Tests RequestSender.post against TestServer in three cases: a JSON reply parsed into variety
 * groups, a reply that is not JSON, and a refused connection. All three go through post, which
 * sends the same parameters and waits for onFinish. It then checks that the reply reached the
 * callback on the main looper's thread.
 */
package com.neusoft.dcemobile.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.market.VarietyGroups;
import com.neusoft.dcemobile.model.Variety;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP stack against the server stand-in: replies come back on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {

	/** Records what reaches the callback and on which thread. */
	static final class RecordingCallback extends JsonCallback {
		JSONObject json;
		Throwable error;
		/**
		 * Set by whichever of onSuccess and onFailure ran, for the main-thread check in post.
		 */
		Thread thread;
		boolean finished;

		@Override
		public void onSuccess(JSONObject json) {
			this.json = json;
			thread = Thread.currentThread();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			this.error = error;
			thread = Thread.currentThread();
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	private RecordingCallback post(String url) {
		TestServer.start();
		RecordingCallback callback = new RecordingCallback();
		RequestParams params = new RequestParams();
		params.put("appId", "1");
		params.put("type", "0");
		params.put("deviceNumber", null);
		new RequestSender().post(url, params, callback);
		// The tests show finished is set on failure as well as success, so this wait covers both
		// outcomes.
		TestServer.idleUntil(() -> callback.finished);
		assertSame(Looper.getMainLooper().getThread(), callback.thread);
		return callback;
	}

	@Test
	public void varietyListReachesOnSuccessAndParsesIntoGroups() {
		RecordingCallback callback = post("http://127.0.0.1:8080/DCEMobile/getVarietyList.do");
		assertNull(callback.error);
		VarietyGroups groups = new VarietyGroups();
		groups.parseJson(callback.json);
		assertEquals("0", groups.getErrCode());
		List<?> quotations = (List<?>) groups.getGroups().get("0");
		// Group 0 holds 4 varieties with 豆粕 second; group 3 holds 1.
		assertEquals(4, quotations.size());
		assertEquals("豆粕", ((Variety) quotations.get(1)).getName());
		assertEquals(1, ((List<?>) groups.getGroups().get("3")).size());
	}

	@Test
	public void replyThatIsNotJsonReachesOnFailure() {
		// Port 8081 serves an image, so the reply fails as JSON and json stays null.
		RecordingCallback callback = post("http://127.0.0.1:8081/images/logo.png");
		assertNull(callback.json);
		assertNotNull(callback.error);
	}

	@Test
	public void refusedConnectionReachesOnFailure() {
		// Nothing listens on port 1, so the error is an IOException.
		RecordingCallback callback = post("http://127.0.0.1:1/DCEMobile/getVarietyList.do");
		assertNull(callback.json);
		assertTrue(callback.error instanceof java.io.IOException);
	}
}
