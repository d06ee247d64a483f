/*
 * Callback with one method for a successful value and one for a Throwable.
 */
package unnamed;

public interface SuccessErrorCallback {
  void onSuccess(Object value);

  void onError(Throwable error);
}
