// Stand-in for Forge's IConfigSpec: a config's definition.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {}
