/*
 * Plain Activity subclass with no members, adding no behaviour of its own.
 */
package org.renvaren.app.android.scripture;

import android.app.Activity;

public class ScriptureActivity extends Activity {
}
