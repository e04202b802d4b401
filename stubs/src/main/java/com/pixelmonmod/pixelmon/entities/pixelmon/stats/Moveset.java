package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Pixelmon's Moveset: a Pokémon's attacks and the moves it can be reminded of. */
public class Moveset extends ArrayList<Attack> {
    private final List<AttackBase> reminderMoves = new ArrayList<>();

    public boolean hasAttack(String... names) {
        return stream().anyMatch(a -> Arrays.asList(names).contains(a.getMove().getTranslatedName()));
    }

    public List<AttackBase> getReminderMoves() { return reminderMoves; }
}
