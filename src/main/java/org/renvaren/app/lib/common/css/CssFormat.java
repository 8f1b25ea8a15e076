/*
 * Layout choice for CSS output: declarations all on one line, or each on its own line.
 */
package org.renvaren.app.lib.common.css;

public enum CssFormat {
	SINGLE_LINE,
	MULTI_LINE
}
