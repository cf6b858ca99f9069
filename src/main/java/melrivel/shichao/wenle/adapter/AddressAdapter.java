/*
 * Feeds an ExpandableListView with strings grouped under 22 letter headings, A to Z without I, O,
 * U and V. All data comes from the first ArrBean in datas, whose per-letter getters each return a
 * list of strings. Group index i picks the getter and child index i1 picks the string within that
 * list. getChildrenCount, getGroupView and getChildView share the same index-to-letter mapping, so
 * the heading shown for a group matches the list its children are read from. Group and child
 * objects and ids are not exposed; only views are.
 */
package melrivel.shichao.wenle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.AddressData;

public class AddressAdapter extends BaseExpandableListAdapter {
    /**
     * Only element 0 is ever read, so the list must hold at least one ArrBean before the list view
     * asks for children, or get(0) throws IndexOutOfBoundsException.
     */
    private List<AddressData.ArrBean> datas = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list reference, so later changes to that list are seen the next time rows
     * are bound.
     */
    public AddressAdapter(List<AddressData.ArrBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // Fixed at 22 to match the 22 branches below rather than taken from the data, so a letter
        // with an empty list still gets a heading with no children.
        return 22;
    }

    @Override
    public int getChildrenCount(int i) {
        if (i == 0) {
            return datas.get(0).getA().size();
        } else if (i == 1) {
            return datas.get(0).getB().size();
        } else if (i == 2) {
            return datas.get(0).getC().size();
        } else if (i == 3) {
            return datas.get(0).getD().size();
        } else if (i == 4) {
            return datas.get(0).getE().size();
        } else if (i == 5) {
            return datas.get(0).getF().size();
        } else if (i == 6) {
            return datas.get(0).getG().size();
        } else if (i == 7) {
            return datas.get(0).getH().size();
        } else if (i == 8) {
            return datas.get(0).getJ().size();
        } else if (i == 9) {
            return datas.get(0).getK().size();
        } else if (i == 10) {
            return datas.get(0).getL().size();
        } else if (i == 11) {
            return datas.get(0).getM().size();
        } else if (i == 12) {
            return datas.get(0).getN().size();
        } else if (i == 13) {
            return datas.get(0).getP().size();
        } else if (i == 14) {
            return datas.get(0).getQ().size();
        } else if (i == 15) {
            return datas.get(0).getR().size();
        } else if (i == 16) {
            return datas.get(0).getS().size();
        } else if (i == 17) {
            return datas.get(0).getT().size();
        } else if (i == 18) {
            return datas.get(0).getW().size();
        } else if (i == 19) {
            return datas.get(0).getX().size();
        } else if (i == 20) {
            return datas.get(0).getY().size();
        } else if (i == 21) {
            return datas.get(0).getZ().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        // Returns null here and in getChild, so a row's data can only be found from its positions
        // through datas.
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child id is 0, so ids cannot tell rows apart and hasStableIds must stay
        // false.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The passed-in view is replaced by a freshly inflated row on every call. The letter
        // follows the same order as getChildrenCount, so i = 18 shows W because U and V are
        // skipped.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.item_address_group, null);
        TextView pinyinTextView = view.findViewById(R.id.pinyin_tv);
        if (i == 0) {
            pinyinTextView.setText("A");
        } else if (i == 1) {
            pinyinTextView.setText("B");
        } else if (i == 2) {
            pinyinTextView.setText("C");
        } else if (i == 3) {
            pinyinTextView.setText("D");
        } else if (i == 4) {
            pinyinTextView.setText("E");
        } else if (i == 5) {
            pinyinTextView.setText("F");
        } else if (i == 6) {
            pinyinTextView.setText("G");
        } else if (i == 7) {
            pinyinTextView.setText("H");
        } else if (i == 8) {
            pinyinTextView.setText("J");
        } else if (i == 9) {
            pinyinTextView.setText("K");
        } else if (i == 10) {
            pinyinTextView.setText("L");
        } else if (i == 11) {
            pinyinTextView.setText("M");
        } else if (i == 12) {
            pinyinTextView.setText("N");
        } else if (i == 13) {
            pinyinTextView.setText("P");
        } else if (i == 14) {
            pinyinTextView.setText("Q");
        } else if (i == 15) {
            pinyinTextView.setText("R");
        } else if (i == 16) {
            pinyinTextView.setText("S");
        } else if (i == 17) {
            pinyinTextView.setText("T");
        } else if (i == 18) {
            pinyinTextView.setText("W");
        } else if (i == 19) {
            pinyinTextView.setText("X");
        } else if (i == 20) {
            pinyinTextView.setText("Y");
        } else if (i == 21) {
            pinyinTextView.setText("Z");
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Child i1 of group i is the i1-th string in that letter's list, and the list view only
        // asks for i1 below the count getChildrenCount gave for that group.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.item_address_child, null);
        TextView cityTextView = view.findViewById(R.id.city_tv);
        if (i == 0) {
            cityTextView.setText(datas.get(0).getA().get(i1));
        } else if (i == 1) {
            cityTextView.setText(datas.get(0).getB().get(i1));
        } else if (i == 2) {
            cityTextView.setText(datas.get(0).getC().get(i1));
        } else if (i == 3) {
            cityTextView.setText(datas.get(0).getD().get(i1));
        } else if (i == 4) {
            cityTextView.setText(datas.get(0).getE().get(i1));
        } else if (i == 5) {
            cityTextView.setText(datas.get(0).getF().get(i1));
        } else if (i == 6) {
            cityTextView.setText(datas.get(0).getG().get(i1));
        } else if (i == 7) {
            cityTextView.setText(datas.get(0).getH().get(i1));
        } else if (i == 8) {
            cityTextView.setText(datas.get(0).getJ().get(i1));
        } else if (i == 9) {
            cityTextView.setText(datas.get(0).getK().get(i1));
        } else if (i == 10) {
            cityTextView.setText(datas.get(0).getL().get(i1));
        } else if (i == 11) {
            cityTextView.setText(datas.get(0).getM().get(i1));
        } else if (i == 12) {
            cityTextView.setText(datas.get(0).getN().get(i1));
        } else if (i == 13) {
            cityTextView.setText(datas.get(0).getP().get(i1));
        } else if (i == 14) {
            cityTextView.setText(datas.get(0).getQ().get(i1));
        } else if (i == 15) {
            cityTextView.setText(datas.get(0).getR().get(i1));
        } else if (i == 16) {
            cityTextView.setText(datas.get(0).getS().get(i1));
        } else if (i == 17) {
            cityTextView.setText(datas.get(0).getT().get(i1));
        } else if (i == 18) {
            cityTextView.setText(datas.get(0).getW().get(i1));
        } else if (i == 19) {
            cityTextView.setText(datas.get(0).getX().get(i1));
        } else if (i == 20) {
            cityTextView.setText(datas.get(0).getY().get(i1));
        } else if (i == 21) {
            cityTextView.setText(datas.get(0).getZ().get(i1));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true makes child rows selectable, which ExpandableListView needs before it
        // delivers child click callbacks.
        return true;
    }
}
