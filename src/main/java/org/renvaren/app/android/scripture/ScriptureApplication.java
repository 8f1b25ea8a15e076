package org.renvaren.app.android.scripture;

import android.app.Application;

import org.renvaren.app.android.common.DataHandler;
import org.renvaren.app.lib.common.model.DocumentInfo;

/**
 * Each app subclass decides which documents get a handler by overriding createHandler.
 */
public abstract class ScriptureApplication extends Application {

	/**
	 * Gives the handler that reads the document's data, or null where the app has none for it.
	 */
	public abstract DataHandler createHandler(DocumentInfo doc);
}
