package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.battles.UseBattleItemEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.links.DelegateLink;
import com.pixelmonmod.pixelmon.items.IMedicine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Pixelmon's BattleControllerBase: a battle's Pokémon and the items used in it. */
public class BattleControllerBase {
    public int battleIndex = -1;
    public boolean waiting = true;
    public final List<PixelmonWrapper> participants = new ArrayList<>();

    public boolean isWaiting() { return waiting; }

    public void setUseItem(UUID pokemonUUID, EntityPlayer player, ItemStack stack, int additionalInfo) {
        for (PixelmonWrapper pw : participants) {
            if (!pw.pokemon.getUUID().equals(pokemonUUID)) continue;
            if (Pixelmon.EVENT_BUS.post(new UseBattleItemEvent(pw, stack))) return;
            Item item = stack.func_77973_b();
            if (item instanceof IMedicine) ((IMedicine) item).useMedicine(new DelegateLink(pw.pokemon), additionalInfo);
            for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_184439_c))
                for (ItemStack s : list)
                    if (!s.func_190926_b() && s.func_77973_b() == item) {
                        s.func_190918_g(1);
                        return;
                    }
            return;
        }
    }
}
