/*
 * Describes a modifier element keyed by an enabled flag and a callback. createNode builds a
 * ConfigNode from both values, and applyTo copies them onto an existing node. equals and hashCode
 * let keys with the same flag and the same callback instance be treated as one.
 */
package unnamed;

public final class ConfigKey2 extends ModifierNodeElement implements ElementMarker {
   public boolean enabled;
   public ResultCallback callback;

   @Override
   public final SnapshotState toSnapshot() {
      SnapshotState state = new SnapshotState();
      state.enabled = this.enabled;
      // The callback receives the new state before it is returned, and can change it.
      this.callback.onResult(state);
      return state;
   }

   @Override
   public final ModifierNode createNode() {
      return new ConfigNode(this.enabled, false, this.callback);
   }

   @Override
   public final void applyTo(ModifierNode node) {
      ConfigNode configNode = (ConfigNode) node;
      configNode.enabled = this.enabled;
      configNode.callback = this.callback;
   }

   @Override
   public final int hashCode() {
      // Equal keys share the same callback instance, so their hashes match. For example, enabled
      // true adds 1231 × 31 = 38161 and false adds 1237 × 31 = 38347.
      return this.callback.hashCode() + Boolean.hashCode(this.enabled) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfigKey2)) {
         return false;
      } else if (this.enabled != ((ConfigKey2) other).enabled) {
         return false;
      } else {
         return this.callback == ((ConfigKey2) other).callback;
      }
   }
}
