/*
 * A List type that adds copying, indexed element access, appending a CodedInputStream item and
 * conversion to a plain List.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
    ItemList copy();

    Object elementAt(int index);

    void appendItem(CodedInputStream item);

    List toList();
}
