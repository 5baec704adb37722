// Stand-in for the game: loads the mod, starts its server, and plays one client from lines of input.
package game;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.crafttaleclash.ClashManager;
import com.crafttaleclash.HungerGamesManager;
import com.electronwill.nightconfig.toml.TomlParser;
import com.lorvanex.core.CtCore;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import noppes.npcs.entity.EntityCustomNpc;
import org.lwjgl.glfw.GLFW;

public final class Game {
    private static final List<ResourceKey<CreativeModeTab>> TABS =
            List.of(new ResourceKey<>(minecraft("building_blocks")), CreativeModeTabs.f_256869_,
                    new ResourceKey<>(minecraft("combat")));
    /** Compile-time constants, so that GLFW's natives are never loaded. */
    private static final Map<String, Integer> KEYS = Map.of("LEFT", GLFW.GLFW_KEY_LEFT, "RIGHT", GLFW.GLFW_KEY_RIGHT,
            "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN, "PAGE_UP", GLFW.GLFW_KEY_PAGE_UP,
            "PAGE_DOWN", GLFW.GLFW_KEY_PAGE_DOWN, "ESCAPE", GLFW.GLFW_KEY_ESCAPE);
    private static final Item DIRT = new Item(new Item.Properties());
    /** Iron helmet, chestplate, leggings and boots, in the order of LivingEntity.ARMOR. */
    private static final int[] IRON_DURABILITY = {165, 240, 225, 195};
    private static final String[] IRON_NAMES = {"iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots"};
    private final Item[] ironArmor = new Item[4];

    private final Path folder;
    private final BufferedReader in;
    private final PrintStream out;
    private final Level server = new Level(false);
    private final Level client = new Level(true);
    private final Minecraft mc = Minecraft.m_91087_();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Map<String, ServerPlayer> players = new HashMap<>();
    private final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
    private ServerPlayer player;
    private boolean started;

    public Game(Path folder, Reader in, PrintStream out) {
        this.folder = folder;
        this.in = new BufferedReader(in);
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        new Game(Path.of(""), new InputStreamReader(System.in), System.out).run();
    }

    private static ResourceLocation minecraft(String path) { return new ResourceLocation("minecraft", path); }

