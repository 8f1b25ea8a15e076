/*
 * Unit tests that pin down CssDeclarationList. Parsing must keep ';' and ':' inside quotes, and a
 * later name that differs only in case must overwrite the earlier one. Lookup, edit, removal and
 * copying must all ignore case. Formatting swaps colour names for the values of a ColorTable
 * scheme. The expected strings show that parsed values keep the space after the colon.
 */
package org.renvaren.app.lib.common.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.renvaren.app.lib.common.model.color.ColorEntry;
import org.renvaren.app.lib.common.model.color.ColorTable;

public class CssDeclarationListTest {

	/**
	 * One entry, TextColor, with values for the Normal and Night schemes only; any other scheme
	 * leaves the name as written.
	 */
	private static ColorTable colorTable() {
		Map<String, String> colors = new HashMap<>();
		colors.put("Normal", "#000000");
		colors.put("Night", "#ffffff");
		ColorTable table = new ColorTable();
		table.add(new ColorEntry("TextColor", colors));
		return table;
	}

	private static CssDeclaration declaration(String name, String value) {
		CssDeclaration declaration = new CssDeclaration();
		declaration.setName(name);
		declaration.setValue(value);
		return declaration;
	}

	@Test
	public void parsesQuotedSeparatorsAndMergesCase() {
		// Five declarations give four entries, because MARGIN:1 overwrites margin:0 in place and
		// keeps its first spelling and position 2.
		CssDeclarationList list = new CssDeclarationList("font:'A';content: 'a;b:c;d';margin:0;quotes: 'x:y';MARGIN:1");

		assertEquals(4, list.size());
		assertEquals(" 'a;b:c;d'", list.getValue("content"));
		assertEquals("margin", list.get(2).getName());
		assertEquals("1", list.get(2).getValue());
		assertEquals(" 'x:y'", list.getValue("quotes"));
		assertTrue(new CssDeclarationList("").isEmpty());
		// Both empty and null input are expected to give an empty list rather than fail.
		assertTrue(new CssDeclarationList((String) null).isEmpty());
	}

	@Test
	public void editsDeclarationsCaseInsensitively() {
		CssDeclarationList list = new CssDeclarationList("color:red;margin:0");
		// An existing name in another case only gets a new value and keeps its stored spelling,
		// while a new name is appended at index 2.
		list.setDeclaration("COLOR", "blue");
		list.setDeclaration("padding", "1pt");

		assertEquals("color", list.get(0).getName());
		assertEquals("blue", list.getValue("Color"));
		assertEquals("padding", list.get(2).getName());
		assertSame(list.get(1), list.findDeclaration("MARGIN"));
		assertNull(list.getValue("border"));
	}

	@Test
	public void copyMergesCaseAndRemoveTakesFirstMatch() {
		CssDeclarationList list = new CssDeclarationList();
		list.add(declaration("color", "red"));
		list.add(declaration("Color", "blue"));
		// The copy merges names that differ only in case, so blue wins under the first spelling,
		// color.
		CssDeclarationList copy = new CssDeclarationList(list);
		list.removeDeclaration("COLOR");

		assertEquals(1, copy.size());
		assertEquals("color", copy.get(0).getName());
		assertEquals("blue", copy.get(0).getValue());
		assertEquals(1, list.size());
		assertEquals("Color", list.get(0).getName());
	}

	@Test
	public void formatsCssWithColorsOfScheme() {
		CssDeclarationList list = new CssDeclarationList("color: TextColor;margin:0");

		// With the Night scheme TextColor becomes #ffffff, and SINGLE_LINE ends each declaration
		// with "; ".
		assertEquals("color: #ffffff; margin: 0; ", list.formatCss(colorTable(), "Night", CssFormat.SINGLE_LINE));
		assertEquals("    color: #000000;\r\n    margin: 0;\r\n", list.formatCss(colorTable(), "Normal", CssFormat.MULTI_LINE));
		// toCssString does no colour lookup and writes ": " before the stored " TextColor", hence
		// the two spaces.
		assertEquals("color:  TextColor; margin: 0; ", list.toCssString(CssFormat.SINGLE_LINE));
	}

	@Test
	public void colorMatchesWholeValueWhileBordersReplaceInside() {
		CssDeclarationList list = new CssDeclarationList();
		list.setDeclaration("background-color", "1px TextColor");
		list.setDeclaration("box-shadow", "1px TextColor");
		list.setDeclaration("border-top", "TextColor");
		list.setDeclaration("border-bottom", "TextColor");
		list.setDeclaration("border-left", "TextColor");

		// background-color keeps "1px TextColor" as written, while box-shadow gets "1px #ffffff".
		// border-top and border-bottom are swapped, but border-left is left as written.
		assertEquals("background-color: 1px TextColor; box-shadow: 1px #ffffff; border-top: #ffffff; "
				+ "border-bottom: #ffffff; border-left: TextColor; ", list.formatCss(colorTable(), "Night", CssFormat.SINGLE_LINE));
	}

	@Test
	public void leavesColorOrSchemeMissingFromTableAsWritten() {
		CssDeclarationList list = new CssDeclarationList("color: LinkColor;border-top: TextColor");

		// LinkColor has no entry and Sepia is not a scheme of TextColor, so both values stay as
		// written, with their leading space.
		assertEquals("color:  LinkColor; border-top:  TextColor; ", list.formatCss(colorTable(), "Sepia", CssFormat.SINGLE_LINE));
	}

	@Test
	public void contentLosesOneEscapeLevel() {
		CssDeclarationList list = new CssDeclarationList();
		// Each literal holds a, two backslashes, a quote and b. The expectation has content cut to
		// one backslash, while font-family keeps both.
		list.setDeclaration("content", "a\\\\'b");
		list.setDeclaration("font-family", "a\\\\'b");

		assertEquals("content: a\\'b; font-family: a\\\\'b; ", list.toCssString(CssFormat.SINGLE_LINE));
	}
}
