/*
 * Receives click, uninstall and details events for an item at a given position.
 */
package app.dialog;

public interface ItemCallback<T> {
    void onItemClick(T item, int position);
    void onItemUninstall(T item, int position);
    void onItemDetails(T item, int position);
}
