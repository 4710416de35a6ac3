// Stand-in for Minecraft's ItemRenderer: nothing to draw on, so it prints and keeps what it is given.
package net.minecraft.client.renderer.entity;

import java.util.*;
import org.joml.Matrix4f;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemRenderer {
    public final List<Object> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        System.out.println("draw " + stack + " " + context);
        drawn.addAll(List.of(stack, context, new Matrix4f(poseStack.last())));
    }
}
