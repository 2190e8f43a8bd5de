package com.amazon.shoptv.platform.datasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 *  PagedList is an extension of {@link List} interface. The need for a new collection rises when
 *  handling a set of objects in pagination use cases, Paged List supports pagination by maintaining
 *  states: isMoreDataAvailable, version_key, total.
 *
 *  PagedList also extends implementation, it binds itself to an UI Binder/Adapter by binding
 *  the adapter using the bindAdapter method.
 *  when you bind a adapter to the PagedList, all changes to the PagedList shall let
 *  the adapter know about the change and the UI layer is automatically notified
 *
 * @param <T> Type of the item contained in the list.
 */
public class PagedList<T> implements BindableDataSource, List<T> {

    /**
     * Sentinel meaning the server total is unknown. getTotal() then falls back to size().
     */
    public static final int UNKNOWN_TOTAL = Integer.MIN_VALUE;
    private static final long serialVersionUID = 6319376222513031332L;

    // the list that holds data
    private List<T> mInnerList = new ArrayList<T>();

    // attached adapters
    private WeakHashMap<NotifiableAdapter, Boolean> mBoundAdapters = new WeakHashMap<NotifiableAdapter, Boolean>();

    // private members for paging
    private boolean mMoreDataAvailable = true;
    private String mDataSetVersionKey;
    private int mTotal;

    /**
     * Constructor that creates an empty list, where hasMoreDataAvailable is default to true and
     * version key and collection total are empty
     */
    public PagedList() {
        // Set total to MIN_VALUE to indicate value is unknown
        mTotal = UNKNOWN_TOTAL;
    }

    /**
     * Constructor that creates an empty list with a known total. The version key is empty and
     * hasMoreDataAvailable is default to true.
     */
    public PagedList(int total) {
        // Only the total is given. More data defaults to true and the version key stays null.
        mTotal = total;
    }

    /**
     * Paging - Does the service hold more data
     *
     * @return indicates whether server has more data to return
     */
    public boolean isMoreDataAvailable() {
        return mMoreDataAvailable;
    }

    /**
     * Paging - set indication on whether service hold more data to be loaded
     *
     * @param isMore
     *        indicates whether more data are available
     */
    public void setIsMoreDataAvailable(boolean isMore) {
        mMoreDataAvailable = isMore;
    }

    /**
     * Paging - get the data set version key
     *
     * @return version key
     */
    public String getVersionKey() { return mDataSetVersionKey; }

    /**
     * Paging - set the data set version key
     *
     * @param key version key
     */
    public void setVersionKey(String key) {
        mDataSetVersionKey = key;
    }

    /**
     * Return the known total count of the server set.
     *
     * @return the known total count of the server set
     */
    public int getTotal() {
        // Always return the number of elements in the list if not known
        return (mTotal == UNKNOWN_TOTAL) ? size() : mTotal;
    }

    /**
     * Set the total count of the server set.
     *
     * @param total count of items from the server collection
     */
    public void setTotal(int total) {
        mTotal = total;
    }

    /**
     * Check if the total size of the paged list has been set.
     *
     * @return <code>true</code> if total is set, <code>false</code> if is UNKNOWN_TOTAL.
     */
    public boolean isTotalSet() {
        return (mTotal != UNKNOWN_TOTAL);
    }

    /**
     * Replace old items with the items from this dataSet, and set the total and version. Trigger
     * all bound adapters notification methods.
     *
     * @param dataSet
     *        the dataSet containing the data to be cleared and inserted into the PagedList. this
     *        DataSet doesn't get bound to this PagedList
     */
    public void clearAndAddAll(PagedList<T> dataSet) {
        // clear() notifies adapters, then addAll() notifies again. The version key survives
        // clear() but is overwritten when dataSet's key is copied.
        clear();
        addAll(dataSet);
    }

