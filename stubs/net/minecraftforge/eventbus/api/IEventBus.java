// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds each @SubscribeEvent method of the object. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** True when the event was canceled. */
    boolean post(Event event);
}
