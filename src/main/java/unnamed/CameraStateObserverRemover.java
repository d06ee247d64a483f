/*
 * Removes a state observer from a controlled session's state data, as a Runnable whose session,
 * observer and camera id fields are set after construction and before run. Both kinds perform the
 * same removal. A RuntimeException thrown during removal is logged with the camera id and not
 * rethrown.
 */
package unnamed;

public final class CameraStateObserverRemover
  implements Runnable
{
  public final byte kind;
  public ControlledSession session;
  public StateObserver observer;
  public String cameraId;
  
  public CameraStateObserverRemover(byte kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final void run()
  {
    ControlledSession controlledSession;
    StateObserver stateObserver;
    String id;
    switch (this.kind)
    {
    // Kind 1 and any kind other than 0 share this branch, which differs from kind 0 only in the
    // wording of its log message.
    case 1: 
    default: 
      controlledSession = this.session;
      stateObserver = this.observer;
      id = this.cameraId;
      try
      {
        controlledSession.getInfo().getStateData().removeObserver(stateObserver);
      }
      catch (RuntimeException e)
      {
        // Swallowing the exception keeps a failed removal from propagating out of run to whatever
        // executor invoked it.
        AppHelpers.logError("CameraPresencePrvdr", "Failed to remove state observer for camera " + id, e);
      }
      break;
    case 0: 
      controlledSession = this.session;
      stateObserver = this.observer;
      id = this.cameraId;
      try
      {
        controlledSession.getInfo().getStateData().removeObserver(stateObserver);
      }
      catch (RuntimeException e)
      {
        AppHelpers.logError("CameraPresencePrvdr", "Failed to remove state observer for camera: " + id, e);
      }
    }
  }
}
