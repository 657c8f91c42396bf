// Stand-in for the host library's DataUtil.
package com.founder.briterio.common.util;

import java.util.Random;

public class DataUtil {
	private static final Random random = new Random();

	/** A random whole number with the given count of digits, e.g. 1000 to 9999 for 4. */
	public static int getRandomInt(int digits) {
		int low = (int) Math.pow(10, digits - 1);
		return low + random.nextInt(low * 9);
	}
}
