/*
 * Abstract Binder base that implements RemoteService and has a public VERSION constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteService {

    public static final int VERSION = 0;
}
