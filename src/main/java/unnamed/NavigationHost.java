/*
 * Answers the NavigationHostBase getters with the destination and navigator held in its public
 * fields.
 */
package unnamed;

public final class NavigationHost extends NavigationHostBase {
    public HostNavigator navigator;
    public Source2 destination;

    @Override
    public final Source2 getDestination() {
        return this.destination;
    }

    @Override
    public final NavigatorBase getNavigator() {
        return this.navigator;
    }
}
