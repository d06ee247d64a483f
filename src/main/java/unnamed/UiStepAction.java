/*
 * A zi1 action whose a method runs one of twenty-one behaviours chosen by stateId, always on the
 * two vl2 states first and second. The cases either step counters up or down within limits, flip
 * dialog-style flags, run and replace a stored action, or clear both states. Each case returns
 * ta4.a.
 */
package unnamed;

public final class UiStepAction implements zi1 {
  public vl2 first;
  public vl2 second;
  /**
   * Chooses the branch in a; it is set once at construction and never changes.
   */
  public final byte stateId;

  public UiStepAction(vl2 first, vl2 second, byte id) {
    this.stateId = id;
    this.first = first;
    this.second = second;
  }

  /**
   * This constructor leaves first and second null, and every branch of a reads them, so both must
   * be assigned before a runs.
   */
  public UiStepAction(byte id) {
    this.stateId = id;
  }

  @Override
  public final Object a() {
    // Cases 0 and 1 treat both states as Numbers; the other cases write Booleans, IdleState.a, a
    // new provider or null.
    switch (stateId)
    {
      // Increments first, capped at DkgScreens.participantCount(second). For example, 3 with a total of
      // 3 stays 3.
      case 0:
      {
        vl2 count = first;
        vl2 totalShares = second;
        if (((Number) count.getValue()).intValue()
            < DkgScreens.participantCount(totalShares)) {
          count.setValue(
              Integer.valueOf(
                  ((Number) count.getValue()).intValue() + 1));
        }
      }
      break;

      case 1:
      {
        vl2 count = first;
        vl2 totalShares = second;
        // Case 1 lowers first only while it is above 2, so it never drops below 2, then brings
        // second down to match if it is larger. For example, first 4 and second 4 become 3 and 3,
        // while first 4 and second 2 become 3 and 2.
        if (((Number) count.getValue()).intValue() > 2) {
          count.setValue(
              Integer.valueOf(
                  ((Number) count.getValue()).intValue() - 1));
          if (((Number) totalShares.getValue()).intValue()
              > ((Number) count.getValue()).intValue()) {
            totalShares.setValue(
                Integer.valueOf(
                    ((Number) count.getValue()).intValue()));
          }
        }
      }
      break;

      case 2:
      {
        // Cases 2 to 7 and 15 to 18 all do the same thing: first becomes false and second becomes
        // true.
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 3:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 4:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 5:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 6:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 7:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 8:
      {
        // Cases 8 to 11 set first to false and second to IdleState.a rather than a Boolean.
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(IdleState.a);
      }
      break;

      case 9:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(IdleState.a);
      }
      break;

      case 10:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(IdleState.a);
      }
      break;

      case 11:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(IdleState.a);
      }
      break;

      case 12:
      {
        vl2 dialog = first;
        vl2 other = second;
        // Case 12 writes the same Boolean.FALSE to both states.
        Boolean bool = Boolean.FALSE;
        dialog.setValue(bool);
        other.setValue(bool);
      }
      break;

      case 13:
      {
        vl2 action = first;
        vl2 result = second;
        ((zi1) action.getValue())
            .a();
        // After the run, first gets a new ValueProvider3(20) and second is cleared.
        action.setValue(new ValueProvider3((byte) 20));
        result.setValue(
            null);
      }
      break;

      case 14:
      {
        vl2 dialog = first;
        vl2 other = second;
        // Case 14 sets first to true and second to false.
        dialog.setValue(Boolean.TRUE);
        other.setValue(Boolean.FALSE);
      }
      break;

      case 15:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 16:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 17:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 18:
      {
        vl2 dialog = first;
        vl2 intent = second;
        dialog.setValue(Boolean.FALSE);
        intent.setValue(Boolean.TRUE);
      }
      break;

      case 19:
      {
        vl2 selected = first;
        vl2 detail = second;
        // Case 19 and the default branch both clear both states; the default also covers any
        // stateId above 19 or below 0.
        selected.setValue(
            null);
        detail.setValue(
            null);
      }
      break;

      default:
      {
        vl2 selected = first;
        vl2 detail = second;
        selected.setValue(
            null);
        detail.setValue(
            null);
      }
      break;
    }

    ta4 obj = ta4.a;
    return obj;
  }
}
