/*
 * Holds one of two deferred operations, selected by kind, with three untyped operands cast to
 * their real types inside invoke. Kind 0 picks an operating mode from an active session's current
 * capture config and asks the adapter to build a setup. Any other kind detaches an attach-state
 * listener from a view and drops a hook from the view's registry entry.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Map;

public final class ConnectionModeTask
  implements CipherProvider2
{
  public final byte kind;
  public Object first;
  public Object second;
  public Object third;
  
  public ConnectionModeTask(byte kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final Object invoke()
  {
    switch (this.kind)
    {
    case 0: 
      {
        SurfaceSession session = (SurfaceSession)this.first;
        ConfigAdapter adapter = (ConfigAdapter)this.second;
        GraphListener listener = (GraphListener)this.third;
        boolean active = ((SessionStatus)session.statusState.getValue()).isActive();
        SessionSetup setup = null;
        CameraCaptureSessionConfig config;
        // The current config is consulted only while the session status is active; otherwise
        // config stays null and no mode is derived.
        if (active) {
          config = session.currentConfig();
        } else {
          config = null;
        }
        // The requested operating mode falls back to the session type.
        Integer mode;
        if (config != null)
        {
          int sessionType = config.sessionType;
          Object baseKeys = CaptureKeys.BASE;
          OptionBundle options = config.requestSettings.options;
          Integer boxedType = sessionType;
          // OPERATING_MODE in the request options takes priority over the session type. For
          // example, with sessionType 0 and an option value of 5, mode is 5.
          mode = (Integer)options.retrieve(CaptureKeys.OPERATING_MODE, boxedType);
          if (mode == null) {
            mode = sessionType;
          }
        }
        else
        {
          mode = null;
        }
        int operatingMode = 0;
        // Modes 0 and 1 build at once with that mode. Any other mode, such as 5, is copied into
        // operatingMode and used in the final build.
        if (config != null)
        {
          if (mode != null)
          {
            if (mode.intValue() == 1)
            {
              operatingMode = 1;
              return adapter.build(operatingMode, config, false, listener, (Map)session.parametersState.getValue());
            }
            if (mode.intValue() == 0) {
              return adapter.build(operatingMode, config, false, listener, (Map)session.parametersState.getValue());
            }
          }
          // mode is non-null here because it falls back to the session type whenever config is
          // non-null.
          mode.getClass();
          operatingMode = mode;
          if (operatingMode == 0 || operatingMode == 1)
          {
            Log.e("CXCP", "Custom operating mode " + operatingMode + " conflicts with standard modes");
            ViewLifecycleHook.reportCast("kotlin.Unit");
            return setup;
          }
        }
        // With no active config, this build gets operating mode 0 and a null config.
        setup = adapter.build(operatingMode, config, false, listener, (Map)session.parametersState.getValue());
        return setup;
      }
    default: 
      {
        View view = (HostView)this.first;
        AttachListener attachListener = (AttachListener)this.second;
        ViewLifecycleHook hook = (ViewLifecycleHook)this.third;
        // The listener is removed first, and then the hook is removed from the view's registry,
        // which forView looks up from the view.
        view.removeOnAttachStateChangeListener(attachListener);
        ViewRegistry.forView(view).hooks.remove(hook);
        return Unit.INSTANCE;
      }
    }
  }
}
