// Stand-in for the JPush Android SDK class cn.jpush.android.api.JPushInterface (an AAR with native parts, not usable here).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 极光推送接口：记录本设备的别名与标签（推送服务据此投递消息）。
 */
public class JPushInterface {

	/**
	 * Stored locally only; the JPush SDK sends them to its server.
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		SharedPreferences.Editor editor = context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).edit();
		editor.putString("alias", alias);
		editor.putStringSet("tags", tags);
		editor.apply();
	}
}
