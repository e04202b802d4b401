package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.enums.technicalmoves.Gen8TechnicalRecords;
import com.pixelmonmod.pixelmon.items.ItemBattleItem;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import com.pixelmonmod.pixelmon.items.ItemPPRestore;
import com.pixelmonmod.pixelmon.items.ItemPokeball;
import com.pixelmonmod.pixelmon.items.ItemPotion;
import com.pixelmonmod.pixelmon.items.ItemStatusAilmentHealer;
import com.pixelmonmod.pixelmon.items.ItemTM;
import com.pixelmonmod.pixelmon.items.ItemTechnicalMove;
import net.minecraft.item.Item;

import static com.pixelmonmod.pixelmon.items.ItemMedicine.*;

/** Stand-in for Pixelmon's PixelmonItems: some of Pixelmon's items, registered as "pixelmon:" + lower-case field name. */
public class PixelmonItems {
    public static final Item potion = new ItemPotion(20), superPotion = new ItemPotion(60),
            fullRestore = new ItemMedicine(heal(9999), cure()), fullHeal = new ItemStatusAilmentHealer(),
            antidote = new ItemStatusAilmentHealer(StatusType.Poison, StatusType.BadPoison),
            revive = new ItemMedicine(revive(50)), maxRevive = new ItemMedicine(revive(100)), revivalHerb = new ItemMedicine(revive(100)),
            ether = new ItemPPRestore(), pokeBall = new ItemPokeball(), greatBall = new ItemPokeball(), xAttack = new ItemBattleItem(),
            tm24 = new ItemTM("Thunderbolt"), tr00 = new ItemTechnicalMove(Gen8TechnicalRecords.TR00);
}
