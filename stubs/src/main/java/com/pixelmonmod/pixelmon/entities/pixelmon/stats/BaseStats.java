package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.enums.technicalmoves.ITechnicalMove;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Pixelmon's BaseStats: here only the moves learnable by TM, TR or HM. */
public class BaseStats {
    public final List<AttackBase> tmMoves = new ArrayList<>();

    public boolean canLearn(ITechnicalMove move) { return tmMoves.contains(move.getAttack()); }
    public boolean canLearnViaOtherSet(ITechnicalMove move) { return false; }
    public List<AttackBase> getAllTMTRHMMoves() { return tmMoves; }
}
