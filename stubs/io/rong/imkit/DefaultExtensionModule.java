// Stand-in for RongCloud IM 2.x (io.rong.imkit.DefaultExtensionModule): the built-in module, registered
// from the start; it offers the location plugin.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.LocationPlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    /** A new, changeable list each time. */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new LocationPlugin());
        return plugins;
    }
}
