/*
 * Single-method interface for any source that can supply an Android Bundle on request.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {

    Bundle getBundle();

}
