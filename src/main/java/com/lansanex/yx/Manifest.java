/*
 * Holds the app's own permission names as string constants in the nested permission class.
 */
package com.lansanex.yx;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.lansanex.yx.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.lansanex.yx.permission.MIPUSH_RECEIVE";
	}
}
