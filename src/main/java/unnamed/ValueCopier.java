package unnamed;

/**
 * Traversal callback over region nodes with two modes. Kind 0 pushes the target's own region into
 * each visited node as its inherited region, then skips that subtree. Any other kind copies the
 * visited node's own region into the target's inherited region.
 */
public final class ValueCopier implements ResultCallback {
    public final byte kind;
    public RegionNode target;

    public ValueCopier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        byte s = kind;
        RegionNode t = target;
        ValueProvider p = (ValueProvider) input;

        switch (s) {
            case 0:
                p.getClass();
                RegionNode self = (RegionNode) p;
                Region2 newPos =
                        t.ownRegion;
                // Only a real change runs the update hook, so equal regions, including both null,
                // trigger nothing.
                if (!KeepUiKt.equalsNullSafe(self.inheritedRegion, newPos)) {
                    self.inheritedRegion = newPos;
                    self.onInheritedRegionChanged();
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;

            default:
                p.getClass();
                RegionNode spatial = (RegionNode) p;
                Region2 rect = spatial.ownRegion;
                // The target's inherited region is overwritten without a change check, and no hook
                // runs.
                t.inheritedRegion = rect;
                return false;
        }
    }
}
