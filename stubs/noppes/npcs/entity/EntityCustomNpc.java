// Stand-in for CustomNPCs' NPC entity: only its class name matters to the armor rules.
package noppes.npcs.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityCustomNpc extends LivingEntity {
    public EntityCustomNpc(Level level) { super(level); }
}
