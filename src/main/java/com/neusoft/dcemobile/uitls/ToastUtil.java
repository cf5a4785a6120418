/*
 * Shows two kinds of short-lived custom toast: one from a layout resource and one built in code
 * with red background and centered black text.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

/**
 * 自定义 Toast
 */
public final class ToastUtil {

    /**
     * 弹出自定义的 Toast
     *
     * @param mContext Context：容器
     */
    public static void showLayoutToast(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        Toast toast = new Toast(mContext);
        // Inflated with no parent, so the layout's root attributes are not applied against any
        // container.
        toast.setView(inflater.inflate(R.layout.siding_toast_lyout, null));
        toast.setDuration(Toast.LENGTH_SHORT);// Toast显示长度：针对setView 和 setText
        // Horizontal margin 0 and vertical margin 0.2, that is 20% of the container height from
        // the default position.
        toast.setMargin(0, 0.2f);// 设置偏移量。相对于系统默认
        toast.show();
    }

    /**
     * 弹出自定义的 Toast，显示文字
     *
     * @param mContext Context：容器
     * @param msg      String：文本
     */
    public static void showMessageToast(Context mContext, String msg) {
        Toast toast = new Toast(mContext);

        LinearLayout layout = new LinearLayout(mContext);

        // 设置背景图
        layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.toast_red));
        // Padding values are in pixels, so the spacing shrinks on denser screens.
        layout.setPadding(10, 10, 10, 10);

        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));// 文字颜色
        textView.setText(msg);
        // A plain number here is read as scaled pixels (sp).
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);

        // 加入布局对象中去
        layout.addView(textView);

        toast.setView(layout);

        // A long duration gives the message more time to be read than the layout toast's short
        // one.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
