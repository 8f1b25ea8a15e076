/*
 * Application that picks a data handler for each document: a DigestHandler for documents whose
 * digest type is FCBH_DIGEST, and null for every other digest type.
 */
package org.dalmevik.rai.ramoaaina.nt;

import org.renvaren.app.android.common.handler.digest.DigestHandler;
import org.renvaren.app.android.common.DataHandler;
import org.renvaren.app.android.scripture.ScriptureApplication;
import org.renvaren.app.lib.common.model.DocumentInfo;
import org.renvaren.app.lib.common.model.DigestType;

public class AppApplication extends ScriptureApplication {

    @Override
    public DataHandler createHandler(DocumentInfo doc) {
        if (doc.getDigestType() == DigestType.FCBH_DIGEST)
            return new DigestHandler(this);
        return null;
    }
}
