/*
 * Tests an argument against the held values, with the mode byte picking the test: modes 0 and 1
 * both check whether values contains the argument, and any other mode treats the argument as a
 * List and keeps only its elements found in values.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements ResultCallback {
    public Collection values;
    public final byte switchingField;

    public CollectionPredicate(byte b) {
        this.switchingField = b;
    }

    @Override
    public final Object test(Object obj) {
        boolean result;
        switch (this.switchingField) {
            case 0:
                result = this.values.contains(obj);
                break;
            case 1:
                result = this.values.contains(obj);
                break;
            default:
                // Here the Boolean is true only when retainAll removed something from the list.
                result = ((List) obj).retainAll(this.values);
                break;
        }
        return Boolean.valueOf(result);
    }
}
