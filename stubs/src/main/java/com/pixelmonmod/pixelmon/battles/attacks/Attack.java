package com.pixelmonmod.pixelmon.battles.attacks;

/** Stand-in for Pixelmon's Attack: a move in a Pokémon's moveset. */
public class Attack {
    private final AttackBase move;

    public Attack(AttackBase move) { this.move = move; }

    public AttackBase getMove() { return move; }
}
