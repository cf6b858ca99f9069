// Stand-in for TRecyclerView (com.trecyclerview): OnItemClickListener, told of a click on a data row,
// with its index in the list handed to TRecyclerView and the item.
package com.trecyclerview.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object item);
}
