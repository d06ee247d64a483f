/*
 * Provides Compose functions for two-button dialogs, list and toggle cards and a selectable list,
 * plus two small text and status helpers. Each composable follows the same sequence. It
 * null-checks its required arguments, opens a restart group with a fixed key and folds change bits
 * for some parameters into the caller's mask. It then either builds the content lambdas and calls
 * the dialog or card function, or skips to the group end when shouldExecute says the body need not
 * run. Afterwards, if getRecomposeScope returns a scope, a block capturing the same arguments is
 * attached so the function can be run again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import io.privkey.keep.uniffi.ShareStoreStatus;

import java.util.List;
import java.util.Set;

public abstract class KeepComposablesKt {
    public static final void ShowTwoButtonDialog(final String message, final CipherProvider2 onConfirm, final CipherProvider2 onCancel, ho0 composer, final int changed) {
        // getClass serves as a null check: a null handler throws NullPointerException before any
        // group is opened.
        onConfirm.getClass();
        onCancel.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1070668817);
        // Each folded parameter contributes one of two bits, the higher one when the composer
        // reports it changed; only message and onConfirm are folded here.
        int changed2 = changed
                | (composerImpl.changed(message) ? 4 : 2)
                | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        // shouldExecute decides from this comparison and the mask's low bit; when it returns
        // false, skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute((changed2 & 0x93) != 0x92, changed2 & 1)) {
            ContentLambda confirmContent = new ContentLambda((byte) 17);
            confirmContent.action = onConfirm;
            ComposableLambdaImpl lambdaComposableFun = ComposeHelpers3.composableLambda(1855204953, confirmContent, composerImpl);
            ContentLambda cancelContent = new ContentLambda((byte) 18);
            cancelContent.action = onCancel;
            ComposableLambdaImpl lambdaComposableFun2 = ComposeHelpers3.composableLambda(1148608347, cancelContent, composerImpl);
            ComposableLambdaImpl slotContent = Coroutines.NO_CONTENT_A;
            TitleLambda titleLambda = new TitleLambda((byte) 21);
            titleLambda.title = message;
            // onCancel serves both as the dialog's first argument and as the cancel content's
            // action; the message reaches the dialog only through the title lambda.
            DialogDefaults.AlertDialog(onCancel, lambdaComposableFun, null, lambdaComposableFun2, slotContent, ComposeHelpers3.composableLambda(-2058770210, titleLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block keeps message and both handlers, so a later run uses the same
        // arguments; when no scope is returned, nothing is attached.
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 2);
            taskDispatcher.tag = message;
            taskDispatcher.primaryHandler = onConfirm;
            taskDispatcher.fallbackHandler = onCancel;
            endRestartGroup.block = taskDispatcher;
        }
    }

    /**
     * Has the same structure as ShowTwoButtonDialog and differs only in its group key, the lambda
     * kinds it builds (15, 16 and title 20), the NO_CONTENT_B slot and a restart block of kind 1.
     */
    public static final void ShowDestructiveDialog(final String message, final CipherProvider2 onConfirm, final CipherProvider2 onCancel, ho0 composer, final int changed) {
        onConfirm.getClass();
        onCancel.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-53328676);
        int changed2 = changed
                | (composerImpl.changed(message) ? 4 : 2)
                | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        if (composerImpl.shouldExecute((changed2 & 0x93) != 0x92, changed2 & 1)) {
            ContentLambda confirmContent = new ContentLambda((byte) 15);
            confirmContent.action = onConfirm;
            ComposableLambdaImpl lambdaComposableFun = ComposeHelpers3.composableLambda(-1502512236, confirmContent, composerImpl);
            ContentLambda cancelContent = new ContentLambda((byte) 16);
            cancelContent.action = onCancel;
            ComposableLambdaImpl lambdaComposableFun2 = ComposeHelpers3.composableLambda(-1932170542, cancelContent, composerImpl);
            ComposableLambdaImpl slotContent = Coroutines.NO_CONTENT_B;
            TitleLambda titleLambda = new TitleLambda((byte) 20);
            titleLambda.title = message;
            DialogDefaults.AlertDialog(onCancel, lambdaComposableFun, null, lambdaComposableFun2, slotContent, ComposeHelpers3.composableLambda(1718309295, titleLambda, composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 1);
            taskDispatcher.tag = message;
            taskDispatcher.primaryHandler = onConfirm;
            taskDispatcher.fallbackHandler = onCancel;
            endRestartGroup.block = taskDispatcher;
        }
    }

    public static final void ShowListCard(final List items, final boolean enabled, final ResultCallback onAction, final ResultCallback onSecondaryAction, ho0 composer, final int changed) {
        items.getClass();
        onAction.getClass();
        onSecondaryAction.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1816278349);
        // Folds items, enabled and onAction into the mask as 4 or 2, 32 or 16 and 256 or 128
        // respectively.
        int changed2 = changed
                | (composerImpl.changed(items) ? 4 : 2)
                | (composerImpl.changed(enabled) ? 32 : 16)
                | (composerImpl.changedInstance(onAction) ? 256 : 128);
        if (composerImpl.shouldExecute((changed2 & 0x493) != 0x492, changed2 & 1)) {
            // The card's content lambda receives all four arguments, while the card itself gets
            // null for its first four arguments.
            ListContentLambda listContent = new ListContentLambda((byte) 2);
            listContent.items = items;
            listContent.onAction = onAction;
            listContent.enabled = enabled;
            listContent.onSecondaryAction = onSecondaryAction;
            CardLayouts.card(null, null, null, null, ComposeHelpers3.composableLambda(-1370987081, listContent, composerImpl), composerImpl, 24576, 15);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            RestartLambda restartLambda = new RestartLambda((byte) 8);
            restartLambda.items = items;
            restartLambda.enabled = enabled;
            restartLambda.onAction = onAction;
            restartLambda.onSecondaryAction = onSecondaryAction;
            endRestartGroup.block = restartLambda;
        }
    }

    public static final void ShowThreeSlotLayout(final CipherProvider2 slot1, final CipherProvider2 slot2, final CipherProvider2 slot3, ho0 composer, final int changed) {
        slot1.getClass();
        slot2.getClass();
        slot3.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-320904935);
        // No parameter bits are folded here, so the skip decision rests only on the caller's mask.
        if (composerImpl.shouldExecute((changed & 0x93) != 0x92, changed & 1)) {
            // slot1 fills the first content, slot2 and slot3 become the first and second entries
            // of the second content, and slot3 is also the dialog's first argument.
            ContentLambda contentLambda = new ContentLambda((byte) 19);
            contentLambda.action = slot1;
            ComposableLambdaImpl lambdaComposableFun = ComposeHelpers3.composableLambda(-1307280431, contentLambda, composerImpl);
            ButtonsLambda buttonsLambda = new ButtonsLambda((byte) 9);
            buttonsLambda.first = slot2;
            buttonsLambda.second = slot3;
            DialogDefaults.AlertDialog(slot3, lambdaComposableFun, null, ComposeHelpers3.composableLambda(-632120305, buttonsLambda, composerImpl), Coroutines.LEADING_SLOT, Coroutines.TRAILING_SLOT, null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            DispatchFunction dispatchFunction = new DispatchFunction((byte) 1);
            dispatchFunction.firstSource = slot1;
            dispatchFunction.secondSource = slot2;
            dispatchFunction.thirdSource = slot3;
            endRestartGroup.block = dispatchFunction;
        }
    }

    public static final void ShowToggleRow(final boolean enabled, final CipherProvider2 onToggle, ho0 composer, final int changed) {
        onToggle.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2020476507);
        int changed2 = changed
                | (composerImpl.changed(enabled) ? 4 : 2)
                | (composerImpl.changedInstance(onToggle) ? 32 : 16);
        // With only two parameters, the check compares the mask under 0x13 with 0x12, narrower
        // than the masks of the other functions.
        if (composerImpl.shouldExecute((changed2 & 0x13) != 0x12, changed2 & 1)) {
            ToggleLambda toggleLambda = new ToggleLambda((byte) 1);
            toggleLambda.action = onToggle;
            toggleLambda.enabled = enabled;
            CardLayouts.card(null, null, null, null, ComposeHelpers3.composableLambda(236729359, toggleLambda, composerImpl), composerImpl, 24576, 15);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            // The restart block keeps enabled in its darkTheme field and onToggle in its scope
            // field.
            ScreenContentLambda2 screenContent = new ScreenContentLambda2((byte) 0);
            screenContent.darkTheme = enabled;
            screenContent.scope = onToggle;
            endRestartGroup.block = screenContent;
        }
    }

    public static final void ShowSelectableList(final List items, final Set selected, final boolean enabled, final CipherProvider2 onToggle, final ResultCallback onSelect, ho0 composer, final int changed) {
        selected.getClass();
        onToggle.getClass();
        onSelect.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-656931797);
        // Four parameters are folded, as 4 or 2, 32 or 16, 256 or 128 and 2048 or 1024; onSelect
        // is captured but not folded.
        int changed2 = changed
                | (composerImpl.changed(items) ? 4 : 2)
                | (composerImpl.changed(selected) ? 32 : 16)
                | (composerImpl.changed(enabled) ? 256 : 128)
                | (composerImpl.changedInstance(onToggle) ? 2048 : 1024);
        if (composerImpl.shouldExecute((changed2 & 0x2493) != 0x2492, changed2 & 1)) {
            // The page stores onToggle in data, enabled in isLocked, selected in extra and
            // onSelect in state before the card renders it.
            NostrConnectPage page = new NostrConnectPage((byte) 0);
            page.items = items;
            page.data = onToggle;
            page.isLocked = enabled;
            page.extra = selected;
            page.state = onSelect;
            CardLayouts.card(null, null, null, null, ComposeHelpers3.composableLambda(281984277, page, composerImpl), composerImpl, 24576, 15);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.getRecomposeScope();
        if (endRestartGroup != null) {
            SelectableLambda selectable = new SelectableLambda((byte) 3);
            selectable.items = items;
            selectable.selected = selected;
            selectable.enabled = enabled;
            selectable.onToggle = onToggle;
            selectable.onSelect = onSelect;
            endRestartGroup.block = selectable;
        }
    }

    /**
     * Strings of at most 16 characters come back unchanged. Longer ones become their first 8
     * characters, an ellipsis and StringUtils.suffix of the text; e.g. a 64-character key becomes
     * 8 characters, then "…", then that suffix.
     */
    public static final String abbreviateMiddle(String text) {
        text.getClass();
        if (text.length() <= 16) {
            return text;
        }
        return TextConcat.concat(StringUtils.prefix(8, text), "\u2026", StringUtils.suffix(text));
    }

    public static final List groupPubkeysOf(ShareStoreStatus shareStoreStatus) {
        shareStoreStatus.getClass();
        List list = null;
        // Only the SomeUnreadable status carries group keys; any other status, or a null list from
        // it, yields the shared EmptyApproverState.EMPTY list.
        ShareStoreStatus.SomeUnreadable someUnreadable = (shareStoreStatus instanceof ShareStoreStatus.SomeUnreadable) ? (ShareStoreStatus.SomeUnreadable) shareStoreStatus : null;
        if (someUnreadable != null) {
            list = someUnreadable.getGroupPubkeys();
        }
        return list == null ? EmptyApproverState.EMPTY : (List) list;
    }
}
