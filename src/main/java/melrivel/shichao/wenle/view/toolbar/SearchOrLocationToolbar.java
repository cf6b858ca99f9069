/*
 * Builds a toolbar whose content comes from its own layout: a back text, a search area with a
 * hint, and an address text. Callers give it click listeners and texts through the setters.
 */
package melrivel.shichao.wenle.view.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public class SearchOrLocationToolbar extends Toolbar {
    private TextView finish_iv;
    private RelativeLayout rl_search ;

    private TextView tv_address;
    private TextView tv_search_hint ;

    /**
     * The shorter constructors pass null attrs and 0 to the three-argument one, so init runs once
     * whichever constructor is used.
     */
    public SearchOrLocationToolbar(Context context) {
        this(context, null);
    }

    public SearchOrLocationToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchOrLocationToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root adds the layout's children to the toolbar, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.toolbar_search_or_location, this);
        finish_iv =  (TextView) findViewById(R.id.finish_iv);
        rl_search =  (RelativeLayout) findViewById(R.id.rl_search);
        tv_search_hint =  (TextView) findViewById(R.id.tv_search_hint);
        tv_address =  (TextView) findViewById(R.id.tv_address) ;
        finish_iv.setText("返回");

     }


    /**
     * Sets the click listener on the back text.
     */
    public void setCloseHmiClick(OnClickListener onClickListener) {
        finish_iv.setOnClickListener(onClickListener);
    }

    public void setSearchClick(OnClickListener onClickListener) {
        rl_search.setOnClickListener(onClickListener);
    }
    public void setAddressClick(OnClickListener onClickListener) {
        tv_address.setOnClickListener(onClickListener);
    }

    public void setSearchHint( String hint){
        tv_search_hint.setText(hint);
    }
    public  void setAddressText(String text){
        tv_address.setText(text);
    }

}
