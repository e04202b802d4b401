package net.minecraft.util;

/** Stand-in for Minecraft's ActionResult: an outcome with its result, which nothing in the stand-in host reads. */
public class ActionResult<T> {
    /**
     * Ignores both arguments; Minecraft keeps them.
     */
    public ActionResult(EnumActionResult type, T result) {
    }
}
