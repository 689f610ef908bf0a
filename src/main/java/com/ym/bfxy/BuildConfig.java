package com.ym.bfxy;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
