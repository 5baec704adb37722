// Stand-in for Minecraft's DamageSource: damage type, causing entity and direct entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public record DamageSource(Holder<DamageType> m_269150_, Entity m_7639_, Entity m_7640_) {}
