/*
 * Draws a thrown weapon entity as the item stack it carries, turned to match the entity's yaw and
 * pitch, and then hands the rest of the frame to the base renderer. The item is drawn through the
 * shared item renderer in the FIXED display context inside its own pose push and pop, so the
 * rotations stay local.
 */
package com.Torvoza.throwit.entity.client;

import com.Torvoza.throwit.entity.ThrownWeaponEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ThrownWeaponRenderer extends EntityRenderer<ThrownWeaponEntity> {

    /**
     * Taken from the context once in the constructor and reused on every frame.
     */
    private final ItemRenderer itemRenderer;

    public ThrownWeaponRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.itemRenderer = ctx.m_174025_();
        this.f_114477_ = 0.5F;
        this.f_114478_ = 0.75F;
    }

    @Override
    public void m_7392_(@Nonnull ThrownWeaponEntity entity, float entityYaw, float partialTicks, @Nonnull PoseStack poseStack,
                       @Nonnull MultiBufferSource buffer, int packedLight) {
        ItemStack stack = entity.getWeaponItem();
        // An empty stack skips the item drawing, but the super call below still runs.
        if (!stack.m_41619_()) {
            // Everything between here and the matching m_85849_ call below is undone afterward, so
            // these rotations do not reach the super call.
            poseStack.m_85836_();

            // Orient the item along the interpolated yaw and pitch of the entity
            poseStack.m_252781_(Axis.f_252436_.m_252977_(
                    Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
            // Applied after the yaw rotation, so the pitch turns about an axis that has already
            // been yawed; swapping the two calls changes the result.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(
                    Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) - 90.0F));

            // Uses the entity's packed light and the default overlay, so the item is lit like the
            // block it sits in.
            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED,
                    packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), 0);

            // Must stay paired with the push above; if it is left out, later renderers in the same
            // frame inherit these rotations.
            poseStack.m_85849_();
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    @Nonnull
    public ResourceLocation m_5478_(@Nonnull ThrownWeaponEntity entity) {
        // Returns the same location for every entity; the item is drawn above through the item
        // renderer, and nothing in m_7392_ reads this value.
        return new ResourceLocation("minecraft", "textures/misc/unknown_pack.png");
    }
}
