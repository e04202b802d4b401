package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ModelRenderer: pose fields, children, and a render count in place of drawing. */
public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_82906_o, field_82908_p, field_82907_q;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<ModelRenderer> field_78805_m = new ArrayList<>();
    public int textureU, textureV, boxes, renders;

    /**
     * Ignores the model; Minecraft adds the part to the model's box list.
     */
    public ModelRenderer(ModelBase model, int u, int v) { func_78784_a(u, v); }

    public ModelRenderer func_78784_a(int u, int v) {
        textureU = u;
        textureV = v;
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /**
     * Only counts; Minecraft stores a cube for drawing.
     */
    public void func_78790_a(float x, float y, float z, int w, int h, int d, float grow) { boxes++; }

    public void func_78792_a(ModelRenderer child) { field_78805_m.add(child); }

    public void func_78785_a(float scale) {
        if (!field_78806_j || field_78807_k) return;
        renders++;
        for (ModelRenderer c : field_78805_m) c.func_78785_a(scale);
    }
}
