/*
 * Hosts the libGDX game in an Android activity and lets game code reach Android UI through static
 * entry points. showCdkeyInput, fadeCdkeyInput, showToast and pay only post message codes 101,
 * 102, 103 and 500 to one shared Handler. That handler then shows or hides the key-entry overlay,
 * shows a toast or starts the Shop activity, on the thread whose Looper it was built with.
 * onCreate must run first, because the handler reads the static context and cdkeyInput that
 * onCreate sets.
 */
package com.yg.xmxx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	public static CdkeyInput cdkeyInput;
	public static Toast toast;
	public static Context context;
	public static AndroidLauncher _activity = null;
	/**
	 * Case 103 reads this field when the message is handled, so the message itself carries no
	 * text.
	 */
	private static String text;
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 101:
				cdkeyInput.setVisibility(View.VISIBLE);
				break;
			case 102:
				cdkeyInput.clearText();
				cdkeyInput.setVisibility(View.GONE);
				break;
			case 103:
				// Cancelling the previous toast makes the new one replace it at once instead of
				// waiting behind it.
				if (toast != null) {
					toast.cancel();
				}
				toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				toast.show();
				break;
			case 500:
				Intent intent = new Intent();
				intent.setClass(context, Shop.class);
				context.startActivity(intent);

				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initialize so the handler and the overlay can use this activity as soon as
		// the game starts posting messages.
		context = this;
		_activity = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = false;
		config.useWakelock = true;

		initialize(new Game(), config);


		// The overlay is added on top of the game view with full-screen params and stays hidden
		// until message 101 arrives.
		cdkeyInput = new CdkeyInput(this);
		addContentView(cdkeyInput, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		cdkeyInput.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		// Super is not called, so Back does not finish the activity; the game screen decides what
		// Back does.
		Game.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// The null check covers a pause that arrives before Game.create has built the screen.
		if (Game.screen != null)
			Game.screen.pause();
	}

	public static void showCdkeyInput() {
		handler.sendEmptyMessage(101);
	}

	public static void fadeCdkeyInput() {
		handler.sendEmptyMessage(102);
	}

	public static void showToast(String text) {
		AndroidLauncher.text = text;
		handler.sendEmptyMessage(103);
	}
	public static void pay(){
		handler.sendEmptyMessage(500);
	}
	/**
	 * An inner class, because it calls the enclosing activity's getWindowManager to get the screen
	 * height.
	 */
	public class CdkeyInput extends RelativeLayout {
		private EditText editText;
		private String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

		public CdkeyInput(Context context) {
			super(context);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			editText = new EditText(context);
			editText.setBackgroundColor(Color.TRANSPARENT);
			editText.setSingleLine();
			editText.setTextColor(Color.BLACK);
			editText.setGravity(Gravity.CENTER);
			// only letters and digits may be typed
			editText.setKeyListener(new NumberKeyListener() {
				// Reports a text input class so the soft keyboard offers letters, while
				// getAcceptedChars still filters every typed character.
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT;
				}

				protected char[] getAcceptedChars() {
					return chars.toCharArray();
				}
			});
			LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Places the field 42.5% of the way down the screen; on an 800-pixel-tall display the
			// top margin is 340.
			params.topMargin = (int) (dm.heightPixels * 0.425f);
			editText.setLayoutParams(params);
			addView(editText);
		}

		public String getText() {
			return editText.getText().toString();
		}

		/**
		 * Case 102 calls this so the overlay starts empty the next time it is shown.
		 */
		public void clearText() {
			editText.setText("");
		}
	}
}
