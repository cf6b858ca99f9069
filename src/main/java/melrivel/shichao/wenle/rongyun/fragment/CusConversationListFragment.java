package melrivel.shichao.wenle.rongyun.fragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The app's conversation list, on the Messages page (IMHoplerFragment, created in code) and in
 * MessageActivity (declared in ac_message under conversationlist). Its callers give it the
 * conversation types through setUri; the list, its rows and the tap that opens a conversation are
 * RongIM's ConversationListFragment.
 */
public class CusConversationListFragment extends ConversationListFragment {
}
