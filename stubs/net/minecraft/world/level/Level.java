// Stand-in for Minecraft's Level: a client or server world and the items lying on its ground.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;

public class Level {
    public final boolean f_46443_;
    public final List<ItemEntity> dropped = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
