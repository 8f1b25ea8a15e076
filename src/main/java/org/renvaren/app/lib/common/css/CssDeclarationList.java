/*
 * Holds an ordered list of CSS declarations whose names are unique regardless of case, and
 * converts between that list and CSS text. Parsing first masks semicolons and colons inside
 * single-quoted strings with marker sequences. It then splits the masked text into name/value
 * pairs and restores the separators in each value. Every insertion goes through setDeclaration, so
 * a repeated name overwrites the earlier value in its original position. Formatting writes each
 * declaration in single- or multi-line form and, given a color table, can swap color names in
 * values for converted colors.
 */
package org.renvaren.app.lib.common.css;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.renvaren.app.lib.common.model.color.ColorEntry;
import org.renvaren.app.lib.common.model.color.ColorTable;
import org.renvaren.app.lib.common.util.StringUtils;

public class CssDeclarationList extends ArrayList<CssDeclaration> {

	public CssDeclarationList() {
		super();
	}

	public CssDeclarationList(String value) {
		super();
		parse(value);
	}

	public CssDeclarationList(CssDeclarationList copyMe) {
		super();

		for (CssDeclaration declaration : copyMe)
		{			
			// Going through setDeclaration means names in the source that differ only in case
			// collapse into one entry, and the last value wins.
			this.setDeclaration(declaration.getName(), declaration.getValue());
		}
	}

	protected static Pattern declarationPattern() {
		// Values are taken as written, spaces included, so "color: red;margin:0" gives (color, "
		// red") and (margin, "0").
		return Pattern.compile("((?:[a-zA-Z]|-)+):(.*?)(?:;|$)");
	}
	
	protected static Pattern quotedPattern() {
		// Example: format = '<div style="float: %1$s%2$s; margin-left: %3$s%4$s; margin-right: %5$s%6$s; padding: %7$s%8$spt;">%9$s</div>'
		return Pattern.compile("'((?:\\\\.|[^'\\\\])*?)(;|:)((?:\\\\.|[^'\\\\])*)'|'(?:\\\\.|[^'\\\\])*'", Pattern.DOTALL);
	}

	public String formatCss(ColorTable colorTable, String whichColors, CssFormat format) {
		StringBuilder buf = new StringBuilder();
		String finalFormat;
		for (CssDeclaration declaration : this)
		{
			String name = declaration.getName();
			String value = declaration.getValue();

			if (colorTable != null) {
				// Any property whose name contains "color", such as background-color, has its
				// whole value looked up; values not found in the table are kept.
				if (name.contains("color")) {
					ColorEntry colorEntry = colorTable.findColor(value);
					if (colorEntry != null)
						value = colorEntry.convert(whichColors);
				} else if (name.equals("box-shadow") || name.equals("border-top") || name.equals("border-bottom")) {
					// In these compound values each named color found anywhere in the text is
					// replaced in place.
					for (ColorEntry colorEntry : colorTable) {
						String colorName = colorEntry.getName();
						if (StringUtils.hasText(colorName) && value.contains(colorName))
							value = value.replace(colorName, colorEntry.convert(whichColors));
					}
				}
			}
			if (name.equals("content")) {
				// When the value holds two backslashes before a quote, every backslash directly
				// before a quote is dropped, so \\' becomes \'.
				if (value.contains("\\\\'"))
					value = value.replaceAll("\\\\'", "\\'");
			}
			switch (format) {
			case SINGLE_LINE:
				finalFormat = "%1$s: %2$s";
				break;
			case MULTI_LINE:
				finalFormat = "    %1$s: %2$s;";
				break;
			default:
				// Any other format writes nothing for the declaration.
				continue;
			}
			buf.append(String.format(finalFormat, name, value));
			// The separator also follows the last entry, so color/red in SINGLE_LINE gives "color:
			// red; ".
			buf.append(format.equals(CssFormat.SINGLE_LINE) ? "; " : "\r\n");
		}
		return buf.toString();
	}

	public String toCssString(CssFormat formatStyle) {
		return formatCss(null, "", formatStyle);
	}

	public void removeDeclaration(String name)
	{
		CssDeclaration decl = this.findDeclaration(name);
		if (decl != null)
			remove(decl);
	}

	/**
	 * A case-insensitive match is updated in place and keeps its position and the casing of its
	 * name; a new name is appended.
	 */
	public void setDeclaration(String name, String value)
	{
		CssDeclaration decl = this.findDeclaration(name);
		if (decl == null)
		{
			decl = new CssDeclaration();
			decl.setName(name);
			this.add(decl);
		}
		decl.setValue(value);
	}

	protected void parseWithPatterns(String value, Pattern declPattern, Pattern quotePattern)
	{
		boolean protect = false;
		// If the input has no text, the list is left unchanged.
		if (StringUtils.hasText(value))
		{
			// Hide separators inside quoted text so they do not split declarations
			Matcher matcher = quotePattern.matcher(value);
			StringBuffer buffer = new StringBuffer( value.length() );
			while ( matcher.find() )
			{	
				// A quoted string with no separator is not rewritten here; appendTail and the next
				// appendReplacement copy it unchanged.
				if (matcher.group(2) == null)
					continue;
				String separatorMarker;
				if (matcher.group(2).equals(";"))
					separatorMarker = "£££";
				else
					separatorMarker = "@@@";
				// The first separator and all later ones inside the quotes become markers, so
				// content:'a;b' becomes content:'a£££b'.
				String replacement = "'" + matcher.group(1) + separatorMarker + matcher.group(3).replace(";", "£££").replace(":", "@@@") + "'";
				matcher.appendReplacement( buffer, Matcher.quoteReplacement( replacement ) );
				protect = true;
			}
			matcher.appendTail( buffer );
			value = buffer.toString();

			matcher = declPattern.matcher(value);
			while (matcher.find())
			{
				String name = matcher.group(1);
				String propValue = matcher.group(2);
				if (name != null && propValue != null) {
					// The markers are turned back into ';' and ':' only when at least one quoted
					// string was masked.
					if (protect) {
						propValue = propValue.replaceAll("£££", ";");
						propValue = propValue.replaceAll("@@@", ":");
					}
					setDeclaration(name, propValue);
				}
			}
		}
	}

	/**
	 * Linear scan that returns the first declaration whose name matches, ignoring case, or null if
	 * none does.
	 */
	public CssDeclaration findDeclaration(String name)
	{
		for (CssDeclaration declaration : this) {
			if (declaration.getName().equalsIgnoreCase(name))
				return declaration;
		}
		return null;
	}

	public String getValue(String name)
	{
		CssDeclaration decl = this.findDeclaration(name);
		return (decl != null) ? decl.getValue() : null;
	}

	public void parse(String value)
	{
		parseWithPatterns(value, declarationPattern(), quotedPattern());
	}
}
