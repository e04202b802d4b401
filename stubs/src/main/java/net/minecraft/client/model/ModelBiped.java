/*
 * The pose hook is inherited empty here, so parts keep their angles, while Minecraft's biped
 * swings the limbs and turns the head.
 */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's ModelBiped: the seven biped parts, their visibility, pose state, and rendering each visible part. */
public class ModelBiped extends ModelBase {
    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW }

    public ModelRenderer field_78116_c = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_178720_f = new ModelRenderer(this, 32, 0);
    public ModelRenderer field_78115_e = new ModelRenderer(this, 16, 16);
    public ModelRenderer field_178723_h = new ModelRenderer(this, 40, 16);
    public ModelRenderer field_178724_i = new ModelRenderer(this, 40, 16);
    public ModelRenderer field_178721_j = new ModelRenderer(this, 0, 16);
    public ModelRenderer field_178722_k = new ModelRenderer(this, 0, 16);
    public boolean field_78117_n;
    public ArmPose field_187076_m = ArmPose.EMPTY;
    public ArmPose field_187075_l = ArmPose.EMPTY;

    private ModelRenderer[] parts() {
        return new ModelRenderer[] {field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k};
    }

    public void func_178719_a(boolean visible) {
        for (ModelRenderer p : parts()) p.field_78806_j = visible;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, age, yaw, pitch, scale, entity);
        for (ModelRenderer p : parts()) p.func_78785_a(scale);
    }
}
