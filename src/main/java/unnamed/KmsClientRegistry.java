package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients;

    static {
        clients = new CopyOnWriteArrayList();
    }

    public static KeystoreClient getClient(final String uri) throws GeneralSecurityException {
        // A CopyOnWriteArrayList iterator walks a snapshot, so clients added during a lookup do
        // not affect it.
        Iterator iterator = clients.iterator();

        while (iterator.hasNext()) {
            KeystoreClient client = (KeystoreClient) iterator.next();
            synchronized (client) {
                // Registered clients only accept android-keystore:// URIs
                if (uri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    return client;
                }
            }
        }

        throw new GeneralSecurityException(CommonUtils.concat2("No KMS client does support: ", uri));
    }
}
