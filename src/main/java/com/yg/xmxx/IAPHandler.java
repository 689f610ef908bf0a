/*
 * Shows the text that a billing callback posts as a short Toast. Because the handler runs on the
 * main looper, the UI call happens on the UI thread. Other codes and messages without text are
 * ignored.
 */
package com.yg.xmxx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 显示计费结果：10000 初始化，10001 订购，10002 查询
 */
public class IAPHandler extends Handler {
	private Context context;

	public IAPHandler(Context context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
		case 10001:
		case 10002:
			if (msg.obj != null) {
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
