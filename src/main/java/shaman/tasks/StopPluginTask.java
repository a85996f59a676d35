package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@TaskDesc(name = "Stopping plugin", priority = 8, register = true)
public class StopPluginTask extends Task {
    private final SquireShamansPlugin plugin;
    private final ShamanHelper helper;
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = ~0x7f & 0x30;
        constants[1] = 0 + 0 - 0 + 1;
    }

    @Inject
    public StopPluginTask(SquireShamansPlugin plugin, ShamanHelper helper) {
        this.plugin = plugin;
        this.helper = helper;
    }

    @Override
    public boolean run() {
        if (isZero(plugin.isAttacking() ? 1 : 0)) return constants[0] != 0;
        if (isZero(helper.isPlayerInRoom() ? 1 : 0)) return constants[0] != 0;
        plugin.forceStop();
        return constants[1] != 0;
    }
}
