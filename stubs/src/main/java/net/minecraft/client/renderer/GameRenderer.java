// Stand-in.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Gives null here instead of the game's shader.
     */
    public static Object getPositionTexShader() { return null; }
}
