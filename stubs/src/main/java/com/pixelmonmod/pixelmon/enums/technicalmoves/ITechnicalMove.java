package com.pixelmonmod.pixelmon.enums.technicalmoves;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

/** Stand-in for Pixelmon's ITechnicalMove: the move a TM, TR or HM teaches. */
public interface ITechnicalMove {
    String getAttackName();

    default AttackBase getAttack() { return AttackBase.getAttackBase(getAttackName()).orElse(null); }
}
