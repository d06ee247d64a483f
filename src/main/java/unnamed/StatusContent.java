/*
 * Draws a status column whose body depends on shared state holders: an unreadable-stage notice
 * with a confirm button, a retry prompt, a busy notice showing elapsed seconds, or a text-entry
 * form with a submit button and an optional secondary button. The caller sets every public field
 * before e runs; the MutableState fields are read here and also handed to the handler objects
 * built below, which is how user actions reach the same state. Each handler is kept through the
 * composer and rebuilt when the h/f checks on its captured values return true or the stored slot
 * equals go0.a. The branches are tested in a fixed order, so an UNREADABLE stage wins over every
 * other flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class StatusContent implements pj1 {
    public bj1 $onRetry;
    public ReviewStateImpl $viewModel;
    public zi1 $onDismiss;
    public bj1 $onOpen;
    public zi1 $onClose;
    public String $title;
    public String $message;
    public te1 $focusRequester;
    public MutableState $stage$delegate;
    public MutableState $expanded$delegate;
    public MutableState $busy$delegate;
    public MutableState $elapsedMillis$delegate;
    public MutableState $canRetry$delegate;
    public MutableState $input$delegate;
    public MutableState $submitting$delegate;
    public MutableState $errorText$delegate;
    public qs0 $scope;

    @Override
    public final Object e(Object composer, Object changed) {
        // $dirty is false only when the low two bits of changed equal 2, and $default keeps bit 0;
        // for example changed = 2 gives dirty false and default 0, while changed = 3 gives dirty
        // true and default 1. Both go to R, whose result chooses between drawing the column and
        // the single U() call at the end.
        int $changed = (Integer) changed;
        boolean $dirty = ($changed & 3) != 2;
        int $default = $changed & 1;
        pk1 $composer = (pk1) composer;

        if ($composer.R($default, $dirty)) {
            // Column setup: a modifier, the ea.h0 horizontal alignment and a policy from wk0.a are
            // built first, then the policy, local map, key hash and materialized modifier are
            // handed to we2.x in that order below.
            wi2 columnModifier = hk4.M(fs1.c0(yr3.b), 32.0F);
            yy horizontalAlignment = ea.h0;
            yk0 policy = wk0.a(hk4.d, horizontalAlignment, $composer, 54);
            int $currentCompositeKeyHash = Long.hashCode($composer.T);
            n23 localMap = $composer.l();
            wi2 materialized = es.U($composer, columnModifier);

            ao0.i.getClass();
            $composer.d0();

            // Whichever arm S selects, the same four we2.x calls and the we2.v call follow, so the
            // column is configured identically on both paths.
            if ($composer.S) {
                $composer.k(c22.L0);
            } else {
                $composer.n0();
            }

            we2.x($composer, ea.v0, policy);
            we2.x($composer, ea.u0, localMap);
            Integer setCompositeKeyHash = $currentCompositeKeyHash;
            we2.x($composer, ea.w0, setCompositeKeyHash);
            we2.v($composer);
            we2.x($composer, ea.t0, materialized);

            // The title and subtitle are drawn on every path, before any stage-specific content.
            TextComposable.text(j42.A(2131690670, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    t42.n($composer).d, $composer, 0, 0, 131070);

            ti2 modifier = ti2.a;
            String subtitle = s90.h(8.0F, 2131690679, $composer, $composer, modifier);
            i54 subtitleStyle = t42.n($composer).j;
            TextComposable.text(subtitle, null, t42.k($composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                    $composer, 0, 0, 131066);

            // s90.g is given the spacing and the stage holder, and its result is cast to
            // FieldState, so a holder containing another type throws ClassCastException here.
            FieldState stage = (FieldState) s90.g(modifier, 32.0F, $composer, this.$stage$delegate);
            FieldState unreadable = FieldState.UNREADABLE;
            mr empty = go0.a;

            // The stage is compared by identity with FieldState.UNREADABLE; when it matches,
            // canRetry and busy are never consulted for what gets drawn.
            if (stage == unreadable) {
                $composer.a0(110851035);
                String heading = j42.A(2131690684, $composer);
                i54 headingStyle = t42.n($composer).h;
                TextComposable.text(heading, null, t42.k($composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                        $composer, 0, 0, 131066);

                String detail = s90.h(8.0F, 2131690681, $composer, $composer, modifier);
                i54 detailStyle = t42.n($composer).k;
                TextComposable.text(detail, null, t42.k($composer).s, 0L, null, null, 0L, e14.a(3), 0L, 0, false, 0, 0,
                        detailStyle, $composer, 0, 0, 130042);

                // The extra paragraph appears only while the expanded holder reads true; both arms
                // end with p(false), keeping the same call pattern whichever arm runs.
                if ((Boolean) this.$expanded$delegate.getValue()) {
                    s90.r(8.0F, 111394310, $composer, $composer, modifier);
                    String extra = j42.A(2131690683, $composer);
                    i54 extraStyle = t42.n($composer).k;
                    TextComposable.text(extra, null, t42.k($composer).w, 0L, null, null, 0L, e14.a(3), 0L, 0, false, 0, 0,
                            extraStyle, $composer, 0, 0, 130042);
                    $composer.p(false);
                } else {
                    $composer.a0(111786398);
                    $composer.p(false);
                }

                t22.b($composer, yr3.d(modifier, 24.0F));

                // The remembered click handler is rebuilt whenever one of its captured values changes.
                boolean invalid = $composer.h(this.$scope) | $composer.h(this.$onRetry) | $composer.h(this.$viewModel)
                        | $composer.f(this.$onDismiss);
                Object onClick = $composer.O();
                if (invalid || onClick == empty) {
                    // The kind-4 ClickAction receives scope, onRetry, the view model and onDismiss
                    // along with the expanded, stage, busy, elapsed and canRetry holders, so its
                    // click code has every state this method reads.
                    ClickAction click = new ClickAction((byte) 4);
                    onClick = click;
                    click.scope = this.$scope;
                    click.callback = this.$onRetry;
                    click.owner = this.$viewModel;
                    click.handler = this.$onDismiss;
                    click.firstState = this.$expanded$delegate;
                    click.secondState = this.$stage$delegate;
                    click.holder = this.$busy$delegate;
                    click.thirdState = this.$elapsedMillis$delegate;
                    click.fourthState = this.$canRetry$delegate;
                    // The store-store fence keeps the field writes above from being reordered
                    // after the later store that passes the handler to k0.
                    VarHandle.storeStoreFence();
                    $composer.k0(onClick);
                }
                de2.k((zi1) onClick, yr3.a, false, null, null, null, null, null, ButtonContents.confirmButton,
                        $composer, 805306416, 508);
                $composer.p(false);
            } else if ((Boolean) this.$canRetry$delegate.getValue() && this.$onOpen != null
                    && !(Boolean) this.$busy$delegate.getValue()) {
                // Reached only when the stage is not UNREADABLE, canRetry is true, onOpen is
                // non-null and busy is false; a null onOpen skips this prompt even when retrying
                // is allowed.
                $composer.a0(114387143);
                String heading = j42.A(2131690672, $composer);
                i54 headingStyle = t42.n($composer).h;
                TextComposable.text(heading, null, t42.k($composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                        $composer, 0, 0, 131066);

                String detail = s90.h(8.0F, 2131690671, $composer, $composer, modifier);
                i54 detailStyle = t42.n($composer).k;
                TextComposable.text(detail, null, t42.k($composer).s, 0L, null, null, 0L, e14.a(3), 0L, 0, false, 0, 0,
                        detailStyle, $composer, 0, 0, 130042);

                t22.b($composer, yr3.d(modifier, 24.0F));

                // Unlike the confirm handler, this check also covers onClose, because RetryClick
                // captures it.
                boolean invalid = $composer.h(this.$scope) | $composer.h(this.$onOpen) | $composer.h(this.$viewModel)
                        | $composer.f(this.$onClose) | $composer.f(this.$onDismiss);
                Object onClick = $composer.O();
                if (invalid || onClick == empty) {
                    // RetryClick kind 6 gets scope, onOpen, the view model, onClose, onDismiss and
                    // the canRetry holder, the same values checked above plus that holder.
                    RetryClick retry = new RetryClick((byte) 6);
                    onClick = retry;
                    retry.scope = this.$scope;
                    retry.onOpen = this.$onOpen;
                    retry.viewModel = this.$viewModel;
                    retry.onClose = this.$onClose;
                    retry.onDismiss = this.$onDismiss;
                    retry.canRetryState = this.$canRetry$delegate;
                    VarHandle.storeStoreFence();
                    $composer.k0(onClick);
                }
                de2.k((zi1) onClick, yr3.a, false, null, null, null, null, null, ButtonContents.retryButton,
                        $composer, 805306416, 508);
                $composer.p(false);
            } else if ((Boolean) this.$busy$delegate.getValue()) {
                // Reached whenever the stage is not UNREADABLE and busy is true, because the retry
                // branch above requires busy to be false.
                $composer.a0(115774486);

                Object[] args = new Object[1];
                // Elapsed milliseconds become whole seconds by truncating integer division: 12,345
                // ms gives 12, and anything under 1,000 ms gives 0.
                int seconds = (int) (((Number) this.$elapsedMillis$delegate.getValue()).longValue() / 1000L);

                String heading = j42.A(2131690678, $composer);
                i54 headingStyle = t42.n($composer).h;
                TextComposable.text(heading, null, t42.k($composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                        $composer, 0, 0, 131066);

                t22.b($composer, yr3.d(modifier, 8.0F));

                // The seconds value is the only format argument passed to j42.B for the detail
                // line.
                args[0] = seconds;
                String detail = j42.B(2131690677, args, $composer);
                i54 detailStyle = t42.n($composer).k;
                TextComposable.text(detail, null, t42.k($composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle,
                        $composer, 0, 0, 131066);

                $composer.p(false);
            } else {
                // Fallback form, reached when the stage is not UNREADABLE, busy is false and the
                // retry prompt's conditions are not all met.
                $composer.a0(116480635);

                String value = (String) this.$input$delegate.getValue();
                uz2 visualTransformation = new uz2();
                qz1 keyboardOptions = new qz1(8, 7, 115);

                // The done handler here and the submit handler below are checked against the same
                // five values and capture the same nine references, so both are rebuilt under the
                // same conditions.
                boolean doneInvalid = $composer.h(this.$scope) | $composer.h(this.$viewModel)
                        | $composer.f(this.$onDismiss) | $composer.f(this.$title) | $composer.f(this.$message);
                Object onDone = $composer.O();
                if (doneInvalid || onDone == empty) {
                    // ImeDoneAction kind 3 becomes the first argument of pz1, so the keyboard's
                    // done action and the submit button share the captured input, submitting, busy
                    // and errorText holders.
                    ImeDoneAction done = new ImeDoneAction((byte) 3);
                    onDone = done;
                    done.scope = this.$scope;
                    done.inputState = this.$input$delegate;
                    done.submittingState = this.$submitting$delegate;
                    done.onDismiss = this.$onDismiss;
                    done.title = this.$title;
                    done.message = this.$message;
                    done.viewModel = this.$viewModel;
                    done.busyState = this.$busy$delegate;
                    done.errorState = this.$errorText$delegate;
                    VarHandle.storeStoreFence();
                    $composer.k0(onDone);
                }
                bj1 onDoneAction = (bj1) onDone;
                pz1 keyboardActions = new pz1(onDoneAction, null, 62);

                // Any non-null errorText marks the field as in error; the same holder also decides
                // below whether an error line is drawn.
                boolean isError = (String) this.$errorText$delegate.getValue() != null;
                pb1 fillModifier = yr3.a;
                wi2 fieldModifier = lw1.G(fillModifier, this.$focusRequester);

                // The value-change handler captures only state holders, so it is created once.
                Object onValueChange = $composer.O();
                if (onValueChange == empty) {
                    ValueChangeAction change = new ValueChangeAction((byte) 5);
                    onValueChange = change;
                    change.inputState = this.$input$delegate;
                    change.errorState = this.$errorText$delegate;
                    VarHandle.storeStoreFence();
                    $composer.k0(onValueChange);
                }

                l32.c(value, (bj1) onValueChange, fieldModifier, false, false, null, ButtonContents.inputLabel, null,
                        null, null, null, isError, visualTransformation, keyboardOptions, keyboardActions, true, 0, 0,
                        null, null, $composer, 1572912, 12779520, 8134584);

                // errorText is read again here rather than reusing the read behind isError, and is
                // drawn under the field only when non-null.
                String errorText = (String) this.$errorText$delegate.getValue();

                if (errorText == null) {
                    $composer.a0(117527132);
                    $composer.p(false);
                } else {
                    s90.r(8.0F, 117527133, $composer, $composer, modifier);
                    i54 errorStyle = t42.n($composer).l;
                    TextComposable.text(errorText, null, t42.k($composer).w, 0L, null, null, 0L, e14.a(3), 0L, 0, false, 0, 0,
                            errorStyle, $composer, 0, 0, 130042);
                    $composer.p(false);
                }

                // Submitting needs at least four characters and no submission in progress.
                boolean canSubmit = !(Boolean) s90.g(modifier, 24.0F, $composer, this.$submitting$delegate)
                        && ((String) this.$input$delegate.getValue()).length() >= 4;

                // For example, input "abcd" with submitting false gives canSubmit true, while
                // "abc" gives false; canSubmit is the third argument of the de2.k call below.
                boolean submitInvalid = $composer.h(this.$scope) | $composer.h(this.$viewModel)
                        | $composer.f(this.$onDismiss) | $composer.f(this.$title) | $composer.f(this.$message);
                Object onSubmit = $composer.O();
                if (submitInvalid || onSubmit == empty) {
                    // This kind-5 ClickAction uses its generic fields differently from the kind-4
                    // one: callback holds onDismiss, owner the title, handler the message and
                    // holder the view model.
                    ClickAction submit = new ClickAction((byte) 5);
                    onSubmit = submit;
                    submit.scope = this.$scope;
                    submit.firstState = this.$input$delegate;
                    submit.secondState = this.$submitting$delegate;
                    submit.callback = this.$onDismiss;
                    submit.owner = this.$title;
                    submit.handler = this.$message;
                    submit.holder = this.$viewModel;
                    submit.thirdState = this.$busy$delegate;
                    submit.fourthState = this.$errorText$delegate;
                    VarHandle.storeStoreFence();
                    $composer.k0(onSubmit);
                }
                de2.k((zi1) onSubmit, fillModifier, canSubmit, null, null, null, null, null,
                        ButtonContents.submitButton, $composer, 805306416, 504);

                // The secondary button is drawn only when onOpen is non-null; its enabled flag is
                // the inverse of submitting, so it follows the same in-progress state as the
                // submit button.
                if (this.$onOpen == null) {
                    $composer.a0(118303217);
                    $composer.p(false);
                } else {
                    s90.r(16.0F, 118303218, $composer, $composer, modifier);
                    boolean enabled = !(Boolean) this.$submitting$delegate.getValue();
                    boolean secondaryInvalid = $composer.h(this.$scope) | $composer.h(this.$onOpen)
                            | $composer.h(this.$viewModel) | $composer.f(this.$onClose) | $composer.f(this.$onDismiss);
                    Object onSecondary = $composer.O();
                    if (secondaryInvalid || onSecondary == empty) {
                        // TextButtonClick captures exactly the five values its check covers, and
                        // no state holders.
                        TextButtonClick click = new TextButtonClick((byte) 5);
                        onSecondary = click;
                        click.scope = this.$scope;
                        click.onOpen = this.$onOpen;
                        click.viewModel = this.$viewModel;
                        click.onClose = this.$onClose;
                        click.onDismiss = this.$onDismiss;
                        VarHandle.storeStoreFence();
                        $composer.k0(onSecondary);
                    }
                    de2.t((zi1) onSecondary, null, enabled, null, null, null, ButtonContents.secondaryButton,
                            $composer, 805306368, 506);
                    $composer.p(false);
                }

                $composer.p(false);
            }

            // All four branches have closed with their own p(false) by this point, so this call
            // runs once per drawn column.
            $composer.p(true);
        } else {
            // U() is the only composer call made when R returned false.
            $composer.U();
        }

        // The return value is always Unit.INSTANCE, on both paths.
        return Unit.INSTANCE;
    }
}
