/*
 * Draws a bag as two boxes attached to field_78115_e, tinted with the colour read from the stack
 * it was built with. The constructor builds both boxes and attaches them to that part, so they
 * take on its pose. The func_78088_a override hides every other biped part and sets the tint
 * inside a GlStateManager push/pop pair before handing off to the superclass. renderBag draws the
 * two boxes by themselves, repeating that part's offset, position and rotation by hand.
 */
package aggro.pixlplus.client.model;

import java.awt.Color;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class BagModel extends ModelBiped
{
	public ModelRenderer bag;
	public ModelRenderer bagBase;
	/**
	 * Its item is cast to ItemArmor in func_78088_a, so this must hold an ItemArmor stack or
	 * drawing throws ClassCastException.
	 */
	private ItemStack stack;
	/**
	 * Set only when the constructor's entity is an EntityPlayer, and left null otherwise.
	 */
	private EntityPlayer player;
	private Entity entity;
	
	public BagModel(ItemStack stack, Entity entity)
	{
		super();
		this.stack = stack;
		this.entity = entity;
		if(entity instanceof EntityPlayer) {
			player = (EntityPlayer)entity;
			System.out.println("found player");
		}
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		
		// Both boxes share the offset (-4, 0, -2). The base starts lower (5.5 against -1) and is
		// wider but shorter than the bag box.
		this.bagBase = new ModelRenderer(this, 32, 19);
		this.bagBase.func_78793_a(-4.0F, 0.0F, -2.0F);
		this.bagBase.func_78790_a(-1.0F, 5.5F, 3.5F, 10, 7, 6, 0.0F);
		
		this.bag = new ModelRenderer(this, 36, 0);
		this.bag.func_78793_a(-4.0F, 0.0F, -2.0F);
		this.bag.func_78790_a(-0.5F, -1.0F, 4.0F, 9, 12, 5, 0.0F);
		
		// Because the boxes are attached to this part, its visibility and angles carry over to
		// them.
		this.field_78115_e.func_78784_a(0, 0);
		this.field_78115_e.func_78792_a(this.bag);
		this.field_78115_e.func_78792_a(this.bagBase);
	}

	// all biped parts stay hidden regardless of the requested visibility
	@Override
	public void func_178719_a(boolean visible)
	{
		super.func_178719_a(false);
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
	        float headPitch, float scale)
	{
		// This must come before the flag below is set, because the override clears every part's
		// flag, field_78115_e's included.
		this.func_178719_a(false);
		// only the body, which carries the bag parts, is shown
		this.field_78115_e.field_78806_j = true;
		GlStateManager.func_179094_E();
		// Color splits the packed int into channels, and each channel is scaled to the 0..1 range.
		// For example, 0xFF8000 gives 1.0, about 0.502, and 0.0.
		Color color = new Color(((ItemArmor) this.stack.func_77973_b()).func_82814_b(this.stack));
		GlStateManager.func_179124_c(color.getRed()/255f, color.getGreen()/255f, color.getBlue()/255f);
		super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
		
		if (this.field_78091_s)
		{
			GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
			GlStateManager.func_179109_b(0.0F, 24.0F * scale, 0.0F);
		}
		else if (entityIn.func_70093_af())
		{
			GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
		}
		GlStateManager.func_179121_F();
	}

	/**
	 * Leaves the GL state as it found it. The offset translation is undone at the end, the
	 * unrotated path reverses its own translate, and the rotated path pops what it pushed.
	 */
	public void renderBag(float scale) {
		ModelRenderer modelrenderer = this.field_78115_e;
		GlStateManager.func_179109_b(modelrenderer.field_82906_o, modelrenderer.field_82908_p, modelrenderer.field_82907_q);
		
		// With all three angles at zero, no push is needed: a scaled translate and its exact
		// opposite are enough, and a zero position skips even that. Any nonzero angle takes the
		// pushed path instead.
		if (modelrenderer.field_78795_f == 0.0F && modelrenderer.field_78796_g == 0.0F && modelrenderer.field_78808_h == 0.0F)
		{
			if (modelrenderer.field_78800_c == 0.0F && modelrenderer.field_78797_d == 0.0F && modelrenderer.field_78798_e == 0.0F)
			{
				this.bag.func_78785_a(scale);
				this.bagBase.func_78785_a(scale);
			}
			else
			{
				GlStateManager.func_179109_b(modelrenderer.field_78800_c * scale, modelrenderer.field_78797_d * scale, modelrenderer.field_78798_e * scale);
				this.bag.func_78785_a(scale);
				this.bagBase.func_78785_a(scale);
				GlStateManager.func_179109_b(-modelrenderer.field_78800_c * scale, -modelrenderer.field_78797_d * scale, -modelrenderer.field_78798_e * scale);
			}
		}
		else
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(modelrenderer.field_78800_c * scale, modelrenderer.field_78797_d * scale, modelrenderer.field_78798_e * scale);
			
			// Rotations are applied about z, then y, then x, and each one only when its angle is
			// nonzero. Radians are converted to degrees with 180/PI, so 0.5 becomes about 28.65.
			if (modelrenderer.field_78808_h != 0.0F)
			{
				GlStateManager.func_179114_b(modelrenderer.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
			}
			
			if (modelrenderer.field_78796_g != 0.0F)
			{
				GlStateManager.func_179114_b(modelrenderer.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
			}
			
			if (modelrenderer.field_78795_f != 0.0F)
			{
				GlStateManager.func_179114_b(modelrenderer.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
			}
			
			this.bag.func_78785_a(scale);
			this.bagBase.func_78785_a(scale);
			
			GlStateManager.func_179121_F();
		}
		
		GlStateManager.func_179109_b(-modelrenderer.field_82906_o, -modelrenderer.field_82908_p, -modelrenderer.field_82907_q);
	}
	
	/**
	 * Writes the three angle fields that renderBag reads. Any nonzero value sends renderBag down
	 * its pushed, rotated path.
	 */
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
