/*
 * One callback class whose kind byte decides how the incoming value is cast and written into the
 * vl2 state; every call returns ta4.VALUE. Most kinds store the value as given. Some first reject
 * strings longer than 64 characters, kind 11 chooses between two fields of a ToggleValue, and kind
 * 12 alone tolerates a missing state. The vl2 constructor fixes kind 23 and sets the state, while
 * the byte constructor leaves state null for the caller to assign before invoke.
 */
package unnamed;

import java.util.List;

public final class ValueSetter implements ResultCallback {
    /**
     * Fixed at construction. Values 0 to 28 each have their own branch, and any other value falls
     * through to the string default.
     */
    public final byte kind;
    public vl2 state;

    @Override
    public final Object invoke(Object obj) {
        ta4 unit = ta4.VALUE;
        vl2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // getClass() rejects a null argument with NullPointerException before anything is
                // stored. A value of the wrong type fails the cast with ClassCastException.
                str.getClass();
                // Strings longer than 64 characters are silently dropped and the state is left
                // unchanged: a 64-character input is stored, a 65-character one is not. Kinds 14,
                // 15, 20 and 22 apply the same cap.
                if (str.length() <= 64) {
                    mutableState.setValue(str);
                }
                break;
            case 1:
                // There is no null check here, so a null Transform is stored as is.
                mutableState.setValue((Transform) obj);
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                // Unboxing rejects a null Boolean, although the boxed value itself is what gets
                // stored.
                bool.booleanValue();
                mutableState.setValue(bool);
                break;
            case 3:
                AppState appState = (AppState) obj;
                appState.getClass();
                mutableState.setValue(appState);
                break;
            case 4:
                mutableState.setValue((ChoiceValue) obj);
                break;
            case 5:
                String str2 = (String) obj;
                str2.getClass();
                mutableState.setValue(str2);
                break;
            case 6:
                String str3 = (String) obj;
                str3.getClass();
                mutableState.setValue(str3);
                break;
            case 7:
                String str4 = (String) obj;
                str4.getClass();
                mutableState.setValue(str4);
                break;
            case 8:
                String str5 = (String) obj;
                str5.getClass();
                mutableState.setValue(str5);
                break;
            case 9:
                String str6 = (String) obj;
                str6.getClass();
                mutableState.setValue(str6);
                break;
            case 10:
                mutableState.setValue((Transform) obj);
                break;
            case 11:
                ToggleValue toggle = (ToggleValue) obj;
                // Stores alternate when useAlternate is true and primary otherwise; for example,
                // useAlternate false stores primary.
                mutableState.setValue(toggle.useAlternate ? toggle.alternate : toggle.primary);
                break;
            case 12:
                List list = (List) obj;
                // This is the only kind that checks for a missing state. With no state set, the
                // list is discarded and the callback still returns normally.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                break;
            case 13:
                String str7 = (String) obj;
                str7.getClass();
                mutableState.setValue(str7);
                break;
            case 14:
                String str8 = (String) obj;
                str8.getClass();
                if (str8.length() <= 64) {
                    mutableState.setValue(str8);
                }
                break;
            case 15:
                String str9 = (String) obj;
                str9.getClass();
                if (str9.length() <= 64) {
                    mutableState.setValue(str9);
                }
                break;
            case 16:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                mutableState.setValue(bool2);
                break;
            case 17:
                String str10 = (String) obj;
                str10.getClass();
                mutableState.setValue(str10);
                break;
            case 18:
                String str11 = (String) obj;
                str11.getClass();
                mutableState.setValue(str11);
                break;
            case 19:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                mutableState.setValue(bool3);
                break;
            case 20:
                String str12 = (String) obj;
                str12.getClass();
                if (str12.length() <= 64) {
                    mutableState.setValue(str12);
                }
                break;
            case 21:
                String str13 = (String) obj;
                str13.getClass();
                mutableState.setValue(str13);
                break;
            case 22:
                String str14 = (String) obj;
                str14.getClass();
                if (str14.length() <= 64) {
                    mutableState.setValue(str14);
                }
                break;
            case 23:
                String str15 = (String) obj;
                str15.getClass();
                mutableState.setValue(str15);
                break;
            case 24:
                FlowState flowState = (FlowState) obj;
                flowState.getClass();
                mutableState.setValue(flowState);
                break;
            case 25:
                FlowState flowState2 = (FlowState) obj;
                flowState2.getClass();
                mutableState.setValue(flowState2);
                break;
            case 26:
                FlowState flowState3 = (FlowState) obj;
                flowState3.getClass();
                mutableState.setValue(flowState3);
                break;
            case 27:
                FlowState flowState4 = (FlowState) obj;
                flowState4.getClass();
                mutableState.setValue(flowState4);
                break;
            case 28:
                String str16 = (String) obj;
                str16.getClass();
                mutableState.setValue(str16);
                break;
            default:
                // Any kind without its own branch is handled as a write of a non-null string.
                String str17 = (String) obj;
                str17.getClass();
                mutableState.setValue(str17);
                break;
        }
        return unit;
    }

    public ValueSetter(vl2 mutableState) {
        // Kind 23 writes a non-null string into the given state.
        this.kind = (byte) 23;
        this.state = mutableState;
    }

    /**
     * state stays null here and must be assigned before invoke for every kind except 12.
     */
    public ValueSetter(byte kind) {
        this.kind = kind;
    }
}
