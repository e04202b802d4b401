/*
 * Client screen for a bag container that shows one section of the bag nine slots at a time. It
 * draws a background tinted by the bag's colour, a row of section tabs with an arrow over the
 * current one, and a strip of party sprites. Left clicks on the tabs set the container's section.
 * A right click on a sprite stores the chosen party index here and in the container's chosenID and
 * ischosen. On the next update tick, if ischoose is set, applyPokemonEffect runs and the selection
 * is cleared. Mouse release, the scroll wheel and the w/s keys move index in steps of 9 and pass
 * it to UpdateSlotPositions.
 */
package aggro.pixlplus.gui;

import aggro.pixlplus.Pixlplus;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.interfaces.IPokeBag.PokeBagSection;
import aggro.pixlplus.containers.PokeBagContainer;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;

import java.awt.Color;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class PokeBagGui extends GuiContainer{
    
    /**
     * Only used to vary how long a clicked tab keeps its pressed look.
     */
    private Random rand = new Random();
    
    private InventoryPlayer playerInv;

    /**
     * Index among the non-null party members as counted while drawing and clicking, or -1 for
     * none; copied into the container's chosenID.
     */
    public int chosen = -1;
    private int chosenaction = -1;
    
    public boolean inchoose;
    
    /**
     * First slot of the visible page; the paging code keeps it a multiple of 9 and clamps it
     * against the slot count.
     */
    public int index = 0;
    
    /**
     * Counts down by partialTicks every background frame; while above zero, or while ispress holds
     * until mouse release, the selected tab is drawn pressed.
     */
    private float presstime = 0f;
    private boolean ispress = false;
	
	private PokeBagSection section = PokeBagSection.MISC;
	
	private static final ResourceLocation BG_TEXTURE = new ResourceLocation("pixlplus", "textures/gui/bag.png");
	private static final ResourceLocation ARROW_TEXTURE = new ResourceLocation("pixlplus", "textures/gui/pokebag_arrow.png");

	public boolean ischoose = false;
	
	@Nullable
	public Slot useSlot = null;
    
    /**
     * The 176 by 171 values written to field_146999_f and field_147000_g are the sizes the
     * background code centres and slices.
     */
    public PokeBagGui(Container container, InventoryPlayer playerInv){
        super(container);
        this.playerInv = playerInv;
        field_146999_f = 176;
        field_147000_g = 171;
    }
    
    /**
     * Tab position for a section, used both for the arrow and for the selected tab; MISC and any
     * unlisted section fall to the default and share tab 0 with ALL.
     */
    public int getOffsetForSection(PokeBagSection section) {
    	switch(section) {
		case ALL:
			return 0;
		case BATTLE:
			return 3;
		case HEAL:
			return 4;
		case POKEBALL:
			return 1;
		case TMHM:
			return 2;
		default:
			return 0;
    	}
    }
    
    /**
     * Inverse of getOffsetForSection for clicked tabs: 0 to 4 map to sections, and any other
     * offset gives ALL.
     */
    public static PokeBagSection getSectionForOffset(int offset) {
    	switch(offset) {
		case 0:
			return PokeBagSection.MISC;
		case 1:
			return PokeBagSection.POKEBALL;
		case 2:
			return PokeBagSection.TMHM;
		case 3:
			return PokeBagSection.BATTLE;
		case 4:
			return PokeBagSection.HEAL;
		default:
			return PokeBagSection.ALL;
    	}
    }

    /**
     * Background is drawn in bands. The top 86 rows are tinted at 0.75 saturation. Row 86 is
     * tinted at half that, 0.375. The rest is drawn white. For a pure red bag, the top band gets
     * green and blue of 0.25+0*0.75=0.25, and row 86 gets 0.625.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY){
    	GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    	field_146297_k.func_110434_K().func_110577_a(BG_TEXTURE);
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        int stitchY = 87;
        ItemStack bag = ((PokeBagContainer)field_147002_h).pokebag;
        if(bag != null) {
	        // The bag's item must be an ItemArmor; its colour integer is split into red, green and
	        // blue for the tint.
	        Color bg = new Color(((ItemArmor)bag.func_77973_b()).func_82814_b(bag));
	        float saturation = 0.75f;
	        float tofill = 1f-saturation;
	        GlStateManager.func_179124_c(tofill+(bg.getRed()/255f)*saturation, tofill+(bg.getGreen()/255f)*saturation, tofill+(bg.getBlue()/255f)*saturation);
	        func_73729_b(x, y, 0, 0, field_146999_f, stitchY-1);
	        saturation *= 0.5f;
	        tofill = 1f-saturation;
	        GlStateManager.func_179124_c(tofill+(bg.getRed()/255f)*saturation, tofill+(bg.getGreen()/255f)*saturation, tofill+(bg.getBlue()/255f)*saturation);
	        func_73729_b(x, y+stitchY-1, 0, stitchY-1, field_146999_f, 1);
        }
        // The tint is reset to white so the lower half and the panels redrawn next keep their
        // texture colours.
        GlStateManager.func_179124_c(1f, 1f, 1f);
        func_73729_b(x, y+stitchY, 0, stitchY, field_146999_f, field_147000_g-stitchY);
        // These three blits redraw the slot grid and the title strip untinted over the tinted
        // band.
        func_73729_b(x+7, y+14, 7, 14, 162, 71);
        func_73729_b(x+6, y+3, 6, 3, 164, 9);
        func_73729_b(x+7, y+2, 7, 2, 162, 11);
        field_146297_k.func_110434_K().func_110577_a(ARROW_TEXTURE);
        // Arrow sits 18 pixels per tab offset to the right, above the current section's tab.
        func_73729_b(getGuiLeft()+7+(18*getOffsetForSection(((PokeBagContainer)field_147002_h).section)), getGuiTop()+10, 0, 0, 16, 16);
        // Ticks down the pressed-tab countdown set in func_73864_a; negative values simply read as
        // not pressed.
        this.presstime -= partialTicks;
    }
    
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
    	// Releasing the mouse ends the held-tab look and re-lays the slots for the current
    	// section, since a click may have changed it.
    	this.ispress = false;
    	if(field_147002_h instanceof PokeBagContainer){
	    	PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
	    	List<Integer> nslots = PokeBagContainer.getSlotsForPokeBagSection(bagcontainer.section, (IPokeBag)bagcontainer.bag);
	    	// Caps index at the start of the last page, e.g. 20 slots gives 18 and 18 slots gives 9.
	    	this.index = Math.min(this.index, Math.floorDiv(Math.max(nslots.size()-1, 0), 9)*9);
	    	// Math.max keeps the start at 0 or above even if index was pushed negative elsewhere.
	    	bagcontainer.UpdateSlotPositions(Math.max(this.index, 0), nslots);
    	}
    	super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks){
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // A non-negative stackindex makes the container's stackslot, when present, get an overlay
        // from the bag texture at (16,203), drawn over the slot.
        final int stackindex = ((PokeBagContainer)this.field_147002_h).stackindex;
    	if(stackindex >= 0) {
    		final Slot slot = ((PokeBagContainer)this.field_147002_h).stackslot;
    		if(slot != null){
    	    	GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    	    	field_146297_k.func_110434_K().func_110577_a(BG_TEXTURE);
    	    	func_73729_b(slot.field_75223_e+getGuiLeft(), slot.field_75221_f+getGuiTop(), 16, 203, 16, 16);
    		}
    	}
    	if(this.field_147002_h instanceof PokeBagContainer){
        	// Re-clamping and re-laying the slots happens only on frames whose partialTicks is
        	// exactly 0.
        	if(partialTicks == 0){
    	    	PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
    	    	List<Integer> nslots = PokeBagContainer.getSlotsForPokeBagSection(bagcontainer.section, (IPokeBag)bagcontainer.bag);
    	    	this.index = Math.min(this.index, Math.floorDiv(Math.max(nslots.size()-1, 0), 9)*9);
    	    	bagcontainer.UpdateSlotPositions(Math.max(this.index, 0), nslots);
        	}
    	}
    }
    
    private void drawBagSlot(Slot slotIn){
    	
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    	// The title is the bag item's translated name, or the stack's custom name if it has one.
    	String name = I18n.func_135052_a(Pixlplus.Items.bag.func_77658_a()+".name");
    	ItemStack bag = ((PokeBagContainer)this.field_147002_h).pokebag;
    	if(bag != null && bag.func_82837_s()){
    		name = bag.func_82833_r();
    	}
    	int maxwidth = 96-30;
    	// Names wider than 66 pixels are trimmed to 66 minus the width of "..." and then get "..."
    	// appended. The result is drawn right-aligned, ending 7 pixels from the right edge.
    	name = field_146289_q.func_78256_a(name) > maxwidth ? (field_146289_q.func_78269_a(name, maxwidth-field_146289_q.func_78256_a("..."))+"...") : name;
        this.field_146289_q.func_78276_b(name, this.field_146999_f - 7 - this.field_146289_q.func_78256_a(name), 4, 0);
        PartyStorage party = ClientStorageManager.party;
        List<Pokemon> team = party.getTeam();
    	this.field_146297_k.func_110434_K().func_110577_a(BG_TEXTURE);
        // Draws five tab icons 18 pixels apart, each taking its own 16-pixel column of the
        // texture. A selected tab reads from row 187 instead of 171. When pressed and selected, it
        // uses the single icon at (16,219).
        for(int i = 0;i < 5;i++){
        	GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        	int x = 8;
        	int y = 15;
        	boolean selected = this.getOffsetForSection(((PokeBagContainer)this.field_147002_h).section) == i;
        	boolean pressed = this.ispress || this.presstime > 0;
        	if(pressed && selected) {
        		this.func_175174_a(x+i*18, y, 16, 219, 16, 16);
        	}else{
        		this.func_175174_a(x+i*18, y, 0+(16*i), 171+(selected ? 16 : 0), 16, 16);
        	}
        }
        // Six empty party frames are drawn 17 pixels apart whenever the team has any entry,
        // however many members there are.
        if (team.size() > 0){
            int i = 0;
            boolean pickedone = true;
            if (this.chosen > team.size() || this.chosen < 0)
                pickedone = false;
            int x = 6 + i * 17;
            int y = -2;
            for (int j = 0; j < 6; j ++) {
                GlStateManager.func_179131_c(1,1,1,1);
        		field_146297_k.func_110434_K().func_110577_a(BG_TEXTURE);
                x = 6 + i * 17;
        		func_73729_b(x, y, 32, 203, 16, 16);
        		i++;
            }
            i = 0;
            // i counts only non-null members, so sprite positions and chosen skip empty party
            // entries. With a member chosen the others are dimmed to 0.6; with none chosen all are
            // drawn at 0.8.
            for (Pokemon pokemon : team){
                Minecraft minecraft = Minecraft.func_71410_x();
                if (pokemon != null){
                    GuiHelper.bindPokemonSprite(pokemon, minecraft);
                    minecraft.func_110434_K().func_110577_a(
                            GuiResources.getPokemonSprite(pokemon));

					x = 6 + i * 17;
					y = -2;
                    if (pickedone && this.chosen >= 0 && this.chosen != i)
                        GlStateManager.func_179131_c(0.6f, 0.6f, 0.6f, 1f);
                    else if (this.chosen < 0)
                        GlStateManager.func_179131_c(0.8f, 0.8f, 0.8f, 1f);
                    else
                        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

                    GuiHelper.drawImageQuad(x, y, 16.0D, 16.f, 0.0D, 0.0D,
                            1.0D, 1.0D,  field_73735_i);
                    // Shifting to screen space lets the hover test compare against the raw mouse
                    // position; the hover info is then drawn back at local coordinates.
                    x += this.getGuiLeft();
                    y += this.getGuiTop();
                    if(mouseX > x && mouseX < x+16 && mouseY > y && mouseY < y+16)
                        GuiHelper.drawPokemonHoverInfo(pokemon, x - this.getGuiLeft(), y - this.getGuiTop());
                    GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                    i ++;
                }
            }
        }
        // Tooltips get the mouse position relative to the screen's left and top offsets, as this
        // method draws in that local space.
        this.func_191948_b(mouseX - this.field_147003_i, mouseY - this.field_147009_r);
    }

    @Override
    public void func_73876_c(){
        // A pending selection is applied once, with the client party's uuid, and then every
        // selection field here and in the container is reset so it cannot fire again.
        if(this.chosen >= 0 && this.ischoose && this.field_147002_h instanceof PokeBagContainer) {
    		PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
        	bagcontainer.applyPokemonEffect(this.useSlot, this.chosen, ClientStorageManager.party.uuid);
            this.inchoose = false;
            this.chosen = -1;
            this.ischoose = false;
            this.useSlot = null;
    		bagcontainer.chosenID = -1;
    		bagcontainer.ischosen = false;
        }
        super.func_73876_c();
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException{
        PartyStorage party = ClientStorageManager.party;
        List<Pokemon> team = party.getTeam();
        if (team.size() > 0){
            int i = 0;
            boolean pokemonfound = false;
            for (Pokemon pokemon : team){
                if (pokemon != null){
                    pokemonfound = true;
                    int x = this.getGuiLeft() + 6 + i * 17;
                    int y = this.getGuiTop();
                    if (mouseX > x && mouseX < x + 16 && mouseY > y && mouseY < y + 16) {
                    	// right click selects this party member when nothing is held on the cursor
                    	if(mouseButton == 1){
	                    	if(this.chosen != i && this.playerInv.func_70445_o() != null && this.playerInv.func_70445_o().func_190926_b()){
	                    		this.chosen = i;
	                    		this.chosenaction = -1;
	                    		((PokeBagContainer)this.field_147002_h).ischosen = true;
	                    		((PokeBagContainer)this.field_147002_h).chosenID = this.chosen;
	                		}
	                    	if(this.field_147002_h instanceof PokeBagContainer) {
	                    	}
                    	}
                    }
                    i ++;
                }
            }
        }
        if(mouseButton == 0) {
        	int x = this.getGuiLeft();
        	int y = this.getGuiTop();
        	// The tab strip spans 18 pixels per section for one fewer than the number of section
        	// values. For example, a click 45 pixels right of the left edge gives (45-7)/18 = 2,
        	// the TMHM tab.
        	if(mouseX > 7+x && mouseX < 7+((PokeBagSection.values().length-1)*18)+x && mouseY > 15+y && mouseY < 31+y) {
        		int clicked = (int)Math.floor((mouseX-7-x)/18);
            	if(this.field_147002_h instanceof PokeBagContainer){
            		PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
            		bagcontainer.section = PokeBagGui.getSectionForOffset(clicked);
                    // Pressed look lasts 2 or 3 partial ticks.
                    this.presstime = 2+this.rand.nextInt(2);
                    this.ispress = true;
            	}
        	}else {
        		Slot useitem = this.getSlotUnderMouse();
        		if(this.chosen >= 0 && useitem != null && useitem.func_75216_d() && !useitem.func_75211_c().func_190926_b()) {
        			if(this.field_147002_h instanceof PokeBagContainer){
        			}
        		}
        	}
        }
        // The superclass always gets the click too, so ordinary slot clicks still work after a tab
        // or sprite click.
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
    
    /**
     * Sets the container's section and lays out the slots of that section from index onward; a
     * negative index is raised to 0.
     */
    public void updateSlots(int index, PokeBagSection section, IPokeBag bag) {
    	if(this.field_147002_h instanceof PokeBagContainer){
    		PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
    		bagcontainer.section = section;
    		bagcontainer.UpdateSlotPositions(Math.max(index, 0), PokeBagContainer.getSlotsForPokeBagSection(section, bag));
    	}
    }
    
    /**
     * Falls back to ALL when the container is not a PokeBagContainer.
     */
    public PokeBagSection getSection() {
    	if(this.field_147002_h instanceof PokeBagContainer){
    		final PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
    		return bagcontainer.section;
    	}
    	return PokeBagSection.ALL;
    }
    
    public void updateSlots(int index, PokeBagSection section) {
    	if(this.field_147002_h instanceof PokeBagContainer){
    		final PokeBagContainer bagcontainer = (PokeBagContainer)this.field_147002_h;
    		this.updateSlots(index, section, (IPokeBag)bagcontainer.bag);
    	}
    }
	
	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		// Paging here uses the container's slotsize as the slot count.
		if(Mouse.getEventDWheel() != 0) {
            final PokeBagContainer con = (PokeBagContainer)this.field_147002_h;
            final int indices = con.slotsize;
            // Wheel scrolls a page of 9 per notch direction, wrapping from past the end to 0 and
            // from below 0 to the last page start, e.g. 20 slots gives 18 and 18 slots gives 9.
            this.index = Math.min(indices, Math.max(0, this.index));
            // Clamping the wheel delta to -1..1 moves one page per event however large the delta
            // is.
            this.index += (Math.min(1, Math.max(-1, Mouse.getEventDWheel()))*9);
            if(this.index >= indices) {
            	this.index = 0;
            }
            if(this.index < 0) {
            	this.index = Math.max(indices-1, 0)/9*9;
            }
            this.updateSlots(this.index, this.getSection());
		}
	}
	
	@Override
	public void func_146282_l() throws IOException {
		super.func_146282_l();
		if(Keyboard.getEventCharacter() == 'w' && Keyboard.getEventKeyState()) {
            final PokeBagContainer con = (PokeBagContainer)this.field_147002_h;
            final int indices = con.slotsize;
            this.index = Math.min(indices, Math.max(0, this.index));
            this.index += 9;
            if(this.index >= indices) {
            	this.index = 0;
            }
            this.updateSlots(this.index, this.getSection());
        }else if(Keyboard.getEventCharacter() == 's' && Keyboard.getEventKeyState()) {
            final PokeBagContainer con = (PokeBagContainer)this.field_147002_h;
            final int indices = con.slotsize;
            this.index = Math.min(indices, Math.max(0, this.index));
            this.index -= 9;
            if(this.index < 0) {
            	this.index = Math.max(indices-1, 0)/9*9;
            }
            this.updateSlots(this.index, this.getSection());
		}
	}
    
}
