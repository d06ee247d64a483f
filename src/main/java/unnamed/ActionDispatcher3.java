/*
 * Forwards stored data to the callback when invoked. Kind 0 unwraps the value of a ResultHolder,
 * and any other kind passes the data on as a Nip55Permission; both return Unit.
 */
package unnamed;

public final class ActionDispatcher3 implements CipherProvider2 {
   public final byte kind;
   public ResultCallback callback;
   public Object data;

   public ActionDispatcher3(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            this.callback.onResult(((ResultHolder) this.data).value);
            return unit;
         default:
            this.callback.onResult((Nip55Permission) this.data);
            return unit;
      }
   }

}
