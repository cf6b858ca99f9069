// Stand-in for RongCloud IM 2.x (io.rong.imkit.RongExtension): the chat input under a conversation: a text
// field with a send button, and a "+" button that opens the panel of plugins of the registered extension
// modules (RongExtensionManager); a plugin's click gets the conversation's fragment and this input.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Only a text field with a send button and a "+" plugin panel is built; the SDK's chat input also
 * offers voice and emoji input, which this stub lacks.
 */
public class RongExtension extends LinearLayout {

    private final EditText input;
    private final LinearLayout panel;
    private final HorizontalScrollView panelScroll;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> togglePanel());
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(plus);
        row.addView(send);
        addView(row);
        panelScroll = new HorizontalScrollView(context);
        panel = new LinearLayout(context);
        panelScroll.addView(panel);
        panelScroll.setVisibility(GONE);
        addView(panelScroll);
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    private void togglePanel() {
        if (panelScroll.getVisibility() == VISIBLE) {
            panelScroll.setVisibility(GONE);
            return;
        }
        panel.removeAllViews();
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> offered = module.getPluginModules(conversationType);
            if (offered != null) plugins.addAll(offered);
        }
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (final IPluginModule plugin : plugins) {
            TextView entry = new TextView(getContext());
            entry.setText(plugin.obtainTitle(getContext()));
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(pad, pad, pad, pad);
            Drawable icon = plugin.obtainDrawable(getContext());
            entry.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            entry.setOnClickListener(v -> plugin.onClick(fragment, this));
            panel.addView(entry);
        }
        panelScroll.setVisibility(VISIBLE);
    }

    /** Hands an activity result on to the plugins shown. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPluginModule plugin : plugins) plugin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        panelScroll.setVisibility(View.GONE);
    }
}
