/*
 * Carries a 'use one item' request across the network and removes that item from either a bag slot
 * or a plain inventory slot. The message encodes a slot, a mon index, a bag section, a bag slot
 * and a UUID. Handler runs on the server: it first sends the same message back to the sending
 * player, then decrements its own copy of the item. CHandler works on whichever side receives the
 * message. On the client it decrements the local inventory and plays a sound; on the server it
 * does the same decrement without the sound.
 */
package aggro.pixlplus.common.network.packet;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.ItemBag;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class UseInBagMessage implements IMessage {

    /**
     * Slot to decrement, inside the bag when useBag is non-negative, otherwise directly in the
     * player's inventory.
     */
    private int useSlot;
    /**
     * Held as a byte on the wire and in memory, so only the low eight bits of the constructor
     * argument survive.
     */
    private byte useMon;
    /**
     * Stores the section's ordinal, not the enum, so both sides need the same PokeBagSection
     * order.
     */
    private int section;
    /**
     * Inventory slot of the bag stack; any negative value selects the direct-slot path in every
     * handler.
     */
    private int useBag;
    private UUID id;

    /**
     * Used when the message is received; all fields stay unset until fromBytes fills them.
     */
    public UseInBagMessage() {
    }

    public UseInBagMessage(int useSlot, int usemon, int usebag, IPokeBag.PokeBagSection section, UUID id)
    {
        this.useSlot = useSlot;
        // The narrowing cast wraps large values, e.g. 300 becomes 44 (300 minus 256).
        this.useMon= (byte) usemon;
        this.section = section.ordinal();
        this.useBag = usebag;
        this.id = id;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // fromBytes must read the fields in exactly this order and with the same widths: int,
        // byte, int, int, long, long.
        buf.writeInt(this.useSlot);
        buf.writeByte(this.useMon);
        buf.writeInt(this.section);
        buf.writeInt(this.useBag);
        // The least significant half goes out first. fromBytes reads it back first, then passes
        // both halves to new UUID(most, least) in that constructor's order.
        buf.writeLong(id.getLeastSignificantBits());
        buf.writeLong(id.getMostSignificantBits());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        useSlot = buf.readInt();
        useMon = buf.readByte();
        section = buf.readInt();
        useBag = buf.readInt();
        long leastBits = buf.readLong();
        long mostBits = buf.readLong();
        id = new UUID(mostBits,leastBits);
    }

    public static class CHandler implements IMessageHandler<UseInBagMessage, IMessage> {

        @Override
        public IMessage onMessage(UseInBagMessage message, MessageContext ctx) {
            int slot = message.useSlot;
            int usebag = message.useBag;
            // An ordinal outside the enum's range makes this array index throw before any
            // inventory is touched.
            IPokeBag.PokeBagSection section = IPokeBag.PokeBagSection.values()[message.section];
            if(ctx.netHandler instanceof NetHandlerPlayClient){
                Minecraft.func_71410_x().func_152344_a(()->{
                    EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
                    // The bag path decrements an inner bag slot; the else path decrements the
                    // inventory slot itself.
                    if(usebag >= 0){
                        ItemStack bag = player.field_71071_by.func_70301_a(usebag);
                        if(bag!= null) {
                            System.out.println("client bag found");
                            IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
                            if (pokebag != null) {
                                System.out.println("setting slot count");
                                // changeStackCount(slot, -1) changes only the capability object,
                                // so setBagTag is needed to store the new count back into the bag
                                // stack.
                                pokebag.changeStackCount(slot, -1);
                                ItemBag.setBagTag(bag,pokebag);
                                // The sound is played only here on the client path; the server
                                // paths stay silent.
                                Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187664_bz, 1.0F));
                                player.field_71071_by.func_70296_d();
                            }
                        }
                    } else {
                        // The slot's stack is copied, reduced by one and written back, e.g. 3
                        // potions in that slot become 2.
                        ItemStack stack = player.field_71071_by.func_70301_a(slot).func_77946_l();
                        stack.func_190918_g(1);
                        if(stack!=null) {
                            player.field_71071_by.func_70299_a(slot, stack);
                            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187664_bz, 1.0F));
                            player.field_71071_by.func_70296_d();
                        }
                    }
                });
            }

            // The same message arriving on the server performs the decrement again on the server's
            // own inventory.
            if(ctx.netHandler instanceof NetHandlerPlayServer){
                final EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;
                serverPlayer.func_71121_q().func_152344_a(()-> {
                    if (usebag >= 0) {
                        ItemStack bag = serverPlayer.field_71071_by.func_70301_a(usebag);
                        if (bag != null && !bag.func_190926_b()) {
                            IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
                            if (pokebag != null) {
                                pokebag.changeStackCount(slot, -1);
                                ItemBag.setBagTag(bag, pokebag);
                                serverPlayer.field_71071_by.func_70296_d();
                            }
                        }
                    } else {
                        ItemStack stack = serverPlayer.field_71071_by.func_70301_a(slot).func_77946_l();
                        stack.func_190918_g(1);
                        if (stack != null) {
                            serverPlayer.field_71071_by.func_70299_a(slot, stack);
                            serverPlayer.field_71071_by.func_70296_d();
                        }
                    }
                });
            }
            return null;
        }
    }
    /**
     * Server-side handler that sends the message back to the sender and also changes the server's
     * inventory, so both sides lose one item.
     */
    public static class Handler implements IMessageHandler<UseInBagMessage, IMessage> {

        @Override
        public IMessage onMessage(UseInBagMessage message, MessageContext ctx) {
            int slot = message.useSlot;
            int mon = message.useMon;
            int usebag = message.useBag;
            IPokeBag.PokeBagSection section = IPokeBag.PokeBagSection.values()[message.section];
            UUID id = message.id;
            // A message whose id is null is ignored entirely.
            if(id!=null) {
                if (ctx.netHandler instanceof NetHandlerPlayServer) {
                    final EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;
                    serverPlayer.func_71121_q().func_152344_a(() -> {
                        // The echo reuses the received field values, including mon and the section
                        // ordinal, and is queued before the server's own decrement.
                        PixlplusPacketHandler.INSTANCE.sendTo(new UseInBagMessage(slot, mon, usebag, section,id), serverPlayer);
                        if(usebag >= 0){
                            ItemStack bag = serverPlayer.field_71071_by.func_70301_a(usebag);
                            if(bag!= null) {
                                System.out.println("bag found");
                                IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
                                if (pokebag != null) {
                                    pokebag.changeStackCount(slot, -1);
                                    ItemBag.setBagTag(bag,pokebag);
                                    // Marking the inventory after the bag's tag is rewritten lets
                                    // the changed bag stack be picked up as modified.
                                    serverPlayer.field_71071_by.func_70296_d();
                                }
                            }
                        } else {
                            ItemStack stack = serverPlayer.field_71071_by.func_70301_a(slot).func_77946_l();
                            stack.func_190918_g(1);
                            if(stack!=null) {
                                serverPlayer.field_71071_by.func_70299_a(slot, stack);
                                serverPlayer.field_71071_by.func_70296_d();
                            }
                        }
                    });

                }
            }
            // No reply is returned here; the echo above is sent separately through
            // PixlplusPacketHandler.INSTANCE.sendTo.
            return null;
        }
    }
}
