// Stand-in.
package net.minecraft.client.renderer;

public class RenderType {
    /**
     * Returns a new object on each call, while the game shares one.
     */
    public static RenderType cutout() { return new RenderType(); }
}
