/*
 * Hooks that a text field calls across its lifecycle and on input session start, cursor moves,
 * selection changes and layout updates. Implementers receive value, state and bounds objects and
 * return nothing.
 */
package unnamed;

public interface TextFieldCallbacks {
    void onAttach();

    void onCursorChanged(Rect2 rect);

    void onDetach();

    void onInputSession(PolicyRef2 value, ImeOptions imeOptions, KeyboardActions keyboardActions, PlatformTextInput textInputSession);

    void onRelease();

    void onReset();

    void onSelectionChanged(PolicyRef2 oldValue, PolicyRef2 newValue);

    void onTextLayout(PolicyRef2 selection, SourceRef textFieldLayoutState,
                      StateValue textLayoutResult, Callback2 textFieldScrollerPosition, Rect2 innerTextFieldBounds, Rect2 decorationBoxBounds);
}