    /** Starts the game the first time; then plays lines until the input ends or says quit. */
    public void run() throws Exception {
        if (!started) {
            started = true;
            start();
        }
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                play(line.trim(), line.trim().split(" "));
            } catch (Exception e) {
                out.println("? " + e);
            }
            // The real server ticks twenty times a second; here one start and one end tick follow
            // each input line, so tick-driven work advances one tick per line.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            if (mc.screen != null) {
                GuiGraphics g = new GuiGraphics();
                // Minecraft passes the mouse position and frame time to render; here the mouse is
                // at -1, -1 and the partial tick 0, and the drawn strings are printed instead of
                // shown.
                mc.screen.m_88315_(g, -1, -1, 0);
                g.drawn.forEach(out::println);
            }
        }
    }

    /** Loads the mod as Forge does, then starts the server: its config, then its commands. */
    private void start() throws Exception {
        ForgeRegistries.ITEMS.register(minecraft("dirt"), DIRT);
        for (int i = 0; i < 4; i++) {
            ironArmor[i] = new Item(new Item.Properties().durability(IRON_DURABILITY[i]));
            ForgeRegistries.ITEMS.register(minecraft(IRON_NAMES[i]), ironArmor[i]);
        }
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modBus = modBus;
        String modId = CtCore.class.getAnnotation(Mod.class).value();
        ModLoadingContext.get().modId = modId;
        CtCore.class.getConstructor().newInstance();
        modBus.post(new RegisterEvent());
        // Forge fires this event for every creative tab; only these three are built here, so an
        // item placed in any other tab shows in none.
        for (ResourceKey<CreativeModeTab> key : TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            tabs.put(key, event.items);
        }
        Path config = folder.resolve("serverconfig/" + modId + "-server.toml");
        // Forge writes a default server config file when none exists; here a missing file is left
        // absent and nothing is loaded.
        if (Files.exists(config) && ModLoadingContext.get().configs.get(modId + "-server") instanceof ForgeConfigSpec spec) {
            spec.load(new TomlParser().parse(Files.newBufferedReader(config)));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    private void play(String line, String[] w) throws Exception {
        if (line.startsWith("/")) {
            try {
                commands.execute(line.substring(1), new CommandSourceStack(player));
            } catch (Exception e) {
                out.println("[chat] " + e.getMessage());
            }
            return;
        }
        switch (w[0]) {
            case "" -> { }
            case "join" -> {
                // Joining again by name reuses the same ServerPlayer, unlike a real login, which
                // creates a new player object.
                player = players.computeIfAbsent(w[1], name -> new ServerPlayer(server, out));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "tab" -> out.println(String.join(" ",
                    commands.suggest(line.substring(4).replaceFirst("^/", ""), new CommandSourceStack(player))));
            case "use" -> {
                ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                if (!held.m_41619_()) {
                    held.item.m_7203_(client, player, InteractionHand.MAIN_HAND);
                    held.item.m_7203_(server, player, InteractionHand.MAIN_HAND);
                }
            }
            case "inv" -> {
                for (int i = 0; i < 36; i++) {
                    describe("slot " + i, player.m_150109_().items[i]);
                }
                for (int i = 0; i < 4; i++) {
                    describe(LivingEntity.ARMOR[i].name().toLowerCase(), player.m_6844_(LivingEntity.ARMOR[i]));
                }
                for (ItemEntity dropped : server.dropped) {
                    describe("dropped", dropped.stack);
                }
            }
            case "fill" -> {
                while (player.m_150109_().m_36054_(new ItemStack(DIRT, 64))) { }
            }
            case "tabs" -> tabs.forEach((key, items) -> out.println(key.m_135782_() + " ->" + items.stream()
                    .map(item -> " " + ForgeRegistries.ITEMS.getKey(item)).collect(Collectors.joining())));
            case "armor" -> {
                for (int i = 0; i < 4; i++) {
                    player.m_8061_(LivingEntity.ARMOR[i], new ItemStack(ironArmor[i]));
                }
            }
            case "hit" -> hit(w[1], Float.parseFloat(w[2]));
            case "clash" -> {
                if (w[1].equals("on")) {
                    ClashManager.get().participants.add(player.m_20148_());
                } else {
                    ClashManager.get().participants.remove(player.m_20148_());
                }
            }
            case "hg" -> {
                HungerGamesManager hg = HungerGamesManager.get();
                hg.active = w[1].equals("on");
                hg.participants.clear();
                if (hg.active) {
                    hg.participants.add(player.m_20148_());
                }
            }
            case "key" -> mc.screen.m_7933_(KEYS.get(w[1]), 0, 0);
            case "click" -> mc.screen.m_6375_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0);
            case "scroll" -> mc.screen.m_6050_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "size" -> {
                mc.width = Integer.parseInt(w[1]);
                mc.height = Integer.parseInt(w[2]);
                if (mc.screen != null) {
                    mc.screen.init(mc.font, mc.width, mc.height);
                }
            }
            default -> out.println("? unknown line: " + line);
        }
    }

    /** mob: a zombie; npc: a CustomNPCs NPC; fruit: a Mine Mine no Mi ability; fall: no entity. */
    private void hit(String kind, float amount) {
        Entity by = switch (kind) {
            case "mob" -> new LivingEntity(server);
            case "npc" -> new EntityCustomNpc(server);
            case "fruit", "fall" -> null;
            default -> throw new IllegalArgumentException("hit mob|npc|fruit|fall AMOUNT");
        };
        ResourceLocation type = kind.equals("fruit") ? new ResourceLocation("mineminenomi", "ability")
                : minecraft(kind.equals("fall") ? "fall" : "mob_attack");
        player.hurt(new DamageSource(() -> Optional.of(new ResourceKey<>(type)), by, by), amount);
        out.println("armor:" + Stream.of(LivingEntity.ARMOR).map(slot -> {
            ItemStack piece = player.m_6844_(slot);
            return " " + slot.name().toLowerCase() + " " + (piece.m_41619_() ? "broken" : piece.m_41773_() + "/" + piece.m_41776_());
        }).collect(Collectors.joining(",")));
    }

    /** Item id, count, rarity, glint, durability, then the tooltip's lines. */
    private void describe(String where, ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }
        Item item = stack.item;
        out.println(where + ": " + ForgeRegistries.ITEMS.getKey(item) + " x" + stack.count + " "
                + item.properties.rarity.name().toLowerCase() + (item.m_5812_(stack) ? " glint" : "")
                + (stack.m_41763_() ? " " + stack.m_41773_() + "/" + stack.m_41776_() : ""));
        List<Component> tip = new ArrayList<>();
        item.m_7373_(stack, client, tip, TooltipFlag.NORMAL);
        tip.forEach(line -> out.println("  " + line.getString()));
    }
}
