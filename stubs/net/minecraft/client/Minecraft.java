// Stand-in for Minecraft's client: the open screen, the window's GUI size and the classpath's resources.
package net.minecraft.client;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Screen screen;
    public int width = 427;
    public int height = 240;

    public static Minecraft m_91087_() { return INSTANCE; }

    /** null closes the open screen. */
    public void m_91152_(Screen s) {
        // Minecraft's setScreen calls removed() on the old screen and opens the title screen for
        // null when no world is loaded; this stub only swaps the field and inits the new one.
        screen = s;
        if (s != null) {
            s.init(font, width, height);
        }
    }

    public ResourceManager m_91098_() { return Minecraft::listResources; }

    /** Each file under assets/NAMESPACE/FOLDER/ in the classpath's directories. */
    private static Map<ResourceLocation, Resource> listResources(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new HashMap<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets"))) {
                Path assets = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(assets)) {
                    for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        Path rel = assets.relativize(f);
                        ResourceLocation rl = new ResourceLocation(rel.getName(0).toString(),
                                rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/'));
                        if (rl.m_135815_().startsWith(folder + "/") && filter.test(rl)) {
                            found.put(rl, new Resource(f));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't list resources", e);
        }
        return found;
    }
}
