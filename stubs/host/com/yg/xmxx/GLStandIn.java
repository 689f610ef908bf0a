/*
 * Renderer stand-in: Robolectric has no GL surface, so this plays the GPU's part for libGDX.
 * Every GL20 / GL10 call is answered by a java.lang.reflect.Proxy: objects are created as 1,
 * shaders compile and programs link, anything else is 0, false, "" or null. Nothing is drawn.
 */
package com.yg.xmxx;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {
	private static final InvocationHandler ANSWER = (proxy, method, args) -> {
		String name = method.getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			IntBuffer params = (IntBuffer) args[2];
			int pname = (Integer) args[1];
			params.put(params.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}
		if (name.startsWith("glGen") || name.equals("glCreateShader") || name.equals("glCreateProgram")) {
			return method.getReturnType() == int.class ? 1 : null;
		}
		if (name.equals("glGetString")) {
			// Every name argument gets this one fixed string, whereas real GL answers vendor,
			// renderer, version and extensions each with their own.
			return "OpenGL ES 2.0 stand-in";
		}
		Class<?> type = method.getReturnType();
		if (type == int.class) return 0;
		if (type == boolean.class) return false;
		if (type == float.class) return 0f;
		if (type == String.class) return "";
		return null;
	};

	private GLStandIn() {
	}

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, ANSWER);
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, ANSWER);
	}
}
