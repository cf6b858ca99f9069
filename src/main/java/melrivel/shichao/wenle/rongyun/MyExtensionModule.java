/*
 * Supplies the plugins for the chat input panel. It replaces the default plugin list with up to
 * four need-order plugins, MyPlugin1 to MyPlugin4. Each plugin gets the same targetId and the need
 * entry at its own index.
 */
package melrivel.shichao.wenle.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.data.MyNeedData;

public class MyExtensionModule extends DefaultExtensionModule {
    /**
     * Sets how many plugins appear. needDatas must hold at least this many entries, or
     * needDatas.get throws IndexOutOfBoundsException.
     */
    private int count = 0;
    private String targetId = "";
    private List<MyNeedData> needDatas = new ArrayList<>();

    public MyExtensionModule(int count, String targetId,
                             List<MyNeedData> needDatas) {
        this.count = count;
        this.targetId = targetId;
        this.needDatas = needDatas;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        // drop the built-in plugins, only the need-order plugins are shown
        pluginModules.clear();
        // Only counts 1 to 4 add plugins; any other value leaves the list empty. For example,
        // count 3 adds MyPlugin1, MyPlugin2 and MyPlugin3 with needDatas entries 0, 1 and 2.
        if (count == 1) {
            pluginModules.add(new MyPlugin1(targetId, needDatas.get(0)));
        }
        if (count == 2) {
            pluginModules.add(new MyPlugin1(targetId, needDatas.get(0)));
            pluginModules.add(new MyPlugin2(targetId, needDatas.get(1)));
        }
        if (count == 3) {
            pluginModules.add(new MyPlugin1(targetId, needDatas.get(0)));
            pluginModules.add(new MyPlugin2(targetId, needDatas.get(1)));
            pluginModules.add(new MyPlugin3(targetId, needDatas.get(2)));
        }
        if (count == 4) {
            pluginModules.add(new MyPlugin1(targetId, needDatas.get(0)));
            pluginModules.add(new MyPlugin2(targetId, needDatas.get(1)));
            pluginModules.add(new MyPlugin3(targetId, needDatas.get(2)));
            pluginModules.add(new MyPlugin4(targetId, needDatas.get(3)));
        }
        return pluginModules;
    }
}
