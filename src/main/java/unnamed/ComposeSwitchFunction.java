/*
 * Two-argument gateway that replays one of five composable render calls, chosen by kind, using the
 * values stored in its five argument fields. Each case passes the composer received as the first
 * argument, plus changedFlags with bit 0 forced on and run through q32.adjustFlags. The second
 * argument is only unboxed or null-checked.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

public final class ComposeSwitchFunction implements BunkerGateway {
    /**
     * Bit 0 is always added before use; for example, 6 is passed on as 7.
     */
    public int changedFlags;
    /**
     * The creator fills the argument fields, and their order differs per case. For example, case 0
     * passes fourthArg as the third argument and thirdArg as the fifth.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;
    public Object fifthArg;
    public final byte kind;

    public ComposeSwitchFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ta4 unit = ta4.a;
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                RequestIds.renderLayout((TextBlock) this.firstArg, (ComposableLambdaImpl) this.secondArg, (TextBlockStyle) this.fourthArg, (ChannelRef) this.fifthArg, (ComposableLambdaImpl) this.thirdArg, composeScope, q32.adjustFlags(this.changedFlags | 1));
                return unit;
            case 1:
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                BaseComponent.renderContent((Context) this.firstArg, (Callback2) this.secondArg, (Action) this.thirdArg, (Callback2) this.fourthArg, (String) this.fifthArg, composeScope2, q32.adjustFlags(this.changedFlags | 1));
                return unit;
            case 2:
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                PanelContent.render((PanelState) this.firstArg, (PanelMode) this.thirdArg, (PanelStyle) this.fourthArg, (PanelColors) this.fifthArg, (ComposableLambdaImpl) this.secondArg, composeScope3, q32.adjustFlags(this.changedFlags | 1));
                return unit;
            case 3:
                ComposeScope composeScope4 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                IconsFallback.renderList((List) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (ChannelRef) this.fifthArg, (Action) this.fourthArg, composeScope4, q32.adjustFlags(this.changedFlags | 1));
                return unit;
            default:
                ComposeScope composeScope5 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                RequestIds.renderActionRow((Action) this.firstArg, (Action) this.secondArg, (Action) this.thirdArg, (Action) this.fourthArg, (Action) this.fifthArg, composeScope5, q32.adjustFlags(this.changedFlags | 1));
                return unit;
        }
    }
}
