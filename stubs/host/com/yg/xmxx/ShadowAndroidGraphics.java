/*
 * Renderer stand-in: a Robolectric shadow of libGDX's AndroidGraphics. There is no EGL under
 * Robolectric, so the GL 2.0 check passes, and the frames that Play renders are timed as a
 * 60 Hz display times them.
 */
package com.yg.xmxx;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	public static final float FRAME = 1 / 60f;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	public float getDeltaTime() {
		// Always this fixed step, whereas AndroidGraphics measures the time between frames.
		return FRAME;
	}
}
