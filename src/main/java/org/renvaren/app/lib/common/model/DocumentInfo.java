/*
 * Holds a document's digest type, which stays null until setDigestType gives it a value.
 */
package org.renvaren.app.lib.common.model;

public class DocumentInfo {

	private DigestType digestType;

	public DigestType getDigestType() {
		return digestType;
	}

	public void setDigestType(DigestType digestType) {
		this.digestType = digestType;
	}
}
