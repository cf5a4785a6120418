/*
 * Drives the congress sign-up screen under Robolectric against the test server. One test fills
 * both pages of the form, submits, and checks two things: the flow returns to the congress page,
 * and the server saved the record. The other test walks the submit button's field checks until the
 * server reports a repeat sign-up. Both tests read and change the conference JSON that TestServer
 * serves, and tearDown closes any dialog DialogUtils still holds.
 */
package com.neusoft.dcemobile.activities.congress;

import static com.neusoft.dcemobile.activities.congress.CongressTest.dialog;
import static com.neusoft.dcemobile.activities.congress.CongressTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CongressApplyTest {

	JSONObject conference;

	@Before
	public void setUp() {
		// The server answers from this same JSONObject, so a sign-up the screen posts shows up in
		// its signUps array, and a record put in here is seen by the next request.
		conference = TestServer.start().data("conference");
	}

	/** 关闭留下的对话框（DialogUtils 静态保存），以免影响后面的测试 */
	@After
	public void tearDown() {
		DialogUtils.dismiss();
	}

	/** 报名画面：登录成功后启动（id、name 登录名、cName 大会名称） */
	static IndustryCongressApplyActivity apply(String loginName) {
		// The id 2014 is the conference id the repeat test matches in signUps, and name becomes
		// the loginName of the saved sign-up.
		Intent intent = new Intent().putExtra("id", "2014").putExtra("name", loginName).putExtra("cName", "2014中国大豆产业大会");
		return Robolectric.buildActivity(IndustryCongressApplyActivity.class, intent).setup().get();
	}

	@Test
	public void applyReturnsToCongress() throws Exception {
		IndustryCongressApplyActivity apply = apply("dalian");
		fill(apply, R.id.congress_apply_name_edt, "王大连", R.id.congress_apply_phone_edt, "13800000000",
				R.id.congress_apply_cname_edt, "大连粮油公司");
		assertEquals(View.VISIBLE, apply.nextButton.getVisibility());
		apply.nextButton.performClick();
		// Next moves the ViewFlipper from the first page, with name, phone and company, to child
		// 1, where address, email and landline fields are filled.
		assertEquals(1, ((ViewFlipper) apply.findViewById(R.id.viewFlipper)).getDisplayedChild());
		fill(apply, R.id.congress_apply_address_edt, "大连市会展路129号", R.id.congress_apply_email_edt, "dalian@example.com",
				R.id.congress_apply_zj_qh_edt, "0411", R.id.congress_apply_zj_edt, "84808888");
		((RadioButton) apply.findViewById(R.id.congress_apply_sex_nv)).setChecked(true);
		((RadioButton) apply.findViewById(R.id.congress_apply_tt)).setChecked(true);
		apply.findViewById(R.id.ica_content_btn2).performClick();
		assertEquals("报名成功", dialog());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(apply.isFinishing());
		IndustryCongressActivity congress = Screens.next(apply);
		assertEquals("2014中国大豆产业大会", ((TextView) congress.findViewById(R.id.ititleTxt)).getText().toString());
		// 服务端保存了报名：女（w）、团体（sort 2）、区号加电话
		JSONArray signUps = conference.getJSONArray("signUps");
		JSONObject signUp = signUps.getJSONObject(signUps.length() - 1);
		// Worked value: loginName dalian and company 大连粮油公司, with the 女 radio saved as w and the
		// 团体 radio as sort 2. tel is area code 0411 joined to 84808888, giving 041184808888. The
		// last signUps entry is read because that is where the new record is expected.
		assertEquals("dalian 大连粮油公司 w 2 041184808888", signUp.getString("loginName") + " " + signUp.getString("company")
				+ " " + signUp.getString("sex") + " " + signUp.getString("sort") + " " + signUp.getString("tel"));
	}

	@Test
	public void applyChecksAddressEmailAndRepeat() throws Exception {
		// A sign-up with the same conference id and login name already on the server makes a valid
		// form end in the 您已报名 dialog instead of a new record.
		conference.getJSONArray("signUps").put(new JSONObject().put("id", "2014").put("loginName", "repeat"));
		IndustryCongressApplyActivity apply = apply("repeat");
		View submit = apply.findViewById(R.id.ica_content_btn2);
		// The checks run in order: address present, email present, then email format. Each one
		// stops at its toast, so every fix reveals the next check.
		submit.performClick();
		assertEquals("请输入地址", Screens.toast());
		fill(apply, R.id.congress_apply_address_edt, "大连市会展路129号");
		submit.performClick();
		assertEquals("请输入电子邮箱", Screens.toast());
		fill(apply, R.id.congress_apply_email_edt, "repeat@");
		submit.performClick();
		assertEquals("电子邮箱格式不正确", Screens.toast());
		fill(apply, R.id.congress_apply_email_edt, "repeat@example.com");
		submit.performClick();
		assertEquals("您已报名", dialog());
	}
}
