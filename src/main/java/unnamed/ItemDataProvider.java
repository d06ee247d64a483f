package unnamed;

/**
 * Getter and setter pair for an object's ItemData.
 */
public interface ItemDataProvider {
    ItemData getItemData();
    void setItemData(ItemData data);
}
