/*
 * Text-change callback that accepts a new string only within a length limit set by kind. Kind 0
 * allows up to 128 characters: it clears mutableState, sets the credential text and stores the
 * string in mutableState2. Every other kind allows up to 8192 characters and stores the string in
 * the credential and mutableState. In that branch mutableState2 is set to false whether or not the
 * string was accepted.
 */
package unnamed;

public final class TextLimitHandler implements Callback2 {

    public final byte kind;

    public Credential credential;

    public MutableState mutableState;

    public MutableState mutableState2;

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Credential credential2 = this.credential;
                MutableState mutableState3 = this.mutableState;
                MutableState mutableState4 = this.mutableState2;
                String str = (String) obj;
                // getClass throws NullPointerException on a null string before any state changes.
                str.getClass();
                // A string of exactly 128 characters is accepted, and one of 129 leaves all state
                // untouched.
                if (str.length() <= 128) {
                    mutableState3.setValue((Object) null);
                    credential2.setText(str);
                    mutableState4.setValue(str);
                }
                return unit;
            default:
                Credential credential3 = this.credential;
                MutableState mutableState5 = this.mutableState;
                MutableState mutableState6 = this.mutableState2;
                String str2 = (String) obj;
                str2.getClass();
                if (str2.length() <= 8192) {
                    credential3.setText(str2);
                    mutableState5.setValue(str2);
                }
                // This step runs for both accepted and rejected strings.
                mutableState6.setValue(false);
                return unit;
        }
    }

    public TextLimitHandler(byte b) {
        this.kind = b;
    }
}
