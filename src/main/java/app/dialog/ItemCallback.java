package app.dialog;

/**
 * Each event passes the item together with its position.
 */
public interface ItemCallback<T> {
    void onItemAdded(T item, int position);
    void onItemRemoved(T item, int position);
    void onItemChanged(T item, int position);
}
