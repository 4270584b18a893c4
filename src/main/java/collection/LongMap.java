package collection;

import androidx.collection.LongSparseArray;

/** androidx.collection's LongSparseArray under another name. */
public class LongMap extends LongSparseArray {
}
