// Stand-in for Minecraft's InteractionResultHolder: the result of using an item, and the stack.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final String result;
    private final T object;

    public InteractionResultHolder(String result, T object) {
        this.result = result;
        this.object = object;
    }

    /** The client reports success, the server consumes the use. */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "SUCCESS" : "CONSUME", object);
    }

    @Override
    public String toString() {
        return result;
    }
}
