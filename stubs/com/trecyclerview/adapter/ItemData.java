// Stand-in for TRecyclerView (com.trecyclerview): ItemData, the list of items of any class handed to
// TRecyclerView.
package com.trecyclerview.adapter;

import java.util.ArrayList;

public class ItemData extends ArrayList<Object> {
}
