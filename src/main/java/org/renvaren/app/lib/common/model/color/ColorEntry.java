package org.renvaren.app.lib.common.model.color;

import java.util.Map;

/**
 * A named colour with one colour value for each colour scheme, by the scheme's name.
 */
public class ColorEntry {

	private final String name;
	/**
	 * Keyed by scheme name, such as "Normal" or "Night"; the map is held as given.
	 */
	private final Map<String, String> colors;

	public ColorEntry(String name, Map<String, String> colors) {
		this.name = name;
		this.colors = colors;
	}

	public String getName() {
		return name;
	}

	/**
	 * Gives this colour in the scheme whichColors, or the name where the scheme has none, so that
	 * the text stays as written.
	 */
	public String convert(String whichColors) {
		String color = colors.get(whichColors);
		// With only Normal and Night present, convert("Sepia") on TextColor gives "TextColor".
		return (color != null) ? color : name;
	}
}
