/*
 * Main activity that adds nothing of its own and takes all behaviour from ScriptureActivity.
 */
package org.dalmevik.rai.ramoaaina.nt;

import org.renvaren.app.android.scripture.ScriptureActivity;

public class AppMainActivity extends ScriptureActivity {
}
