package com.pixelmonmod.pixelmon.enums.technicalmoves;

/** Stand-in for Pixelmon's Gen8TechnicalRecords: the TRs. */
public enum Gen8TechnicalRecords implements ITechnicalMove {
    TR00("Swords Dance");

    private final String attackName;

    Gen8TechnicalRecords(String attackName) { this.attackName = attackName; }

    public String getAttackName() { return attackName; }
}
