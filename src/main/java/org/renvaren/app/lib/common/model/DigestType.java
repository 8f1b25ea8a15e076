/*
 * Digest kinds a document can declare; FCBH_DIGEST is the only constant.
 */
package org.renvaren.app.lib.common.model;

public enum DigestType {
	FCBH_DIGEST
}
