// Stand-in for Minecraft's DamageType: only named as a Holder's type here.
package net.minecraft.world.damagesource;

public class DamageType {}
