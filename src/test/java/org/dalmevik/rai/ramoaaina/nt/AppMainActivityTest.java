/*
 * Robolectric tests of the app's wiring. Launching AppMainActivity must leave it resumed inside
 * the AppApplication that Robolectric created. That application's createHandler must give a
 * DigestHandler only when the document's digest type is FCBH_DIGEST, and null otherwise.
 */
package org.dalmevik.rai.ramoaaina.nt;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvaren.app.android.common.handler.digest.DigestHandler;
import org.renvaren.app.lib.common.model.DigestType;
import org.renvaren.app.lib.common.model.DocumentInfo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {

	@Test
	public void launchesMainActivityUnderAppApplication() {
		// setup() drives the activity through create, start and resume, so isResumed can be true
		// below.
		AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();

		assertTrue(activity.isResumed());
		assertTrue(activity.getApplication() instanceof AppApplication);
		assertSame(RuntimeEnvironment.getApplication(), activity.getApplication());
	}

	@Test
	public void createsDigestHandlerOnlyForFcbhDigest() {
		AppApplication application = (AppApplication) RuntimeEnvironment.getApplication();
		DocumentInfo doc = new DocumentInfo();

		// A fresh DocumentInfo has a null digest type, so no handler is expected.
		assertNull(application.createHandler(doc));
		doc.setDigestType(DigestType.FCBH_DIGEST);
		assertTrue(application.createHandler(doc) instanceof DigestHandler);
	}
}
