package s;

import androidx.collection.LongSparseArray;

/** androidx.collection's LongSparseArray under its short name. */
public class d_2 extends LongSparseArray {
}
