/*
 * Handles one input event per dispatch call by writing into two MutableState fields, which the
 * creator has to assign before the first call; the kind byte picks the rule. Text kinds cast the
 * argument to String and reject bad input by returning early before either state is touched, so
 * the field keeps its last accepted value. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

// Input handlers selected by kind. Most store the new text in valueState and clear errorState; kinds 3, 4, 5 and 8
// accept only up to 16 digits, kind 7 accepts only digits, kind 2 fills a lazy list from valueState and the default
// kind resets errorState to false.
public final class InputValidator implements Callback2 {
    /**
     * Most text kinds set this to null after accepting input, the default kind sets it to
     * Boolean.FALSE, and kind 2 reads it as a Boolean that controls the footer.
     */
    public MutableState errorState;
    /**
     * Holds a String for the text kinds but must hold a List for kind 2, which casts its value.
     */
    public MutableState valueState;
    public final byte kind;

    public InputValidator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object dispatch(Object text) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                // A null argument fails here with a NullPointerException before either state
                // changes.
                input.getClass();
                mutableState.setValue(input);
                // The error is cleared only after the value is written, so an accepted edit always
                // removes a shown error.
                mutableState2.setValue(null);
                return unit;
            }
            case 1: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                mutableState.setValue(input);
                mutableState2.setValue(null);
                return unit;
            }
            case 2: {
                MutableState itemsState = this.valueState;
                MutableState footerState = this.errorState;
                ListBuilder list = (ListBuilder) text;
                list.getClass();
                // The element list and its size are read once, so the count passed to items
                // matches the list captured by every item lambda.
                List elements = (List) itemsState.getValue();
                ItemKeys keys = new ItemKeys((byte) 7);
                int n = elements.size();
                ItemProvider adapter = new ItemProvider((byte) 7);
                adapter.keys = keys;
                adapter.items = elements;
                // The fences publish each helper's items field before the helper is handed to the
                // list builder.
                VarHandle.storeStoreFence();
                ItemContent itemContent = new ItemContent((byte) 2);
                itemContent.items = elements;
                VarHandle.storeStoreFence();
                Item item2 = new Item((byte) 0);
                item2.items = elements;
                VarHandle.storeStoreFence();
                // The builder receives the count, a key and item provider, the item content, and a
                // composable wrapping the per-item lambda.
                list.items(n, adapter, itemContent, new ComposableLambdaImpl(802480018, true, item2));
                // Unboxing means errorState must hold a non-null Boolean here, or this throws;
                // when true, one footer entry is appended after the items.
                if ((Boolean) footerState.getValue()) {
                    ListBuilder.addItems$default(list, null, SharedContent.footer, 3);
                }
                return unit;
            }
            case 3: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                // Example: "1234" is stored; "12a4" returns at index 2 with nothing changed; a
                // 17-digit string is ignored; "" passes both checks and clears the field.
                // Character.isDigit also accepts non-ASCII Unicode digits.
                if (input.length() <= 16) {
                    for (; i < input.length(); i++) {
                        if (!Character.isDigit(input.charAt(i))) {
                            return unit;
                        }
                    }
                    mutableState.setValue(input);
                    mutableState2.setValue(null);
                }
                return unit;
            }
            case 4: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                if (input.length() <= 16) {
                    for (; i < input.length(); i++) {
                        if (!Character.isDigit(input.charAt(i))) {
                            return unit;
                        }
                    }
                    mutableState.setValue(input);
                    mutableState2.setValue(null);
                }
                return unit;
            }
            case 5: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                if (input.length() <= 16) {
                    for (; i < input.length(); i++) {
                        if (!Character.isDigit(input.charAt(i))) {
                            return unit;
                        }
                    }
                    mutableState.setValue(input);
                    mutableState2.setValue(null);
                }
                return unit;
            }
            case 6: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                mutableState.setValue(input);
                mutableState2.setValue(null);
                return unit;
            }
            case 7: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                // Kind 7 has no length cap, so digit strings of any length are stored, and the
                // empty string skips the loop and is stored too.
                if (input.length() != 0) {
                    for (; i < input.length(); i++) {
                        if (!Character.isDigit(input.charAt(i))) {
                            return unit;
                        }
                    }
                }
                mutableState.setValue(input);
                mutableState2.setValue(null);
                return unit;
            }
            case 8: {
                MutableState mutableState = this.valueState;
                MutableState mutableState2 = this.errorState;
                String input = (String) text;
                input.getClass();
                if (input.length() <= 16) {
                    for (; i < input.length(); i++) {
                        if (!Character.isDigit(input.charAt(i))) {
                            return unit;
                        }
                    }
                    mutableState.setValue(input);
                    mutableState2.setValue(null);
                }
                return unit;
            }
            default: {
                MutableState mutableState = this.valueState;
                MutableState mutableState3 = this.errorState;
                // Unlike the other text kinds there is no null check or digit rule, and the error
                // state becomes FALSE rather than null.
                mutableState.setValue((String) text);
                mutableState3.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
