package org.renvaren.app.lib.common.model.color;

import java.util.ArrayList;

public class ColorTable extends ArrayList<ColorEntry> {

	/**
	 * Gives the entry whose name is the value, or null. Parsed values keep their leading space,
	 * which is not part of the name.
	 */
	public ColorEntry findColor(String value) {
		// The value must not be null, or trim throws.
		String name = value.trim();
		// The scan follows insertion order, so a later entry with the same name is never found.
		for (ColorEntry entry : this) {
			if (entry.getName().equals(name))
				return entry;
		}
		return null;
	}
}
