package unnamed;

import io.privkey.keep.uniffi.DkgConfig;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Starts a session (kind 2): onStartDkg (sixth) is asked for the cipher that protects the new
 * share, with the progress text as its title; the cipher it hands back (kind 3) runs the session
 * through runDkg (second) and then calls onFinished (fourth). No cipher starts nothing.
 */
public final class StartLambdas implements Function2, Function1 {
    public String first;
    public Function3 second;
    public String third;
    public Function0 fourth;
    public String fifth;
    public Function2 sixth;
    public DkgConfig config;
    public Object name;
    public final byte kind;

    public StartLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object config, Object name) {
        StartLambdas onCipher = new StartLambdas((byte) 3);
        onCipher.second = second;
        onCipher.fourth = fourth;
        onCipher.config = (DkgConfig) config;
        onCipher.name = name;
        sixth.invoke(third, onCipher);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object cipher) {
        if (cipher != null) {
            second.invoke(config, name, (Cipher) cipher);
            fourth.invoke();
        }
        return Unit.INSTANCE;
    }
}
