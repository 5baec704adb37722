/*
 * Mod entry point whose constructor wires up everything when the mod loads. The guide book goes
 * into a deferred item register attached to the mod event bus, which also receives the
 * creative-tab listener. The armor rules, the book's events and command registration go on the
 * Forge game bus. The server config spec from CtConfig and the network are registered in the same
 * pass.
 */
package com.lorvanex.core;

import com.lorvanex.core.armor.ArmorDurabilityRules;
import com.lorvanex.core.guide.GuideBookItem;
import com.lorvanex.core.guide.GuideCommand;
import com.lorvanex.core.network.CtNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Mod entry point: registers the guide book, config, network, armor rules and the guide command. */
@Mod(CtCore.MOD_ID)
public class CtCore {

    public static final String MOD_ID = "ctcore";

    /**
     * Entries wait here until ITEMS.register(modBus) attaches the register, and GUIDE_BOOK only
     * resolves to an item after registration has run.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final RegistryObject<Item> GUIDE_BOOK =
            ITEMS.register("guide_book", GuideBookItem::new);

    public CtCore() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // This has to happen in the constructor, before registry events fire, or GUIDE_BOOK never
        // becomes a registered item.
        ITEMS.register(modBus);
        modBus.addListener(this::creativeTabs);

        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, CtConfig.SPEC);

        CtNetwork.register();

        MinecraftForge.EVENT_BUS.register(new ArmorDurabilityRules());
        MinecraftForge.EVENT_BUS.register(new GuideBookItem.Events());

        // The guide command is added to whichever dispatcher each RegisterCommandsEvent carries.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent e) ->
                GuideCommand.register(e.getDispatcher()));
    }

    private void creativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the tab matching CreativeModeTabs.f_256869_ receives the book; events for other
        // tabs do nothing.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(GUIDE_BOOK);
        }
    }
}
