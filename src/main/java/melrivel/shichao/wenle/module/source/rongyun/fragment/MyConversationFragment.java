/*
 * Swaps the stock RongCloud conversation list adapter for a subclass. The subclass's add and
 * bindView overrides pass straight to the base class, leaving a hook for customising new messages
 * and their views.
 */
package melrivel.shichao.wenle.module.source.rongyun.fragment;

import android.content.Context;
import android.view.View;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 融云会话界面扩展类
 */

public class MyConversationFragment extends ConversationFragment {

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The base fragment builds its message list from the adapter returned here, so this is
        // what puts the subclass in use.
        return new MyMessageListAdapter(context);
    }

    private class MyMessageListAdapter extends MessageListAdapter {

        public MyMessageListAdapter(Context context) {
            super(context);
        }

        /**
         * 发新消息时数据更新
         */
        @Override
        public void add(UIMessage elem) {
            super.add(elem);
        }

        /**
         * 绑定消息视图
         */
        @Override
        protected void bindView(View v, int position, UIMessage data) {
            super.bindView(v, position, data);
        }


    }

}
