package org.renvaren.app.lib.common.util;

public class StringUtils {

	/**
	 * True when the text is not null and holds something other than whitespace.
	 */
	public static boolean hasText(String text) {
		// Null is checked before trimming, and "  " counts as no text.
		return text != null && !text.trim().isEmpty();
	}
}
