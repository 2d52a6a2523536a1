/*
 * Callback that receives the changed list and the shared change record for each change.
 */
package app.observable;

public interface CollectionChangedObserver {
    void onCollectionChanged(ObservableArrayList observableArrayList, CollectionChangedArgs collectionChangedArgs);
}
