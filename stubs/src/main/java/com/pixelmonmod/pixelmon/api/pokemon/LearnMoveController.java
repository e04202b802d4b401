package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** Stand-in for Pixelmon's LearnMoveController: the move-replacement prompt (not shown here). */
public class LearnMoveController {
    @SafeVarargs
    public static void sendLearnMove(EntityPlayerMP player, UUID pokemon, AttackBase attack, Predicate<EntityPlayerMP>... conditions) {}

    /**
     * Every player passes this condition in this stub, unlike Pixelmon, where it checks the player
     * has the cost.
     */
    public static Predicate<EntityPlayerMP> itemCostCondition(ItemStack cost) { return player -> true; }
}
