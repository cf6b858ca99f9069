/*
 * Builds a conversation-list URI for the app's own package and hands it to a conversation-list
 * fragment. The fragment is added to the layout only on first creation; after a recreation the
 * fragment manager restores it. The back button finishes the activity.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.rongyun.fragment.CusConversationListFragment;

/**
 * 店铺管理 - 客服消息: the store's chat conversations with its customers; a tap opens the
 * conversation.
 */
public class ModifyIMActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_im);

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("客服消息");
        iv_back.setOnClickListener(v -> finish());

        // Private conversations, each shown on its own row (not aggregated).
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // Adding the fragment again on a restore would put a second fragment over the one the
        // manager restored.
        if (savedInstanceState == null) {
            CusConversationListFragment fragment = new CusConversationListFragment();
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conversationlist, fragment)
                    .commit();
        }
    }
}
