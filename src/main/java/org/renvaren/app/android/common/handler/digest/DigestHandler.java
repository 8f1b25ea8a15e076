/*
 * Concrete DataHandler that takes a Context but neither stores nor uses it, adding no behaviour.
 */
package org.renvaren.app.android.common.handler.digest;

import android.content.Context;

import org.renvaren.app.android.common.DataHandler;

public class DigestHandler extends DataHandler {

	public DigestHandler(Context context) {
		super();
	}
}
