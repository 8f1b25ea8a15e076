/*
 * Empty abstract base with no members, giving handlers a common type such as createHandler's
 * result.
 */
package org.renvaren.app.android.common;

public abstract class DataHandler {
}
