package com.pixelmonmod.pixelmon.client.gui.battles;

import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.items.IMedicine;
import com.pixelmonmod.pixelmon.items.ItemBattleItem;
import com.pixelmonmod.pixelmon.items.ItemData;
import com.pixelmonmod.pixelmon.items.ItemPokeball;
import com.pixelmonmod.pixelmon.items.ItemStatusAilmentHealer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Pixelmon's ClientBattleManager: the items the battle bag lists, from the client player's inventory. */
public class ClientBattleManager {
    public List<ItemData> getBagItems(BagSection section) {
        List<ItemData> list = new ArrayList<>();
        for (ItemStack s : Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a) {
            Item i = s.func_77973_b();
            BagSection b = i instanceof ItemPokeball ? BagSection.Pokeballs : i instanceof ItemBattleItem ? BagSection.BattleItems
                    : i instanceof ItemStatusAilmentHealer ? BagSection.StatusRestore : i instanceof IMedicine ? BagSection.HP : null;
            if (!s.func_190926_b() && b == section) list.add(new ItemData(i, s.func_190916_E()));
        }
        return list;
    }
}
