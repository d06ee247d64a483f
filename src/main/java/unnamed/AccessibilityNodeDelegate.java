/*
 * Fills an Android accessibility node for a host view that stands for a UI node, after the base
 * delegate has filled it. It hides the node when the owner's accessibility delegate asks for that,
 * and parents it under the nearest ancestor whose nodes report has(8), or under the host itself.
 * It also links the node to traversal-before and traversal-after targets from the delegate's two
 * id maps. The chosen virtual parent id is also written back onto the wrapper.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase {
    public final AndroidComposeHost owner;
    public final UiNode layoutNode;
    public final AndroidComposeHost parentOwner;

    public AccessibilityNodeDelegate(AndroidComposeHost owner, UiNode layoutNode, AndroidComposeHost parentOwner) {
        super();
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.parentOwner = parentOwner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper wrapper) {
        AccessibilityNodeInfo info = wrapper.info;
        // The base delegate fills the node first, so the visibility, parent and traversal values
        // set below override whatever it wrote.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        AndroidComposeHost owner = this.owner;
        ComposeAccessibility accessibility = owner.accessibilityDelegate;
        if (accessibility.shouldHideFromUser()) {
            info.setVisibleToUser(false);
        }
        UiNode layoutNode = this.layoutNode;
        UiNode parent = layoutNode.getParent();
        Integer parentId;
        // Walk up to the nearest ancestor that carries semantics
        while (true) {
            parentId = null;
            if (parent == null) {
                parent = null;
                break;
            }
            // The loop ends at the first ancestor whose nodes report has(8); running past the top
            // leaves parent null.
            if (parent.nodes.has(8)) {
                break;
            }
            parent = parent.getParent();
        }
        if (parent != null) {
            parentId = parent.semanticsId;
        }
        // Both the semantics root and a missing ancestor map to -1, the host-view id, so the node
        // is parented to parentOwner itself rather than to a virtual child of it.
        if (parentId != null) {
            int rootId = owner.getSemanticsOwner().getRootNode().id;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        // The same parent id is stored on the wrapper and passed to setParent, so the two always
        // agree.
        int virtualParentId = wrapper.parentId = parentId;
        AndroidComposeHost parentOwner = this.parentOwner;
        info.setParent(parentOwner, virtualParentId);
        int semanticsId = layoutNode.semanticsId;
        // A value of -1 means no traversal-before target; for example, a stored 12 first looks for
        // a hosted Android view with id 12 and, if none exists, uses virtual id 12 under
        // parentOwner.
        int beforeId = accessibility.traversalBeforeIds.get(semanticsId);
        if (beforeId != -1) {
            HostedView hostedView = ViewLookup.findView(owner.getAndroidViewsHandler$ui(), beforeId);
            if (hostedView != null) {
                info.setTraversalBefore(hostedView);
            } else {
                info.setTraversalBefore(parentOwner, beforeId);
            }
            // The extra data is attached only when a before-target exists; the after-branch below
            // mirrors this with its own key.
            owner.addExtraDataToNode(semanticsId, info, accessibility.extraDataTraversalBefore);
        }
        int afterId = accessibility.traversalAfterIds.get(semanticsId);
        if (afterId != -1) {
            HostedView hostedView = ViewLookup.findView(owner.getAndroidViewsHandler$ui(), afterId);
            if (hostedView != null) {
                info.setTraversalAfter(hostedView);
            } else {
                info.setTraversalAfter(parentOwner, afterId);
            }
            owner.addExtraDataToNode(semanticsId, info, accessibility.extraDataTraversalAfter);
        }
    }
}