    /**
     * LIST INTERFACE methods implemented with notifying attached adapters.
     */
    @Override
    public void bindAdapter(NotifiableAdapter adapter, boolean totalMode) {
        // Weak keys keep a bound adapter collectable. Binding again replaces its mode, and a full
        // change notice syncs it at once.
        mBoundAdapters.put(adapter, totalMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void add(int location, T object) {
        mInnerList.add(location, object);
        notifyItemAdded(location);
    }

    @Override
    public boolean add(T object) {
        boolean added = mInnerList.add(object);
        if(added) {
            notifyItemAdded(mInnerList.size()-1);
        }

        return added;
    }

    @Override
    public boolean addAll(int position, Collection<? extends T> collection) {
        boolean changed = mInnerList.addAll(position, collection);
        if (changed) {
            notifyRangeInserted(position, collection.size());
        }
        return changed;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int startSize = this.size();
        boolean isInitiallyEmpty = (startSize == 0);
        boolean changed = mInnerList.addAll(collection);
        // Paging state comes from a PagedList source. The total is taken only if this list has
        // none; the version key and more-data flag are always overwritten, even with null.
        if (collection instanceof PagedList) {
            PagedList<? extends T> pagedList = (PagedList<? extends T>) collection;

            if (mTotal == UNKNOWN_TOTAL && pagedList.isTotalSet()) {
                mTotal = pagedList.getTotal();
            }
            this.setVersionKey(pagedList.getVersionKey());
            this.setIsMoreDataAvailable(pagedList.isMoreDataAvailable());
        }

        // An empty list gets a full change notice instead of a range insert, even when the
        // collection added nothing.
        if (isInitiallyEmpty)
            notifyDataSetChanged();
        else
            notifyRangeInserted(startSize, collection.size());
        return changed;
    }

    @Override
    public void clear() {
        mInnerList.clear();

        // reset paging data
        mTotal = UNKNOWN_TOTAL;
        mMoreDataAvailable = true;

        notifyDataSetChanged();
    }

    @Override
    public T remove(int location) {
        T item = mInnerList.remove(location);
        if (isTotalSet()) {
            // Keeps the known server total in step with local removals, e.g. 45 becomes 44.
            this.setTotal(this.getTotal() - 1);
        }
        notifyItemRemoved(location);
        return item;
    }

    @Override
    public boolean remove(Object object) {
        // The index must be read before removal; it is the first occurrence, the same one
        // remove(Object) drops.
        int ind = mInnerList.indexOf(object);
        boolean removed = mInnerList.remove(object);
        if(removed) {
            if (isTotalSet()) {
                this.setTotal(this.getTotal() - 1);
            }
            notifyItemRemoved(ind);
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        int startSize = this.size();
        boolean changed = mInnerList.removeAll(collection);
        int endSize = this.size();
        if (changed) {
            if (isTotalSet()) {
                // E.g. 10 items with total 45, 3 removed: total becomes 42.
                int removedCount = startSize - endSize;
                this.setTotal(this.getTotal() - removedCount);
            }
            notifyDataSetChanged();
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        int startSize = this.size();
        boolean changed = mInnerList.retainAll(collection);
        int endSize = this.size();
        if (changed) {
            if (isTotalSet()) {
                int removedCount = startSize - endSize;
                this.setTotal(this.getTotal() - removedCount);
            }
            notifyDataSetChanged();
        }
        return changed;
    }

    @Override
    public T set(int location, T object) {
        T result = mInnerList.set(location, object);
        // Adapters are notified even when the same object is set again.
        notifyItemUpdated(location);
        return result;
    }

    /**
     * LIST INTERFACE methods implemented without notifying attached adapters.
     */
    @Override
    public boolean contains(Object object) {
        return mInnerList.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return mInnerList.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        // Only elements are compared; total, version key and more-data flag are ignored.
        return mInnerList.equals(object);
    }

    @Override
    public T get(int location) {
        return mInnerList.get(location);
    }

    @Override
    public int hashCode() {
        return mInnerList.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return mInnerList.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return mInnerList.isEmpty();
    }

    /**
     * Changes made through iterators and subList views bypass adapter notices and total
     * bookkeeping.
     */
    @Override
    public Iterator<T> iterator() {
        return mInnerList.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return mInnerList.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return mInnerList.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int location) {
        return mInnerList.listIterator(location);
    }

    @Override
    public int size() {
        return mInnerList.size();
    }

    @Override
    public List<T> subList(int start, int end) {
        return mInnerList.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return mInnerList.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return mInnerList.toArray(array);
    }

    /**
     * Methods to notify the bound adapters
     */
    private void notifyItemAdded(int position) {
        for (NotifiableAdapter adapter : mBoundAdapters.keySet()) {
            Boolean totalCountMode = mBoundAdapters.get(adapter);
            // With a known total, rows up to the total are treated as already shown, so an add is
            // reported as a change, not an insert. The Boolean is never null because bindAdapter
            // stores a primitive.
            if (isTotalSet() && totalCountMode) {
                adapter.notifyItemChanged(position);
            } else {
                adapter.notifyItemInserted(position);
            }
        }
    }

    private void notifyRangeInserted(int positionStart, int itemCount) {
        for (NotifiableAdapter adapter : mBoundAdapters.keySet()) {
            Boolean totalCountMode = mBoundAdapters.get(adapter);
            if (isTotalSet() && totalCountMode) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            } else {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    private void notifyItemsRemoved() {
        notifyDataSetChanged();
    }

    private void notifyItemRemoved(int position) {
        for (NotifiableAdapter adapter : mBoundAdapters.keySet()) {
            adapter.notifyItemRemoved(position);
        }
    }

    private void notifyItemUpdated(int position) {
        for( NotifiableAdapter adapter : mBoundAdapters.keySet()) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifyDataSetChanged() {
        for (NotifiableAdapter adapter : mBoundAdapters.keySet()) {
            adapter.notifyDataSetChanged();
        }
    }
}
