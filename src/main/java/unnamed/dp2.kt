/*
 * Forwards nested scroll and fling callbacks through a wrapped connection and the nearest ancestor
 * node of this same class, so each level can consume part of a scroll or fling. The order differs
 * by callback. Pre-scroll and post-fling let the wrapped connection act first and pass the rest to
 * the parent. Post-scroll and pre-fling ask the parent first and give the wrapped connection the
 * rest. The attach and detach hooks register this node in a shared coordinator and pass its scope
 * and parent on when the node goes away; the parent lookup scans ancestor modifier chains and
 * layout nodes.
 */
package unnamed

class NestedScrollDelegateNode(
    var connection: NestedScrollConnection,
    scopeOwner: NestedScrollCoordinator?,
) : ModifierNode(),
    ValueProvider,
    NestedScrollConnection {

    /**
     * When no coordinator is passed in, the node gets its own. The attach and detach hooks write
     * its primary, fallback, scope and scopeProvider fields.
     */
    var scopeState: NestedScrollCoordinator = scopeOwner ?: NestedScrollCoordinator()

    /**
     * provide returns this string, and the parent search accepts only nodes whose provide result
     * equals it.
     */
    val nodeKey = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    /**
     * Filled only by onDetach. onPostFling falls back to it once the node is no longer attached.
     */
    var cachedParent: NestedScrollDelegateNode? = null

    /**
     * Makes this node the coordinator's primary and clears the fallback and the cached parent.
     * scopeProvider is a lambda, so the scope is resolved through findNestedCoroutineScope each
     * time it is asked for, not at attach time.
     */
    override fun onAttach() {
        val state = scopeState
        state.primary = this
        state.fallback = null
        cachedParent = null
        state.scopeProvider = { findNestedCoroutineScope() }
        state.scope = coroutineScope
    }

    override fun onDetach() {
        var found: Any? = null
        // dispatchDetach reports a value through the callback, and found keeps the last one. A
        // non-null value of another type makes the cast on the next line throw.
        ApprovalChecks.dispatchDetach(this) { found = it }
        val parent = found as NestedScrollDelegateNode?
        cachedParent = parent
        scopeState.fallback = parent
        // The scope is cleared only if this node is still the primary, so a node that has since
        // taken over the coordinator keeps its scope.
        if (scopeState.primary === this) {
            scopeState.primary = null
            scopeState.scope = null
            scopeState.scopeProvider = { null }
        }
    }

    override fun provide(): Any = nodeKey

    override fun onPreScroll(
        source: Int,
        available: Long,
        deltaPx: Long,
    ): Long {
        // The wrapped connection sees the full amount before any parent does.
        val consumedBySelf = connection.onPreScroll(source, available, deltaPx)
        // A detached node forwards nothing upward in pre-scroll.
        val parent = if (isAttached) findParentNestedScrollNode() else null
        val consumedByParent = if (parent == null) {
            0L
        } else {
            // The parent is offered only what is left. If this node used 4 of 10 on an axis, the
            // parent sees 6, and the result is 4 plus whatever the parent took.
            val remainingAvailable = OffsetMath.minus(available, consumedBySelf)
            val remainingDelta = OffsetMath.minus(deltaPx, consumedBySelf)
            parent.onPreScroll(source, remainingAvailable, remainingDelta)
        }
        return OffsetMath.plus(consumedBySelf, consumedByParent)
    }

    override fun onPostScroll(
        source: Int,
        available: Long,
    ): Long {
        // Post-scroll asks the parent first. The wrapped connection then gets what the parent
        // left.
        val parent = if (isAttached) findParentNestedScrollNode() else null
        val consumedByParent = if (parent == null) 0L else parent.onPostScroll(source, available)
        val remainingAvailable = OffsetMath.minus(available, consumedByParent)
        val consumedBySelf = connection.onPostScroll(source, remainingAvailable)
        return OffsetMath.plus(consumedByParent, consumedBySelf)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parent = if (isAttached) findParentNestedScrollNode() else null
        // With no parent, Velocity(0L) stands in as the parent's share.
        val consumedByParent = parent?.onPreFling(available) ?: Velocity(0L)
        val remainingAvailable = available - consumedByParent
        val consumedBySelf = connection.onPreFling(remainingAvailable)
        return consumedByParent + consumedBySelf
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        // In post-fling the wrapped connection acts first. Its share is then passed upward as
        // already consumed.
        val consumedBySelf = connection.onPostFling(consumed, available)
        // Unlike the other callbacks, a detached node still reaches the parent saved in onDetach,
        // so a fling can still reach that parent after this node is detached.
        val parent = if (isAttached) findParentNestedScrollNode() else cachedParent
        val consumedByParent = if (parent == null) {
            Velocity(0L)
        } else {
            // If 100 was consumed and 300 is available, and this node takes 50, the parent
            // receives 150 consumed and 250 available.
            val remainingConsumed = consumed + consumedBySelf
            val remainingAvailable = available - consumedBySelf
            parent.onPostFling(remainingConsumed, remainingAvailable)
        }
        return consumedBySelf + consumedByParent
    }

    /**
     * The lookup recurses to the top first, so the outermost ancestor whose scope is active wins.
     * Otherwise it uses this node's coordinator scope. If there is none, it reports and returns
     * null.
     */
    fun findNestedCoroutineScope(): CoroutineScope? {
        val parent = findParentNestedScrollNode()
        val parentScope = parent?.findNestedCoroutineScope()
        return if (parentScope != null && ComposeUtils.isActive(parentScope)) {
            parentScope
        } else {
            val state = scopeState
            if (state.scope != null) {
                state.scope
            } else {
                IllegalStateReporter.report(
                    "in order to access nested coroutine scope you need to " +
                        "attach dispatcher to the `Modifier.nestedScroll` first.",
                )
                null
            }
        }
    }

    // Walks up the ancestors for the nearest node of this exact class carrying the same key.
    fun findParentNestedScrollNode(): NestedScrollDelegateNode? {
        // Stays null if this node is not attached.
        var parent: NestedScrollDelegateNode? = null
        if (isAttached) {
            // This only reports the problem. The walk still runs.
            if (!this.node.isAttached) Reporter.report("visitAncestors called on an unattached node")
            val delegate = this.node
            // The scan starts from this.node's child link and follows child links through the
            // current layout node's chain.
            var ancestor: ModifierNode? = delegate.child
            var layoutNode: LayoutNode? = Coroutines.findLayoutNode(this)

            outer@ while (layoutNode != null) {
                // A layout node is skipped when its aggregate mask lacks bit 0x40000, so its chain
                // is only scanned when some node in it carries that bit.
                if ((layoutNode.nodes.head.aggregateMask and 0x40000) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x40000) != 0) {
                            // The stack is created only when a delegating node has two or more
                            // delegates with the bit. Nodes reached through a single delegate are
                            // followed in place.
                            var stack: MutableVector<ModifierNode>? = null
                            var current: ModifierNode? = ancestor
                            while (current != null) {
                                if (current is ValueProvider &&
                                    nodeKey == current.provide() &&
                                    NestedScrollDelegateNode::class.java == current.javaClass
                                ) {
                                    parent = current as NestedScrollDelegateNode
                                    break@outer
                                }
                                // The first delegate with the bit becomes current. When a second
                                // one is found, current and every later match are pushed onto the
                                // stack and current is cleared.
                                if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                                    var target = current.delegate
                                    var branches = 0
                                    while (target != null) {
                                        if ((target.kindSet and 0x40000) != 0) {
                                            branches++
                                            if (branches == 1) {
                                                current = target
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(target)
                                            }
                                        }
                                        target = target.sibling
                                    }
                                    // With exactly one matching delegate, the scan moves into it
                                    // without taking a node from the stack.
                                    if (branches == 1) continue
                                }
                                // Once this yields null, the inner loop ends and the scan moves on
                                // to the next ancestor.
                                current = Coroutines.pop(stack)
                            }
                        }
                        ancestor = ancestor.child
                    }
                }

                // After a layout node is done, the scan climbs to the parent layout node and
                // starts again at its chain's tail.
                layoutNode = layoutNode.parentLayoutNode()
                if (layoutNode != null) {
                    val nodes = layoutNode.nodes
                    if (nodes != null) {
                        ancestor = nodes.tail
                        continue
                    }
                }
                // With no chain to read, the loop checks the next layout node with no ancestor
                // set, or stops once there is no layout node.
                ancestor = null
            }
        }
        return parent
    }
}
